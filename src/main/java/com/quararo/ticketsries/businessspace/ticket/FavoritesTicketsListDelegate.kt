/*
 * Builds the page request for the favorites list by marking the filter isFavorite = true and
 * passing it to the inherited getTickets in a new TicketParams. Its count is the favorites entry
 * of the shared ticket count stream.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.stuffs.resources.ResourceManager
import com.veltario.contacts.space.ContactInteractor
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.mnemonic.ticket.toTicketStatus

import io.reactivex.Observable
import io.reactivex.Single

class FavoritesTicketsListDelegate(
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
        // Types and withObject are left unset, and the status comes from params on every screen
        // type. The other lists instead swap in a fixed status set outside DEFAULT and
        // COMPILATIONS. A null status stays null here.
        return getTickets(
            TicketParams(
                paginationParams = paginationParams,
                sortOption = sortOption,
                screenType = params.screenType,
                filter = SpaceTicketsFilter(
                    statuses = params.status?.toTicketStatus(),
                    isFavorite = true,
                    searchTicketsFilter = params.searchTicketsFilter,
                )
            )
        )
    }

    override fun observeCount(): Observable<TicketsCount.TicketTypeCount> = ticketInteractor.observeCount()
        .map { it.favorites }
}
