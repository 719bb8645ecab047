/*
 * Makes a RentTicketNavigator on each request from the FragmentRouter and TicketListHolder looked
 * up in the passed scope; because both flags are false, no scope holds an instance.
 */
package com.quararo.ticketsries.navigationold

import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder
import toothpick.Factory
import toothpick.Scope

class `RentTicketNavigator$$Factory` : Factory<RentTicketNavigator> {

    override fun createInstance(scope: Scope): RentTicketNavigator {
        // getTargetScope returns the same scope it gets, so no other scope is picked for the
        // lookups.
        var targetScope = getTargetScope(scope)
        val fragmentRouter = targetScope.getInstance(FragmentRouter::class.java)
        val ticketListHolder = targetScope.getInstance(TicketListHolder::class.java)
        return RentTicketNavigator(fragmentRouter, ticketListHolder)
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }
}
