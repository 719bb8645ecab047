/*
 * Create click: opens the ticket editor preset to the buy-flat ticket and buy type, then logs the
 * add event and arms a one-time list refresh.
 */
package com.quararo.ticketsries.navigationold

import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.navigation.CreateTicketNavigator
import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.business.ticket.TicketListHolder

class BuyTicketNavigator(
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                ticketId = TicketName.BUY_FLAT.longId(),
                typeId = TicketType.BUY.id
            )
        )

        // Shares result code 776 with the other editor flows; the listener sets needRefresh once,
        // then removes itself.
        onCreateCommonTicketClick(ticketListHolder)
    }
}
