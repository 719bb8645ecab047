/*
 * Shared follow-up for the create-ticket navigators: each helper sends an analytics event, then
 * registers a result listener under a fixed code that sets TicketListHolder.needRefresh to true
 * and removes itself on the first result.
 */
package com.quararo.ticketsries.navigation

import com.talmetec.AnalyticsInteractor
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.business.analytics.EditAnalyticsEvent
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder

// Refreshes the ticket list once the opened screen reports a result, then stops listening.
internal fun onCreateCommonTicketClick(ticketListHolder: TicketListHolder) {
    AnalyticsInteractor.sendEvent(EditAnalyticsEvent.TICKETS_LIST_ADD_TICKET)

    ResultBroadcasters.setResultListener(
        resultCode = 776,
        listener = {
            ticketListHolder.needRefresh.accept(true)
            ResultBroadcasters.removeResultListener(776)
        }
    )
}

/**
 * Mortgage counterpart of onCreateCommonTicketClick, with its own analytics event and code 4895,
 * so its listener is kept apart from the 776 one.
 */
internal fun onCreateMortgageTicketClick(ticketListHolder: TicketListHolder) {
    AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_ADD_TICKET)

    ResultBroadcasters.setResultListener(
        resultCode = 4895,
        listener = {
            ticketListHolder.needRefresh.accept(true)
            ResultBroadcasters.removeResultListener(4895)
        }
    )
}
