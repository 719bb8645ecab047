/*
 * Declares how callers fetch a page of ticket agencies for a city as a Single, and look one up by
 * id, which may return null.
 */
package com.quararo.catalogs.ticketagency

import com.core.models.data.ticket.ries.agency.TicketAgency
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface TicketAgencyInteractor {
    fun get(paginationParams: PaginationParams, cityId: Long): Single<List<TicketAgency>>

    fun getById(id: Long): TicketAgency?
}
