/*
 * Toothpick factory that creates a new BuyTicketsListDelegate around the TicketInteractor resolved
 * from the given scope, reporting no scope annotation.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `BuyTicketsListDelegate$$Factory` : Factory<BuyTicketsListDelegate> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = BuyTicketsListDelegate(
        getTargetScope(scope).getInstance(TicketInteractor::class.java)
    )

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
