/*
 * Builds a NewTicketsListDelegate for Toothpick by taking its TicketInteractor from the given
 * scope. With no scope annotation and no singleton flag, nothing is cached by this factory.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `NewTicketsListDelegate$$Factory` : Factory<NewTicketsListDelegate> {
    override fun createInstance(scope: Scope): NewTicketsListDelegate {
        // getTargetScope returns its argument, so the lookup runs in the scope the caller
        // supplied.
        val targetScope = getTargetScope(scope)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        return NewTicketsListDelegate(ticketInteractor)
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
