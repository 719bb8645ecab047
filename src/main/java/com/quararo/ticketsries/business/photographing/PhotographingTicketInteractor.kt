/*
 * Passes photographing-ticket requests straight to PhotographingTicketRepository with no added
 * logic: a paged list for a date, one ticket or its notes by id, and a live stream for one ticket.
 * Any caching, threading or error handling lives in the repository.
 */
package com.quararo.ticketsries.business.photographing

import com.core.models.data.ticket.ries.TicketNote
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.photographing.PhotographingTicket
import com.quararo.ticketsries.data.photographing.PhotographingTicketRepository

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date

class PhotographingTicketInteractor(private val photographingTicketRepository: PhotographingTicketRepository) {

    fun get(date: Date, paginationParams: PaginationParams): Single<List<PhotographingTicket>> {
        return photographingTicketRepository[date, paginationParams]
    }

    fun getById(id: Long): Single<PhotographingTicket> {
        return photographingTicketRepository.getById(id)
    }

    fun getCommentsById(id: Long): Single<List<TicketNote>> {
        return photographingTicketRepository.getCommentsById(id)
    }

    /**
     * Returns an Observable rather than a Single, so subscribers can receive repeated emissions
     * for the same id.
     */
    fun observeById(id: Long): Observable<PhotographingTicket> {
        return photographingTicketRepository.observeById(id)
    }
}
