/*
 * Base class for the per-tab ticket list logic. Subclasses turn a page request into a
 * TicketsFilter in requestPage and fetch it through getTickets. They also pick their slice of the
 * interactor's count stream in observeCount, and may override the status analytics.
 */
package com.quararo.ticketsries.business.ticket

import com.talmetec.AnalyticsInteractor
import com.core.models.data.ticket.Status
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.analytic.TicketAnalyticEvent
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.tabs.ScreenType
import io.reactivex.Observable
import io.reactivex.Single

abstract class TicketsListPresenterDelegate(
        val ticketInteractor: TicketInteractor
) {

    /**
     * All subclasses fetch through here, so every list goes to the same interactor call and
     * differs only in the filter it passes.
     */
    protected fun getTickets(paginationParams: PaginationParams, sortOption: TicketSortOption, filter: TicketsFilter): Single<List<Ticket>> = ticketInteractor
            .get(paginationParams, sortOption, filter = filter)

    /**
     * Sends at most two events per call, since DEPOSIT and DELAY exclude each other. OPEN to
     * DEPOSIT sends the change and open-deposit events, while DELAY to DELAY sends only
     * open-suspend.
     */
    open fun sendEventsOnStatusSelected(newStatus: Status, oldStatus: Status) {
        if (newStatus != oldStatus) AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_CHANGE_STATUS)
        if (newStatus == Status.DEPOSIT) AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_DEPOSIT)
        if (newStatus == Status.DELAY) AnalyticsInteractor.sendEvent(TicketAnalyticEvent.TICKETS_LIST_OPEN_SUSPEND)
    }

    /**
     * status and screenType may be null, and each subclass decides how they shape its filter.
     */
    abstract fun requestPage(paginationParams: PaginationParams, sortOption: TicketSortOption, status: Status?, screenType: ScreenType?): Single<List<Ticket>>

    abstract fun observeCount(): Observable<TicketsCount.TicketTypeCount>
}
