/*
 * Loads a ticket for insurance use by delegating to TicketRepository's network lookup. The lookup
 * always asks for the same fixed set of relations.
 */
package com.quararo.ticketsries.data.internal.insurance

import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import io.reactivex.Single

class InsuranceRepository(
    private val ticketRepository: TicketRepository,
) {

    fun getById(id: Long): Single<Ticket> {
        // The ticket is requested with only its type, insurance and notes relations; no other
        // relations are asked for.
        val relations = listOf(
            TicketRelation.TYPE,
            TicketRelation.INSURANCE,
            TicketRelation.NOTES
        )

        return ticketRepository.getByIdFromNetwork(
            id = id,
            relations = relations
        )
    }

}
