/*
 * Create-ticket navigator for rent tickets: it opens the ticket editor preset with the RENT_FLAT
 * ticket id and the RENT type id, then calls onCreateCommonTicketClick, which sends the add event
 * and arms a one-shot list refresh.
 */
package com.quararo.ticketsries.navigation

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder

class RentTicketNavigator(
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                ticketId = TicketName.RENT_FLAT.longId(),
                typeId = TicketType.RENT.id
            )
        )

        onCreateCommonTicketClick(ticketListHolder)
    }
}
