/*
 * Builds TicketInteractor for Toothpick by getting TicketRepository from the given scope. Because
 * it reports no scope or singleton annotation, each createInstance call returns a new interactor.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.quararo.ticketsries.dataspace.ticket.TicketRepository
import toothpick.Factory
import toothpick.Scope

class `TicketInteractor$$Factory` : Factory<TicketInteractor> {

    override fun createInstance(scope: Scope): TicketInteractor {
        val ticketRepository = getTargetScope(scope).getInstance(TicketRepository::class.java)
        return TicketInteractor(ticketRepository)
    }

    /**
     * Dependencies are resolved in the scope that was passed in.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasProvidesSingletonInScopeAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false
}
