/*
 * Plugs into the ticket-selection screen for creating a new-house show. It supplies the schedule
 * title, lists only open buy and rent tickets, and forwards a tapped ticket to
 * CreateNewComplexShowScreen rather than to a new-house screen. The companion object acts as a
 * TicketSelectDelegateKey holding the class name.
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
import com.mirarel.navigation.Screens.CreateNewComplexShowScreen

class CreateNewhouseShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {
    override val titleRes: Int = R.string.shows_schedule

    /**
     * Created once: the two ticket types, Buy and Rent, with only the OPEN status allowed.
     */
    override val filter: TicketsFilter =
        TicketsFilter(
            listOf(TicketsFilter.Type.Buy, TicketsFilter.Type.Rent),
            Status.OPEN.toList()
        )

    /**
     * Example: tapping ticket 7 forwards CreateNewComplexShowScreen(7) through the dialog router.
     */
    override fun onTicketClick(id: Long) {
        dialogRouter.forward(CreateNewComplexShowScreen(id))
    }

    companion object : TicketSelectDelegateKey("CreateNewhouseShowDelegate")
}
