/*
 * Create click: opens the ticket picker through the dialog router with the mortgage-from-list
 * delegate, then sends the mortgage add event and arms a list refresh for result code 4895.
 */
package com.quararo.ticketsries.navigationold

import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder
import com.quararo.ticketsries.ticketselectold.delegate.mortgage.CreateMortgageTicketFromListDelegate

class MortgageTicketNavigator(
    private val dialogRouter: DialogRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        dialogRouter.forward(
            TicketScreens.TicketSelectScreen(
                delegate = CreateMortgageTicketFromListDelegate
            )
        )

        // Waits on 4895, not the 776 of the editor flows.
        onCreateMortgageTicketClick(ticketListHolder)
    }
}
