/*
 * Supplies the all-tickets tab. It turns the current screen type and selected status into a
 * TicketsFilter for the inherited getTickets page request, and narrows the shared count stream to
 * its all entry.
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

class AllTicketsListDelegate(ticketInteractor: TicketInteractor) :
    TicketsListPresenterDelegate(ticketInteractor) {

    override fun requestPage(
        paginationParams: PaginationParams,
        sortOption: TicketSortOption,
        status: Status?,
        screenType: ScreenType?
    ): Single<List<Ticket>> {
        // Media screen types restrict the list to Sale and Lease; for any other screen the type
        // filter is left null.
        val types = if (ScreenType.getMedia().contains(screenType)) listOf(
            TicketsFilter.Type.Sale,
            TicketsFilter.Type.Lease
        ) else null
        val isMedia = ScreenType.getMedia().contains(screenType)
        // Only DEFAULT and COMPILATIONS honor the selected status; every other screen, including a
        // null screenType, is fixed to OPEN and DEPOSIT.
        val statuses = if (
            listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS).let { it.contains(screenType) }
        ) status.toList() else listOf(Status.OPEN, Status.DEPOSIT)
        // Example: DEFAULT with status DELAY gives isDelay true, DEFAULT with OPEN gives false,
        // and any screen outside those two gives null.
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
        return ticketInteractor.observeCount().map { it.all }
    }
}
