/*
 * Builds a ReasonForTransferConfiguration for Toothpick, taking the transfer reason interactor and
 * the screen params from the scope passed in.
 */
package com.fenritro.screens.reasonfortransfer

import com.quararo.catalogs.transferreason.TicketTransferReasonInteractor

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
class `ReasonForTransferConfiguration$$Factory` : Factory<ReasonForTransferConfiguration> {
    override fun createInstance(scope: Scope): ReasonForTransferConfiguration {
        val stScope = getTargetScope(scope)

        return ReasonForTransferConfiguration(
            transferReasonInteractor = stScope.getInstance(TicketTransferReasonInteractor::class.java),
            params = stScope.getInstance(ReasonForTransferParams::class.java)
        )
    }

    /**
     * Returns the scope unchanged, so createInstance resolves both dependencies from the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * Both flags report no singleton or scope annotation.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
