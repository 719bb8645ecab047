/*
 * Fetches agency choices page by page from TicketAgencyInteractor for a city and query, and maps
 * each returned model to a SelectorItem of its id and name.
 */
package com.fenritro.ticketagency

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.ticketagency.TicketAgencyInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem

import io.reactivex.Single

import javax.inject.Inject

class TicketAgencyRequesterPage @Inject constructor (
    private val ticketAgencyInteractor: TicketAgencyInteractor
) : RequesterPage {

    override val singlePage = false

    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        // Pages start at 1. The second value is 50 × (page − 1), so page 1 gives 0 and page 3
        // gives 100.
        return ticketAgencyInteractor.get(paginationParams = PaginationParams(PAGINATION_ITEM_LIMIT, PAGINATION_ITEM_LIMIT * (page - 1), query),
                                          cityId = cityId)
                .map { models ->
                    models.map {
                        SelectorItem(it.id, it.name)
                    }
                }
    }

    companion object {
        private const val PAGINATION_ITEM_LIMIT = 50
    }
}
