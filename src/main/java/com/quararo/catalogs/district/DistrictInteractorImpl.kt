/*
 * Passes every district lookup straight to the injected DistrictRepository with the arguments
 * unchanged. It adds no logic, so caching and network behaviour come entirely from the repository.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.District
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class DistrictInteractorImpl(
    private val districtRepository: DistrictRepository
) : DistrictInteractor {


    /**
     * Synchronous, and returns null whenever the repository has no such district.
     */
    override fun getById(id: Long): District? {
        return districtRepository.getById(id)
    }

    override fun getByCityId(cityId: Long, tractIds: List<Long>, paginationParams: PaginationParams): Single<List<District>> {
        return districtRepository.getByCityId(cityId, tractIds, paginationParams)
    }

    override fun getByIds(ids: List<Long>): Single<List<District>> {
        return districtRepository.getByIds(ids)
    }
}
