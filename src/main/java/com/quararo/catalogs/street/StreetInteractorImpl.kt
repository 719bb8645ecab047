/*
 * Forwards every street lookup unchanged to the injected StreetRepository and adds no logic of its
 * own, so filtering, paging, caching and the empty-ids shortcut all come from whichever repository
 * implementation is bound.
 */
package com.quararo.catalogs.street

import com.core.models.data.street.Street
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class StreetInteractorImpl(
    private val streetRepository: StreetRepository
) : StreetInteractor {

    override fun getByCityId(cityId: Long, params: PaginationParams): Single<List<Street>> =
        streetRepository.getByCityId(cityId, params)

    override fun getByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>> =
        streetRepository.getByDistricts(districts, params)

    override fun getById(id: Long): Street? =
        streetRepository.getById(id)

    override fun getByIds(ids: List<Long>) : Single<List<Street>> =
        streetRepository.getByIds(ids)
}
