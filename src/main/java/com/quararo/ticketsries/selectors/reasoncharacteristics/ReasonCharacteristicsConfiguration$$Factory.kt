/*
 * Builds a ReasonCharacteristicsConfiguration for Toothpick by taking both reason interactors and
 * the params from the given scope.
 */
package com.quararo.ticketsries.selectors.reasoncharacteristics

import com.quararo.ticketsries.businessspace.ticket.cancel.CancelReasonInteractor
import com.quararo.ticketsries.businessspace.ticket.deferred.DeferredReasonInteractor

import toothpick.Factory
import toothpick.Scope

internal class `ReasonCharacteristicsConfiguration$$Factory` : Factory<ReasonCharacteristicsConfiguration> {
    /**
     * The instance is created in the same scope it was requested from.
     */
    override fun getTargetScope(parentScope: Scope?): Scope? = parentScope

    /**
     * A null scope fails at the !! with a NullPointerException before any dependency is looked up.
     */
    override fun createInstance(scope: Scope?) =
        with(getTargetScope(scope)!!) {
            ReasonCharacteristicsConfiguration(
                getInstance(CancelReasonInteractor::class.java),
                getInstance(DeferredReasonInteractor::class.java),
                getInstance(ReasonCharacteristicsParams::class.java)
            )
        }

    /**
     * With neither annotation reported, Toothpick keeps no shared instance for this type.
     */
    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
