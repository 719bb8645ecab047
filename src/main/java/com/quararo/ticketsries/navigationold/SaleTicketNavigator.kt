/*
 * Create click: opens the ticket editor preset to the sell-flat ticket and sell type, then logs
 * the add event and arms a one-time list refresh.
 */
package com.quararo.ticketsries.navigationold

import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder

class SaleTicketNavigator(
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                ticketId = TicketName.SELL_FLAT.longId(),
                typeId = TicketType.SELL.id
            )
        )

        // Registered after the forward call; it reacts to the first result with code 776 and then
        // removes itself.
        onCreateCommonTicketClick(ticketListHolder)
    }
}
