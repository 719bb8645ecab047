/*
 * Builds an EvaluationRepository for Toothpick by resolving its TicketRepository dependency from
 * the scope the injector passes in.
 */
package com.quararo.ticketsries.data.internal.evaluation

import com.quararo.ticketsries.data.ticket.TicketRepository

import toothpick.Factory
import toothpick.Scope

// Toothpick finds this factory by its class name
class `EvaluationRepository$$Factory` : Factory<EvaluationRepository> {
    override fun createInstance(scope: Scope): EvaluationRepository {
        val ticketRepository = getTargetScope(scope).getInstance(TicketRepository::class.java)
        return EvaluationRepository(
            ticketRepository = ticketRepository
        )
    }

    /**
     * Returns the given scope unchanged, so TicketRepository is looked up in the requesting scope.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * No singleton or scope annotation is reported, so the repository is not tied to any scope.
     */
    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
