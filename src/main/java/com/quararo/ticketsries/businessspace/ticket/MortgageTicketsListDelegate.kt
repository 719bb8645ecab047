/*
 * Supplies mortgage tickets to the shared list presenter logic. Pages come straight from the
 * interactor's mortgage query instead of the common filtered getTickets path, the count stream is
 * narrowed to its mortgage field, and status changes send analytics events.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toInternalTaskStatus
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.tabs.ScreenType

import io.reactivex.Single

class MortgageTicketsListDelegate(
    ticketInteractor: TicketInteractor,
    contactInteractor: ContactInteractor,
    resourceManager: ResourceManager,
    ticketListHolder: TicketListHolder
) : TicketsListPresenterDelegate(ticketInteractor, contactInteractor, resourceManager, ticketListHolder) {

    override fun requestPage(params: TicketParams): Single<List<Any>> =
        ticketInteractor
            .getMortgageTickets(params.paginationParams, params.status?.toInternalTaskStatus())
            .map { it.map { ticket -> ticket.toPreviewUi(resourceManager, params.screenType == ScreenType.COMPILATIONS, ticket.id == ticketListHolder.selectedTicket.value) } }

    override fun observeCount() = ticketInteractor.observeCount().map { it.mortgage }

    override fun sendEventsOnStatusSelected(newStatus: List<TicketListStatus>, oldStatus: List<TicketListStatus>) {
        if (newStatus != oldStatus) {
            AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_CHANGE_STATUS)
        }
        // This check is independent of the change check above. Going from [IN_WORK] to [IN_WORK,
        // CLOSED_MORTGAGE] sends both events, while an unchanged list that holds CLOSED_MORTGAGE
        // sends only this one.
        if (newStatus.contains(TicketListStatus.CLOSED_MORTGAGE)) {
            AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_CLOSE)
        }
    }
}
