package com.mirarel.features.shows.selectshowticket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.navigation.Screens.CreateAgencyShowScreen
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

/**
 * Show of another agency's object from the client shows list, for the picked client ticket; the
 * created show is reported on 23041995 by the create screen.
 * Lists the active buy and rent tickets.
 */
class CreateOtherAgencyShowByClientDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    override val titleRes: Int = R.string.shows_schedule

    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
        listOf(TicketType.BUY, TicketType.RENT),
        listOf(TicketStatus.ACTIVE)
    )

    override fun onTicketClick(ticket: ShortTicket) {
        dialogRouter.forward(CreateAgencyShowScreen(ticket.id, isFromTicket = true))
    }

    companion object : TicketSelectDelegateKey("CreateOtherAgencyShowByClientDelegate")
}
