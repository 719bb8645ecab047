/*
 * Data-layer contract for tracts: the single-id lookup is synchronous and nullable, while both
 * list lookups return a Single.
 */
package com.quararo.catalogs.tract

import com.core.models.data.tract.Tract
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface TractRepository {
    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Tract>>
    fun getById(id: Long): Tract?
    fun getByIds(ids: List<Long>): Single<List<Tract>>
}
