/*
 * Domain-facing street lookups: paged queries by city or by districts, a synchronous lookup of one
 * street by id, and a batch fetch by ids.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface StreetInteractor {
    fun getByCityId(cityId: Long, params: PaginationParams): Single<List<Street>>
    fun getByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>>
    fun getById(id: Long): Street?
    fun getByIds(ids: List<Long>): Single<List<Street>>
}
