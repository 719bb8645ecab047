/*
 * Builds InsuranceRepository for Toothpick, taking its TicketRepository from the given scope. It
 * reports no scope annotations, so Toothpick treats the repository as unscoped.
 */
package com.quararo.ticketsries.data.internal.insurance

import com.quararo.ticketsries.data.ticket.TicketRepository
import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name.
internal class `InsuranceRepository$$Factory` : Factory<InsuranceRepository> {

    override fun createInstance(scope: Scope): InsuranceRepository {
        return InsuranceRepository(
            ticketRepository = getTargetScope(scope).getInstance(TicketRepository::class.java)
        )
    }

    /**
     * Returns the requesting scope unchanged, so TicketRepository is resolved from the caller's
     * scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }
}
