/*
 * Declares district lookups for callers: a synchronous read by id that may return null, and
 * reactive queries by city with paging or by a list of ids.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.District
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface DistrictInteractor {

    fun getById(id: Long): District?

    fun getByCityId(cityId: Long, tractIds: List<Long>, paginationParams: PaginationParams): Single<List<District>>

    fun getByIds(ids: List<Long>): Single<List<District>>
}
