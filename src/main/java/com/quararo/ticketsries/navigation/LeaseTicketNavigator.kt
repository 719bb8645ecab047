/*
 * Create-ticket navigator for lease tickets: it opens the ticket editor preset with the LEASE_FLAT
 * ticket id and the RENT_OUT type id, then calls onCreateCommonTicketClick, which sends the add
 * event and arms a one-shot list refresh.
 */
package com.quararo.ticketsries.navigation

import com.core.models.mnemonics.ticket.TicketName
import com.core.models.mnemonics.ticket.longId
import com.core.models.space.mnemonics.ticket.TicketType
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.quararo.ticketsries.businessspace.ticket.TicketListHolder

class LeaseTicketNavigator(
    private val fragmentRouter: FragmentRouter,
    private val ticketListHolder: TicketListHolder
) : CreateTicketNavigator {

    override fun onCreateClick() {
        fragmentRouter.forward(
            TicketScreens.EditTicketScreen(
                ticketId = TicketName.LEASE_FLAT.longId(),
                typeId = TicketType.RENT_OUT.id
            )
        )

        onCreateCommonTicketClick(ticketListHolder)
    }
}
