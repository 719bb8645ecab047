/*
 * Contract for loading tracts: a page by city, one tract synchronously by id, or several by id.
 */
package com.quararo.catalogs.tract

import com.core.models.data.tract.Tract
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface TractInteractor {
    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Tract>>
    fun getById(id: Long): Tract?
    fun getByIds(ids: List<Long>): Single<List<Tract>>
}
