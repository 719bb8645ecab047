/*
 * Caches housing-complex lists per builder id in memory and fetches them from the repository. The
 * network call never writes to the cache, so callers must pass its result to put before a cache
 * read can return it.
 */
package com.quararo.objects.space.newcomplex

import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder

import io.reactivex.Single

class NewComplexInBuilderInteractorImpl(
    private val newComplexRepository: NewComplexRepository,
) : NewComplexInBuilderInteractor {
    private val newComplexCacheMapInBuilder = mutableMapOf<Long, List<NewComplexesInBuilder>>()

    /**
     * A builder id that was never put and one put with an empty list both give an empty list.
     */
    override fun getByBuilderIdFromCache(builderId: Long): List<NewComplexesInBuilder> = newComplexCacheMapInBuilder[builderId] ?: emptyList()

    override fun put(
        builderId: Long,
        newComplex: List<NewComplexesInBuilder>,
    ) {
        newComplexCacheMapInBuilder.put(builderId, newComplex)
    }

    override fun getByBuilderIdFromNetwork(
        builderId: Long,
        cityId: Long,
    ): Single<List<NewComplexesInBuilder>> = newComplexRepository.getDeveloperHousingComplexes(builderId, cityId)
}
