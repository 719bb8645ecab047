/*
 * Hands requests for pages of a city's districts straight to DistrictRepository, which also stores
 * each page it receives.
 */
package com.quararo.catalogs.space.district

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.district.District
import io.reactivex.Single

class DistrictInteractor(private val districtRepository: DistrictRepository) {

    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<District>> =
        districtRepository.getByCityId(cityId, paginationParams)
}
