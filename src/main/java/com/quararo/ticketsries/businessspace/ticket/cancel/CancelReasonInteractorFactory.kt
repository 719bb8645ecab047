/*
 * Builds a new CancelReasonInteractor for Toothpick by resolving its CancelReasonRepository from
 * the given scope. Both annotation checks return false, so this factory declares no scope binding
 * and no singleton.
 */
package com.quararo.ticketsries.businessspace.ticket.cancel

import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `CancelReasonInteractor$$Factory` : Factory<CancelReasonInteractor> {

    override fun createInstance(scope: Scope): CancelReasonInteractor {
        val targetScope = getTargetScope(scope)


                val param1 = targetScope.getInstance(CancelReasonRepository::class.java)
        return CancelReasonInteractor(
                    param1
                )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    /**
     * The target scope is the scope passed in, so the repository is looked up from the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
