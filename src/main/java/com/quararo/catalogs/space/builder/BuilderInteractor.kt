/*
 * Declares the builder and developer lookups that callers use: fetching by id, paged search per
 * city, and lookup by a list of ids, plus a mutable map of builders keyed by Long id.
 */
package com.quararo.catalogs.space.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.selector.Developer

import io.reactivex.Single

interface BuilderInteractor {
    fun singleGetById(id: Long): Single<Builder>

    fun get(cityId: Long, params: PaginationParams): Single<List<Developer>>

    fun getSinglesByIds(ids: List<Long>): Single<List<Developer>>

    /**
     * Returns a mutable map, so callers can add or remove entries directly.
     */
    fun getBuilderCacheMap(): MutableMap<Long, Builder>
}
