/*
 * Contract for district data sources: getById answers synchronously and may return null, while the
 * city and id-list queries return a Single of domain districts.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.District
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

interface DistrictRepository {

    fun getById(id: Long): District?

    fun getByCityId(cityId: Long, tractIds: List<Long>, paginationParams: PaginationParams): Single<List<District>>

    fun getByIds(ids: List<Long>): Single<List<District>>
}
