/*
 * Forwards lawyer-ticket calls straight to LawyerTicketRepository without changing them. Creation,
 * work time and counter tickets are returned as Rx streams, while the draft and actual-cost
 * methods are synchronous and keyed by ticket id.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTime
import com.quararo.ticketsries.dataspace.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData

import io.reactivex.Completable
import io.reactivex.Single

import javax.inject.Inject

class LawyerTicketInteractor @Inject constructor(
    private val lawyerRepository: LawyerTicketRepository
) {

    fun createLawyerTicket(createLawyer: CreateLawyerTicket): Completable {
        return lawyerRepository.createLawyerTicket(createLawyer)
    }

    fun getLawyerWorkTime(officeId: Long): Single<List<LawyerWorkTime>> {
        return lawyerRepository.getLawyerWorkTime(officeId)
    }

    /**
     * No ticket id is passed here, so the repository decides the key; read the draft back with
     * getLawyerState.
     */
    fun putLawyerStateToCache(draft: CreateLawyerTicket) {
        lawyerRepository.putStateToCache(draft)
    }

    /**
     * Returns null when there is no draft for this ticket.
     */
    fun getLawyerState(ticketId: Long) : CreateLawyerTicket? {
        return lawyerRepository.getState(ticketId)
    }

    fun clearLawyerDraft(ticketId: Long) {
        lawyerRepository.clearLawyerDraft(ticketId)
    }

    /**
     * This draft is stored separately from the lawyer draft and is cleared by
     * clearActualCostDraft.
     */
    fun putActualCostToCache(draft: ActualCostData, ticketId: Long) {
        lawyerRepository.putActualCostToCache(draft, ticketId)
    }

    fun getActualCostDraft(ticketId: Long) : ActualCostData? {
        return lawyerRepository.getActualCostDraft(ticketId)
    }

    fun clearActualCostDraft(ticketId: Long) {
        lawyerRepository.clearActualCostDraft(ticketId)
    }

    fun getCounterTickets(ticketId: Long) : Single<List<CounterTicket>> {
        return lawyerRepository.getCounterTickets(ticketId)
    }
}
