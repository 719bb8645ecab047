/*
 * Declares how to load a city's ticket agencies page by page as a Single, and how to read one by
 * id, which may be null.
 */
package com.quararo.catalogs.ticketagency

import com.core.models.data.ticket.ries.agency.TicketAgency
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface TicketAgencyRepository {
    fun get(paginationParams: PaginationParams, cityId: Long): Single<List<TicketAgency>>

    fun getById(id: Long): TicketAgency?
}
