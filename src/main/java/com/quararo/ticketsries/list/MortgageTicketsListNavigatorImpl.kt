/*
 * Handles a tap on a mortgage ticket in the list by opening that ticket's screen and then logging
 * the open event.
 */
package com.quararo.ticketsries.list

import com.talmetec.AnalyticsInteractor
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.analytic.MortgageTicketAnalyticEvent
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.TicketsListNavigator

class MortgageTicketsListNavigatorImpl(private val fragmentRouter: FragmentRouter) : TicketsListNavigator {
    override fun onTicketClick(id: Long) {
        fragmentRouter.forward(TicketScreens.MortgageTicketScreen(id, true))
        // The event is sent only after forward returns.
        AnalyticsInteractor.sendEvent(MortgageTicketAnalyticEvent.TICKETS_LIST_MORT_OPEN_TICKET)
    }
}
