/*
 * Toothpick factory that creates a new AllTicketsListDelegate around the TicketInteractor resolved
 * from the given scope, with no scope annotation reported.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `AllTicketsListDelegate$$Factory` : Factory<AllTicketsListDelegate> {
    override fun getTargetScope(scope: Scope) = scope

    override fun createInstance(scope: Scope) = AllTicketsListDelegate(
        getTargetScope(scope).getInstance(TicketInteractor::class.java)
    )

    override fun hasScopeAnnotation() = false

    override fun hasProvidesSingletonInScopeAnnotation() = false

}
