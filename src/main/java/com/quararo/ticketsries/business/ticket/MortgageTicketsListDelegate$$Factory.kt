/*
 * Builds a MortgageTicketsListDelegate for Toothpick by resolving its TicketInteractor from the
 * scope passed in. No scope annotation or singleton flag is declared, so this factory caches
 * nothing.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `MortgageTicketsListDelegate$$Factory` : Factory<MortgageTicketsListDelegate> {
    override fun createInstance(scope: Scope): MortgageTicketsListDelegate {
        // The target scope is simply the caller's scope, as getTargetScope below returns it
        // unchanged.
        val targetScope = getTargetScope(scope)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        return MortgageTicketsListDelegate(ticketInteractor)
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
