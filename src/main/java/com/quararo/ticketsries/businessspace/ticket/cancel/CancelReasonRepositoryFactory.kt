/*
 * Builds a CancelReasonRepository for Toothpick by looking up, in the given scope, the Http
 * instance bound under the SpaceHttp qualifier. The factory reports no scope or singleton
 * annotation.
 */
package com.quararo.ticketsries.businessspace.ticket.cancel

import network.Http
import toothpick.Factory
import toothpick.Scope

// Toothpick resolves factories by the "$$Factory" class name suffix.
class `CancelReasonRepository$$Factory` : Factory<CancelReasonRepository> {

    override fun createInstance(scope: Scope): CancelReasonRepository {
        val targetScope = getTargetScope(scope)


                // The qualifier is given as the annotation's fully qualified name string, so
                // renaming or moving SpaceHttp breaks this lookup.
                val param1 = targetScope.getInstance(Http::class.java, "com.core.models.data.common.SpaceHttp")
        return CancelReasonRepository(
                    param1
                )
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope) = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
