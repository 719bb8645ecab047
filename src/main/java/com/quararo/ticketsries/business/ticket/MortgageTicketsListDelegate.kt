/*
 * Supplies the mortgage ticket list. Every page request is narrowed to the Mortgage type, and the
 * count is read from the mortgage field of the interactor's shared count stream. Status-selection
 * analytics are replaced by mortgage-specific events.
 */
package com.quararo.ticketsries.business.ticket

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.tabs.ScreenType
import io.reactivex.Observable
import io.reactivex.Single

class MortgageTicketsListDelegate(ticketInteractor: TicketInteractor) : TicketsListPresenterDelegate(ticketInteractor) {

    /**
     * Replaces the base events entirely, since super is not called. OPEN to CLOSED sends both the
     * change event and the open-closed event, while CLOSED to CLOSED sends only the open-closed
     * one.
     */
    override fun sendEventsOnStatusSelected(newStatus: Status, oldStatus: Status) {
        if (newStatus != oldStatus) AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_CHANGE_STATUS)
        if (newStatus == Status.CLOSED) AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_CLOSE)
    }

    /**
     * screenType is ignored, and byThisUser and isDelay stay false whatever status is chosen, so
     * selecting DELAY filters by that status alone.
     */
    override fun requestPage(paginationParams: PaginationParams, sortOption: TicketSortOption, status: Status?, screenType: ScreenType?): Single<List<Ticket>> {
        return getTickets(paginationParams, sortOption, TicketsFilter(
                types = listOf(TicketsFilter.Type.Mortgage),
                statuses = status.toList(),
                byThisUser = false,
                isDelay = false
        ))
    }

    /**
     * Emits each time the interactor's count stream emits, reduced to its mortgage part.
     */
    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor
            .observeCount()
            .map { it.mortgage }
}
