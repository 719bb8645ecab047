/*
 * Forwards both queries unchanged to the injected TicketAgencyRepository. Any paging, filtering,
 * caching or id checks therefore come from the repository implementation, not from this class.
 */
package com.quararo.catalogs.ticketagency

import com.core.models.data.ticket.ries.agency.TicketAgency
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

class TicketAgencyInteractorImpl(
    private val ticketAgencyRepository: TicketAgencyRepository
) : TicketAgencyInteractor {

    override fun get(paginationParams: PaginationParams, cityId: Long): Single<List<TicketAgency>> {
        return ticketAgencyRepository.get(paginationParams, cityId)
    }

    /**
     * Returns null exactly when the repository does.
     */
    override fun getById(id: Long): TicketAgency? {
        return ticketAgencyRepository.getById(id)
    }
}
