/*
 * Builds a SourcesDetailConfiguration for Toothpick from the TicketInteractor and
 * SourcesDetailParams found in the scope it is given; createInstance makes a new one on each call,
 * and a null scope fails at the non-null assertion.
 */
package com.quararo.ticketsries.edit.sources

import com.quararo.ticketsries.businessspace.ticket.TicketInteractor

import toothpick.Factory
import toothpick.Scope

internal class `SourcesDetailConfiguration$$Factory` : Factory<SourcesDetailConfiguration> {
    override fun getTargetScope(parentScope: Scope?): Scope? = parentScope

    override fun createInstance(scope: Scope?) =
        with(getTargetScope(scope)!!) {
            SourcesDetailConfiguration(
                getInstance(TicketInteractor::class.java),
                getInstance(SourcesDetailParams::class.java)
            )
        }

    override fun hasProvidesSingletonInScopeAnnotation() = false
    override fun hasScopeAnnotation() = false
}
