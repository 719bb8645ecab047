/*
 * Lists rent tickets. Pages are limited to the Rent type, and the count follows the rent field of
 * the interactor's shared count stream.
 */
package com.quararo.ticketsries.business.ticket

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.tabs.ScreenType
import io.reactivex.Observable
import io.reactivex.Single

class RentTicketsListDelegate(ticketInteractor: TicketInteractor) : TicketsListPresenterDelegate(ticketInteractor) {

    /**
     * On DEFAULT or COMPILATIONS screens the chosen status drives both statuses and isDelay, so
     * DELAY gives isDelay true. On any other screen, including a null screenType, the status is
     * ignored and OPEN plus DEPOSIT tickets are requested with isDelay left null.
     */
    override fun requestPage(paginationParams: PaginationParams, sortOption: TicketSortOption, status: Status?, screenType: ScreenType?): Single<List<Ticket>> {
        return getTickets(paginationParams, sortOption, TicketsFilter(
                types = listOf(TicketsFilter.Type.Rent),
                statuses = if (screenType in listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS)) status.toList() else listOf(Status.OPEN, Status.DEPOSIT),
                isDelay = if (screenType in listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS)) status == Status.DELAY else null
        ))
    }

    /**
     * Emits on every emission of the interactor's count stream, keeping only the rent part.
     */
    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor
            .observeCount()
            .map { it.rent }
}
