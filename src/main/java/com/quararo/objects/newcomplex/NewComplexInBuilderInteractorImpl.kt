/*
 * Fetches a builder's new complexes through NewComplexRepository by filtering on builder_id,
 * converts each one, and keeps only those whose city the CityInteractor knows. The fetch never
 * writes to the per-builder map, so getByBuilderIdFromCache returns data only after a caller has
 * stored it with put.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.catalogs.city.CityInteractor

import io.reactivex.Single

class NewComplexInBuilderInteractorImpl(
    private val newComplexRepository: NewComplexRepository,
    private val cityInteractor: CityInteractor
) : NewComplexInBuilderInteractor {

    /**
     * Keyed by builder id; put replaces the whole list for a key and nothing removes entries.
     */
    private val newComplexCacheMapInBuilder = mutableMapOf<Long, List<NewComplexesInBuilder>>()

    override fun getByBuilderIdFromNetwork(builderId: Long): Single<List<NewComplexesInBuilder>> =
        newComplexRepository.get(FilterBuilder().apply { and { "builder_id" equals builderId } }.build(), PaginationParams(10000, 0))
            .map {
                it.map { newComplex -> newComplex.toNewComplexInBuilder() }
            }
            // Keep only complexes whose city is known to the city catalog
            .map {
                // A null cityId also drops the complex, because let then yields null.
                it.filter { newComplex ->
                    newComplex.cityId?.let { id ->
                        cityInteractor.getById(id)
                    } != null
                }
            }

    override fun getByBuilderIdFromCache(builderId: Long): List<NewComplexesInBuilder> {
        // An unknown builder id gives an empty list, not null.
        return newComplexCacheMapInBuilder[builderId] ?: emptyList()
    }

    override fun put(builderId: Long, newComplex: List<NewComplexesInBuilder>) {
        newComplexCacheMapInBuilder[builderId] = newComplex
    }
}
