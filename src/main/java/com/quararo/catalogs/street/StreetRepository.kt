/*
 * Data-layer street contract in which getById returns directly, while the other three lookups
 * return a Single that emits the street list.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface StreetRepository {
    fun getByCityId(cityId: Long, params: PaginationParams): Single<List<Street>>
    fun getByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>>
    fun getById(id: Long): Street?
    fun getByIds(ids: List<Long>) : Single<List<Street>>
}
