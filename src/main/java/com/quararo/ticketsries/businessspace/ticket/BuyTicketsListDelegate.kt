/*
 * Builds the page request for the buy-ticket list. Every request is restricted to TicketType.BUY,
 * with statuses chosen by screen type, and is sent through the inherited getTickets as a new
 * TicketParams. Unlike the all and lease lists, no media flag is ever set on the filter. The count
 * for this list is the buy entry of the shared ticket count stream.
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

class BuyTicketsListDelegate(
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
        val buyType = listOf(TicketType.BUY)
        // DEFAULT and COMPILATIONS pass through the chosen status, which is null when none is
        // chosen. Any other screen type always gets PRE_LISTING, IN_WORK, DEPOSIT and SUSPENDED.
        val statusList = when (params.screenType) {
            in listOf(ScreenType.DEFAULT, ScreenType.COMPILATIONS) -> params.status?.toTicketStatus()
            else -> listOf(
                TicketListStatus.PRE_LISTING,
                TicketListStatus.IN_WORK,
                TicketListStatus.DEPOSIT,
                TicketListStatus.SUSPENDED,
            ).toTicketStatus()
        }
        // Any filter already in params is dropped, and the new one keeps only
        // params.searchTicketsFilter from the incoming request.
        return getTickets(
            TicketParams(
                paginationParams = paginationParams,
                sortOption = sortOption,
                screenType = params.screenType,
                filter = SpaceTicketsFilter(
                    types = buyType,
                    statuses = statusList,
                    searchTicketsFilter = params.searchTicketsFilter,
                )
            )
        )
    }

    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor.observeCount()
        .map { it.buy }
}
