/*
 * Passes every builder lookup straight to the injected BuilderRepository without changing
 * arguments or results. It also owns an in-memory map of builders keyed by builder id, which
 * callers read and fill through getBuilderCacheMap.
 */
package com.quararo.catalogs.space.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.selector.Developer
import io.reactivex.Single
import javax.inject.Inject

class BuilderInteractorImpl @Inject constructor(
    private val builderRepository: BuilderRepository
) : BuilderInteractor {

    /**
     * Map[builderId -> builder] of cached builders
     */
    private val builderCacheMap = mutableMapOf<Long, Builder>()

    /**
     * Returns the live map itself rather than a copy. Entries that callers add or remove stay for
     * the life of this instance, and this class never writes to the map itself.
     */
    override fun getBuilderCacheMap(): MutableMap<Long, Builder> {
        return builderCacheMap
    }

    override fun singleGetById(id: Long): Single<Builder> {
        return builderRepository.singleGetById(id)
    }

    override fun get(cityId: Long, params: PaginationParams): Single<List<Developer>> {
        return builderRepository.get(cityId, params)
    }

    override fun getSinglesByIds(ids: List<Long>): Single<List<Developer>> {
        return builderRepository.getSinglesByIds(ids)
    }
}
