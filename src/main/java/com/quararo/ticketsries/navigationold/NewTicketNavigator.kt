package com.quararo.ticketsries.navigationold

import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder

/**
 * Create click of the new-tickets tab: opens the ticket editor with no preset ticket or type, then
 * logs the add event and refreshes the ticket list.
 */
class NewTicketNavigator(
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen()
        )

        onCreateCommonTicketClick(ticketListHolder)
    }
}
