package com.quararo.catalogs.series

import com.core.models.data.objectseries.SeriesSelector
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import io.reactivex.Single

class SeriesInteractor(private val seriesRepository: SeriesRepository) {

    /**
     * Series of one city whose names contain the query; every loaded page is written to the cache.
     */
    fun getAndPutToCache(cityId: Long, paginationParams: PaginationParams): Single<List<SeriesSelector>> {
        return seriesRepository.getAndPutToCache(
            FilterBuilder().apply {
                and {
                    "name" like paginationParams.query
                    "cities_id" inlike cityId.toString()
                }
            }.build(),
            paginationParams
        )
    }

    /**
     * Reads only the local box; null when this id was never loaded.
     */
    fun getFromCacheById(id: Long): SeriesSelector? = seriesRepository.getFromCacheById(id)

    /**
     * Fails when this id was never loaded.
     */
    fun singleGetFromCacheById(id: Long): Single<SeriesSelector> =
        Single.fromCallable { seriesRepository.getFromCacheById(id) }

}
