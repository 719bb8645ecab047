/*
 * Supplies the lease-tickets tab. Page requests always carry the Lease type, with status and delay
 * flags chosen by screen type as in the other list delegates, and observeCount narrows the shared
 * counts to lease.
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

class LeaseTicketsListDelegate(ticketInteractor: TicketInteractor) :
    TicketsListPresenterDelegate(ticketInteractor) {

    override fun requestPage(
        paginationParams: PaginationParams,
        sortOption: TicketSortOption,
        status: Status?,
        screenType: ScreenType?,
    ): Single<List<Ticket>> {
        val isMedia = ScreenType.getMedia().contains(screenType)
        val types = listOf(TicketsFilter.Type.Lease)
        // Screens other than DEFAULT and COMPILATIONS ignore the selected status and request OPEN
        // and DEPOSIT; with screenType null the same fallback applies.
        val statuses = if (
            listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).let { it.contains(screenType) }
        ) status.toList() else listOf(Status.OPEN, Status.DEPOSIT)
        // Example: COMPILATIONS with status DELAY gives isDelay true, COMPILATIONS with DEPOSIT
        // gives false, and any other screen gives null.
        val isDelayed = if(listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).let { it.contains(screenType) })
            status == Status.DELAY else null

        return getTickets(
            paginationParams = paginationParams,
            sortOption = sortOption,
            filter = TicketsFilter(
                types = types,
                statuses = statuses,
                isDelay = isDelayed
            )
        )
    }

    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> {
        return ticketInteractor.observeCount().map { it.lease }
    }
}
