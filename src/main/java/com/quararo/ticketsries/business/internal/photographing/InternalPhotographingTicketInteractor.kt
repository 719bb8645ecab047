/*
 * Exposes photographing tickets from InternalPhotographingTicketRepository in two forms: a
 * one-shot read and a stream.
 */
package com.quararo.ticketsries.business.internal.photographing

import com.quararo.ticketsries.data.internal.photographing.InternalPhotographingTicketRepository
import com.quararo.ticketsries.data.photographing.PhotographingTicket

import io.reactivex.Observable
import io.reactivex.Single

class InternalPhotographingTicketInteractor(
    private val internalPhotographingTicketRepository: InternalPhotographingTicketRepository
) {
    fun getById(id: Long): Single<PhotographingTicket> = internalPhotographingTicketRepository.getById(id)

    /**
     * Unlike the Single from getById, an Observable may emit many times, so subscribers stay
     * attached until it completes or they dispose of it.
     */
    fun observeById(id: Long): Observable<PhotographingTicket> =
        internalPhotographingTicketRepository.observeById(id)
}
