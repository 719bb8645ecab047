/*
 * Sets up the ticket-selection screen so that a show is created from a chosen ticket. The screen
 * uses the schedule title and lists only open buy and rent tickets, and every tap leads to the
 * objects-show screen. The companion object is a TicketSelectDelegateKey that carries this class's
 * name.
 */
package com.mirarel.featuresold.shows.selectshowticket

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.mirarel.R
import com.mirarel.navigation.Screens.CreateObjectsShowScreen

class CreateFromListShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {
    /**
     * A getter runs on every read, but it always returns the same resource id.
     */
    override val titleRes: Int
        get() = R.string.shows_schedule
    /**
     * Stored once: the Buy and Rent types, restricted to the OPEN status.
     */
    override val filter: TicketsFilter =
        TicketsFilter(
            listOf(TicketsFilter.Type.Buy, TicketsFilter.Type.Rent),
            Status.OPEN.toList()
        )

    /**
     * Uses the one-argument CreateObjectsShowScreen for every ticket, without checking the search
     * filter.
     */
    override fun onTicketClick(id: Long) {
        dialogRouter.forward(CreateObjectsShowScreen(id))
    }

    companion object : TicketSelectDelegateKey("CreateFromListShowDelegate")
}
