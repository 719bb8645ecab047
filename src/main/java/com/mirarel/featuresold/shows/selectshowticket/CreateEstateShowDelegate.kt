/*
 * Configures the shared ticket-selection screen for starting a show: it supplies the title, limits
 * the list to open buy and rent tickets, and decides where a tapped ticket leads. The destination
 * depends on the search filter's estate class, which is read at click time, so changing the filter
 * between clicks changes where the next click goes. The companion object is a
 * TicketSelectDelegateKey named after the class.
 */
package com.mirarel.featuresold.shows.selectshowticket

import com.core.models.data.ticket.Status
import com.core.models.data.ticket.toList
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.resources.ResourceManager
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.filter.SearchFilterInteractor
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.quararo.ticketsries.ticketselectold.delegate.TicketSelectDelegate
import com.mirarel.R
import com.mirarel.navigation.Screens.CreateObjectsShowScreen
import com.mirarel.navigation.Screens.CreateShowSelectNewHouseScreen

class CreateEstateShowDelegate(
    override val resourceManager: ResourceManager,
    override val ticketInteractor: TicketInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val dialogRouter: DialogRouter
) : TicketSelectDelegate() {
    override val titleRes: Int = R.string.shows_schedule

    /**
     * Built once when the delegate is constructed: two ticket types, Buy and Rent, combined with
     * the single OPEN status.
     */
    override val filter: TicketsFilter =
        TicketsFilter(
            listOf(TicketsFilter.Type.Buy, TicketsFilter.Type.Rent),
            Status.OPEN.toList()
        )

    /**
     * Example: if the filter class is NEW_HOUSES, ticket 42 opens
     * CreateShowSelectNewHouseScreen(42). Any other class opens CreateObjectsShowScreen(42, true).
     */
    override fun onTicketClick(id: Long) {
        if (searchFilterInteractor.get().`class` == EstateClass.NEW_HOUSES) {
            dialogRouter.forward(CreateShowSelectNewHouseScreen(id))
        } else {
            dialogRouter.forward(CreateObjectsShowScreen(id, true))
        }
    }

    companion object : TicketSelectDelegateKey("CreateEstateShowDelegate")
}
