/*
 * Passes every call unchanged to TractRepository, so paging, filtering, caching and empty-list
 * handling all come from the repository.
 */
package com.quararo.catalogs.tract

import com.core.models.data.tract.Tract
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

/**
 * @see TractInteractor
 */
class TractInteractorImpl(private val tractRepository: TractRepository) : TractInteractor {
    override fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Tract>> =
        tractRepository.getByCityId(cityId, paginationParams)

    /**
     * Synchronous; a null from the repository is returned as is.
     */
    override fun getById(id: Long): Tract? =
        tractRepository.getById(id)

    override fun getByIds(ids: List<Long>): Single<List<Tract>> =
        tractRepository.getByIds(ids)
}
