/*
 * Passes series page requests and cached lookups straight through to SeriesRepository without
 * adding logic.
 */
package com.quararo.catalogs.space.series

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.series.Series
import io.reactivex.Single

class SeriesInteractor(private val seriesRepository: SeriesRepository) {

    fun getSeries(cityId: Long, params: PaginationParams): Single<List<Series>> {
        return seriesRepository.getSeries(cityId, params)
    }

    /**
     * Never goes to the network; null means nothing is cached for that id.
     */
    fun getFromCacheById(id: Long): Series? {
        return seriesRepository.getFromCacheById(id)
    }


}
