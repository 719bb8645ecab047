/*
 * Loads an evaluation ticket by handing off to TicketRepository's network fetch with a fixed
 * relation list, and returns the result as an RxJava Single.
 */
package com.quararo.ticketsries.data.internal.evaluation

import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.quararo.ticketsries.data.ticket.relations.TicketRelation

import io.reactivex.Single

class EvaluationRepository(private val ticketRepository: TicketRepository) {

    /**
     * Always reads from the network and asks for only the type, evaluation params, notes and
     * objects relations.
     */
    fun getById(id: Long): Single<Ticket> {
        return ticketRepository.getByIdFromNetwork(
            id = id,
            relations = listOf(
                TicketRelation.TYPE,
                TicketRelation.EVALUATION_PARAMS,
                TicketRelation.NOTES,
                TicketRelation.OBJECTS
            )
        )
    }

}
