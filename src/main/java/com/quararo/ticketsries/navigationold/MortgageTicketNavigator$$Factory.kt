/*
 * Makes a MortgageTicketNavigator on each request from a DialogRouter, not a FragmentRouter, plus
 * the TicketListHolder, both looked up in the passed scope; both flags are false, so nothing is
 * cached.
 */
package com.quararo.ticketsries.navigationold

import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder
import toothpick.Factory
import toothpick.Scope

class `MortgageTicketNavigator$$Factory` : Factory<MortgageTicketNavigator> {

    override fun createInstance(scope: Scope): MortgageTicketNavigator {
        // The target scope is the passed scope unchanged, so the lookups run in it.
        var targetScope = getTargetScope(scope)
        val dialogRouter = targetScope.getInstance(DialogRouter::class.java)
        val ticketListHolder = targetScope.getInstance(TicketListHolder::class.java)
        return MortgageTicketNavigator(dialogRouter, ticketListHolder)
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
