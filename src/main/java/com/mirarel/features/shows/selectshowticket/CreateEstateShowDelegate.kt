/*
 * Fills in the shared ticket-select screen so that picking a client ticket starts a show for a
 * single estate. The base TicketSelectDelegate shows the list, using the title and filter given
 * here, and calls onTicketClick when a row is tapped. The route taken then depends on the estate
 * class held by the search filter at the moment of the click.
 */
package com.mirarel.features.shows.selectshowticket

import com.core.models.mnemonics.estate.EstateClass
import com.core.models.space.mnemonics.objects.toEstateClass
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.mirarel.R
import com.mirarel.navigation.Screens.CreateObjectsShowScreen
import com.mirarel.navigation.Screens.CreateShowSelectNewHouseScreen
import com.quararo.ticketsries.businessspace.ticket.TicketInteractor
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegate
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter

/**
 * Show for the one object picked in the search list: for new houses the house is picked next,
 * otherwise the show of that single estate is created.
 * Lists the active buy and rent tickets.
 */
class CreateEstateShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val dialogRouter: DialogRouter,
    private val searchFilterInteractor: SearchFilterInteractor
) : TicketSelectDelegate() {

    /**
     * String resource for the list title. All the create-show delegates shown here use the same
     * one.
     */
    override val titleRes: Int = R.string.shows_schedule

    /**
     * The first list holds the ticket types and the second the statuses. A ticket passes only if
     * its type is BUY or RENT and its status is ACTIVE.
     */
    override val filter: SpaceTicketsFilter = SpaceTicketsFilter(
        listOf(TicketType.BUY, TicketType.RENT),
        listOf(TicketStatus.ACTIVE)
    )

    /**
     * Each click forwards one dialog screen and gets back only the ticket id.
     */
    override fun onTicketClick(ticket: ShortTicket) {
        // The filter is read on each click, not once when the delegate is built, so a class
        // changed in the search filter after construction still decides the route.
        if (searchFilterInteractor.get().class_2.toEstateClass() == EstateClass.NEW_HOUSES) {
            // For new houses the ticket id alone is passed on, and a house is picked on the next
            // screen.
            dialogRouter.forward(CreateShowSelectNewHouseScreen(ticket.id))
        } else {
            // This is the only delegate here that passes true as the second argument of
            // CreateObjectsShowScreen. CreateFromListShowDelegate builds the same screen without
            // it.
            dialogRouter.forward(CreateObjectsShowScreen(ticket.id, true))
        }
    }

    /**
     * The companion object is this delegate's key, holding its class name as the string.
     */
    companion object : TicketSelectDelegateKey("CreateEstateShowDelegate")
}
