/*
 * Builds a TicketsWithRecommendationsListDelegate for Toothpick by resolving its TicketInteractor
 * from the scope passed in. Without a scope annotation or a singleton flag, this factory keeps no
 * instance.
 */
package com.quararo.ticketsries.business.ticket

import toothpick.Factory
import toothpick.Scope

class `TicketsWithRecommendationsListDelegate$$Factory` : Factory<TicketsWithRecommendationsListDelegate> {
    override fun createInstance(scope: Scope): TicketsWithRecommendationsListDelegate {
        // getTargetScope hands back the same scope, so the interactor is looked up where the
        // caller asked.
        val targetScope = getTargetScope(scope)
        val ticketInteractor = targetScope.getInstance(TicketInteractor::class.java)
        return TicketsWithRecommendationsListDelegate(ticketInteractor)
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
