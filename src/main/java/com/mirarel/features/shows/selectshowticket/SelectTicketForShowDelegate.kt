/*
 * Fills in the ticket-select screen so that it returns a ticket instead of opening another screen.
 * Its title asks for a client. A click broadcasts the whole ShortTicket under a fixed result code
 * and then closes the dialog.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.mirarel.R
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

/**
 * Picks the client ticket that a show is added to: the ticket goes back on result code 177125566.
 * Lists the active buy and rent tickets.
 */
class SelectTicketForShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    /**
     * Client-selection title. The other delegates here use a schedule or finish title.
     */
    override val titleRes: Int = R.string.shows_select_client

    /**
     * The list holds only tickets whose type is BUY or RENT and whose status is ACTIVE.
     */
    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
        listOf(TicketType.BUY, TicketType.RENT),
        listOf(TicketStatus.ACTIVE)
    )

    override fun onTicketClick(ticket: ShortTicket) {
        // The whole ShortTicket is sent, not just its id. A listener must register under the same
        // number to receive it.
        ResultBroadcasters.sendResult(177125566, ticket)
        // The dialog is closed only after the result has been sent.
        dialogRouter.exit()
    }

    companion object : TicketSelectDelegateKey("SelectTicketForShowDelegate")
}
