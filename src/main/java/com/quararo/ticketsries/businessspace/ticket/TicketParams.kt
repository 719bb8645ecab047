/*
 * Bundles the inputs for loading a ticket list. Pagination and sort are required, while status,
 * screen type and search filter default to null. The filter defaults to a new SpaceTicketsFilter,
 * and copy() builds a changed request.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.mnemonic.ticket.TicketListStatus
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.tabs.ScreenType

data class TicketParams(
    val paginationParams: PaginationParams,
    val sortOption: TicketSortOption,
    val status: List<TicketListStatus>? = null,
    val screenType: ScreenType? = null,
    val searchTicketsFilter: SearchTicketsFilter? = null,
    val filter: SpaceTicketsFilter = SpaceTicketsFilter()
)
