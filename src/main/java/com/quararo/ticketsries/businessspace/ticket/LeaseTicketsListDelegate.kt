/*
 * Builds the page request for the lease list. Every request is limited to TicketType.RENT_OUT,
 * with statuses chosen by screen type and a media flag on media screens, and goes to the inherited
 * getTickets as a new TicketParams. The count for this list is the lease entry of the shared
 * ticket count stream.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.veltario.models.mnemonic.ticket.toTicketStatus
import com.quararo.ticketsries.tabs.ScreenType

import io.reactivex.Observable
import io.reactivex.Single

class LeaseTicketsListDelegate(
    ticketInteractor: TicketInteractor,
    contactInteractor: ContactInteractor,
    resourceManager: ResourceManager,
    ticketListHolder: TicketListHolder,
) : TicketsListPresenterDelegate(
    ticketInteractor,
    contactInteractor,
    resourceManager,
    ticketListHolder
) {

    override fun requestPage(params: TicketParams): Single<List<Any>> {
        val paginationParams = params.paginationParams
        val sortOption = params.sortOption
        // Only true is sent; otherwise the media flag is left out of the filter
        val hasMedia = ScreenType.getMedia().contains(params.screenType).takeIf { it }
        // The type list is fixed, so unlike the all-tickets list, a media screen does not widen it
        // to SELL.
        val type = listOf(TicketType.RENT_OUT)
        // On DEFAULT or COMPILATIONS the chosen status is used, or null if none is chosen.
        // Elsewhere the fixed four statuses PRE_LISTING, IN_WORK, DEPOSIT and SUSPENDED are sent.
        val statusList = when (params.screenType) {
            in listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS) -> params.status?.toTicketStatus()
            else -> listOf(
                TicketListStatus.PRE_LISTING,
                TicketListStatus.IN_WORK,
                TicketListStatus.DEPOSIT,
                TicketListStatus.SUSPENDED,
            ).toTicketStatus()
        }
        // Example: on DEFAULT with no status chosen, the filter carries types [RENT_OUT], null
        // statuses and withObject = null.
        return getTickets(
            TicketParams(
                paginationParams = paginationParams,
                sortOption = sortOption,
                screenType = params.screenType,
                filter = SpaceTicketsFilter(
                    types = type,
                    statuses = statusList,
                    withObject = hasMedia,
                    searchTicketsFilter = params.searchTicketsFilter,
                )
            )
        )
    }

    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor.observeCount()
        .map { it.lease }
}
