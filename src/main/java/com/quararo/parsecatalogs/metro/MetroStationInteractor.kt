/*
 * Thin layer over MetroStationRepository for metro station lookups. Each method forwards to the
 * repository, and only the city search adds work of its own.
 */
package com.quararo.parsecatalogs.metro

import com.veltario.models.data.metro.Metro
import io.reactivex.Single

class MetroStationInteractor(
        private val metroStationRepository: MetroStationRepository
) {
    fun getByCityId(cityId: Long, query: String): Single<List<Metro>> {
        return metroStationRepository.getByCityId(cityId, query)
                .map { stations -> stations.sortedBy { it.stationName } }
    }

    fun getSinglesByIds(ids: List<Long>): Single<List<Metro>> {
        return metroStationRepository.getSinglesByIds(ids)
    }

    fun getByIds(ids: List<Long>): List<Metro> {
        return metroStationRepository.getByIds(ids)
    }

    fun getIdsByCityId(cityId: Long): List<Long> {
        return metroStationRepository.getIdsByCityId(cityId)
    }
}
