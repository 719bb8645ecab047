/*
 * Fills in the ticket-select screen for finishing a show of the objects selected in a list. It
 * uses the finish title instead of the schedule title. A click forwards FinishObjectsShowScreen
 * with the ticket id. The route never changes, because the delegate reads no filter.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.navigation.FinishObjectsShowScreen
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

/**
 * Finishing the show of the objects selected in a list, for the picked client ticket.
 * Lists the active buy and rent tickets.
 */
class FinishFromListShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {

    /**
     * Finish title. The create-show delegates use shows_schedule instead.
     */
    override val titleRes: Int = R.string.shows_finish

    /**
     * A ticket passes only if its type is BUY or RENT and its status is ACTIVE.
     */
    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
        listOf(TicketType.BUY, TicketType.RENT),
        listOf(TicketStatus.ACTIVE)
    )

    /**
     * Each tap forwards exactly one dialog screen.
     */
    override fun onTicketClick(ticket: ShortTicket) {
        // This screen comes from the navigation package itself, not from Screens, and takes only
        // the ticket id.
        dialogRouter.forward(FinishObjectsShowScreen(ticket.id))
    }

    /**
     * This delegate's key, with its class name as the string.
     */
    companion object : TicketSelectDelegateKey("FinishFromListShowDelegate")
}
