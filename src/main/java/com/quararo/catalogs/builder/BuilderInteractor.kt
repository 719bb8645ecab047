package com.quararo.catalogs.builder

import com.core.models.data.builder.Builder
import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.developercompany.DeveloperCompany
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface BuilderInteractor {
    /**
     * These take a city id, while BuilderRepository takes a raw filter string.
     */
    fun get(cityId: Long, paginationParams: PaginationParams): Single<List<Builder>>
    fun getAndPutToCache(cityId: Long, paginationParams: PaginationParams): Single<List<BuilderSelector>>
    fun getBuilderCacheMap(): MutableMap<Long, Builder>
    fun getById(id: Long): Single<Builder>
    fun getByIds(ids: List<Long>): Single<List<Builder>>
    fun getDeveloperCompanies(params: PaginationParams, builderId: Long?):
        Single<List<DeveloperCompany>>
}

/**
 * The cache in property form: the old builder screen reads and fills it (a builder put here is not
 * loaded again).
 */
val BuilderInteractor.builderCacheMap: MutableMap<Long, Builder>
    get() = getBuilderCacheMap()
