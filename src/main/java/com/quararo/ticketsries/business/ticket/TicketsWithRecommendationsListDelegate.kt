/*
 * Lists tickets for the recommendations view. Every page asks for OPEN tickets with isRisk set,
 * and the count reuses the all field of the shared count stream.
 */
package com.quararo.ticketsries.business.ticket

import com.core.models.data.ticket.Status
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.tabs.ScreenType
import io.reactivex.Observable
import io.reactivex.Single

class TicketsWithRecommendationsListDelegate(ticketInteractor: TicketInteractor) : TicketsListPresenterDelegate(ticketInteractor) {

    /**
     * status and screenType are ignored, so changing the selected status or screen never alters
     * this request.
     */
    override fun requestPage(paginationParams: PaginationParams, sortOption: TicketSortOption, status: Status?, screenType: ScreenType?): Single<List<Ticket>> {
        return getTickets(paginationParams, sortOption, TicketsFilter(
                statuses = listOf(Status.OPEN),
                isRisk = true
        ))
    }

    /**
     * Uses the same all slice as the new-tickets list, not a count limited to risky tickets.
     */
    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor
            .observeCount()
            .map { it.all }
}
