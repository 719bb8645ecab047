/*
 * Feeds a selector with tracts from TractInteractor, either one page at a time for a city and
 * search text or by a list of ids, and maps each tract to a SelectorItem of id and title. A page
 * number becomes a limit and offset, so page 3 asks for 50 items starting at offset 100.
 */
package com.fenritro.address.tract

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.tract.TractInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class TractsRequesterPage(
    private val tractInteractor: TractInteractor
) :
    RequesterPage {
    /**
     * False means results arrive in more than one page.
     */
    override val singlePage: Boolean = false


    // Pages are 1-based and hold 50 items each
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> =
        tractInteractor.getByCityId(cityId, PaginationParams(50, (page - 1) * 50, query))
            .map { it.map { SelectorItem(it.id, it.title) } }

    /**
     * Fetches all requested ids in one call, with no paging or city filter.
     */
    override fun getByIds(ids: List<Long>): Single<List<SelectorItem>> = tractInteractor.getByIds(ids)
        .map { it.map { SelectorItem(it.id, it.title) } }

    companion object

}
