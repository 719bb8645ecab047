/*
 * Lists new tickets across all types. Pages are requested with isNew set and no type restriction,
 * and the count comes from the all field of the shared count stream.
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

class NewTicketsListDelegate(ticketInteractor: TicketInteractor) : TicketsListPresenterDelegate(ticketInteractor) {

    override fun requestPage(paginationParams: PaginationParams, sortOption: TicketSortOption, status: Status?, screenType: ScreenType?): Single<List<Ticket>> {
        // Only the DELAY status turns on the unpaid flag: DELAY gives isDelay true, while OPEN or
        // a null status gives false.
        val onlyUnpaid = status == Status.DELAY
        return getTickets(paginationParams, sortOption, TicketsFilter(statuses = status.toList(), isDelay = onlyUnpaid, isNew = true))
    }

    /**
     * Reads the all slice of the count stream rather than a per-type one, matching the list's lack
     * of a type filter.
     */
    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor
            .observeCount()
            .map { it.all }
}
