/*
 * Defines a source of SelectorItem lists fetched by page, city id and query text.
 */
package com.fenritro.base

import io.reactivex.Single

interface RequesterPage {
    /**
     * Returns an empty list by default, so such implementers resolve no ids.
     */
    fun getByIds(ids: List<Long>): Single<List<SelectorItem>> = Single.just(emptyList())

    val singlePage: Boolean

    fun requestPage(page: Int, cityId: Long, query: String): Single<List<SelectorItem>>

    fun returnDescriptionItem(): Boolean = false
}
