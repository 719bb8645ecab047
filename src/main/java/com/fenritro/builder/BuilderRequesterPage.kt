/*
 * Fetches one page of builders for a city and a search query through BuilderInteractor, and maps
 * each result to a SelectorItem for the selector list.
 */
package com.fenritro.builder

import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.builder.BuilderInteractor
import com.fenritro.base.RequesterPage
import com.fenritro.base.SelectorItem

import io.reactivex.Single
import javax.inject.Inject

class BuilderRequesterPage
@Inject
constructor(

    private val buildersInteractor: BuilderInteractor

) : RequesterPage {

    override val singlePage = false

    // Pages are 1-based: page 3 asks for 50 items from offset (3-1)*50 = 100. A null name becomes
    // empty text.
    override fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>> {
        return buildersInteractor.getAndPutToCache(
            cityId,
            PaginationParams(
                PAGE_SIZE,
                (page - 1) * PAGE_SIZE,
                query
            )
        )
            .map { origins ->
                origins.map { SelectorItem(id = it.id, text = it.name ?: "") }
            }
    }

    companion object {

        private const val PAGE_SIZE = 50
    }
}
