/*
 * Thin domain layer over SearchTicketFilterRepository for counting the tickets that match a
 * filter.
 */
package com.quararo.objects.space.filtertickets

import com.veltario.models.data.ticket.filter.SearchTicketsFilter

import io.reactivex.Single

import javax.inject.Inject

class SearchTicketsFilterInteractor @Inject constructor(
    private val searchTicketFilterRepository: SearchTicketFilterRepository
) {
    /**
     * Passes the filter through unchanged; any error comes from the repository's Single.
     */
    fun getCount(filter : SearchTicketsFilter): Single<Int> = searchTicketFilterRepository.getCount(filter)
}
