/*
 * Toothpick factory that creates a new LeaseTicketsListDelegate with the TicketInteractor resolved
 * from the given scope, reporting no scope annotation.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `LeaseTicketsListDelegate$$Factory` : Factory<LeaseTicketsListDelegate> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = LeaseTicketsListDelegate(
        getTargetScope(scope).getInstance(TicketInteractor::class.java)
    )

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
