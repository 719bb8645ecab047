/*
 * Loads one page of series for a city and query through SeriesInteractor's caching fetch, mapping
 * each result to a SelectorItem of its id and name.
 */
package com.fenritro.series

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.series.SeriesInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem
import io.reactivex.Single

class SeriesRequesterPage(private val seriesInteractor: SeriesInteractor) : RequesterPage {
    override val singlePage: Boolean = false

    /**
     * Pages count from 1 in steps of 50: page 1 passes 0 and page 3 passes 100, alongside the
     * fixed 50 and the query.
     */
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return seriesInteractor.getAndPutToCache(
            cityId, PaginationParams(50, (page - 1) * 50, query)
        ).map { list ->
            list.map {
                SelectorItem(it.id, it.name)
            }
        }
    }
}
