/*
 * Supplies the buy-tickets tab. Every page request is limited to the Buy type, and the screen type
 * decides whether the selected status applies before the inherited getTickets runs. The count
 * stream is narrowed to its buy entry.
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

class BuyTicketsListDelegate(ticketInteractor: TicketInteractor) :
    TicketsListPresenterDelegate(ticketInteractor) {

    override fun requestPage(
        paginationParams: PaginationParams,
        sortOption: TicketSortOption,
        status: Status?,
        screenType: ScreenType?
    ): Single<List<Ticket>> {
        val types = listOf(TicketsFilter.Type.Buy)
        // DEFAULT and COMPILATIONS use the selected status; any other screen type, or null, falls
        // back to OPEN and DEPOSIT.
        val statuses = if (
            listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).let { it.contains(screenType) }
        ) status.toList() else listOf(Status.OPEN, Status.DEPOSIT)
        // isDelay is true only when one of those two screens has status DELAY, false for their
        // other statuses, and null elsewhere.
        val isDelayed = if(listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).let { it.contains(screenType) })
            status == Status.DELAY else null
        return getTickets(
            paginationParams = paginationParams,
            sortOption = sortOption,
            filter = TicketsFilter(types = types, statuses = statuses, isDelay = isDelayed)
        )
    }

    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> {
        return ticketInteractor.observeCount().map { it.buy }
    }
}
