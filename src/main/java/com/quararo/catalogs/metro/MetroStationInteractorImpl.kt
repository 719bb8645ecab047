/*
 * Passes metro station requests to the repository and reduces city lookups to station ids.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStation

import io.reactivex.Single

class MetroStationInteractorImpl(
    private val metroStationRepository: MetroStationRepository
) : MetroStationInteractor {

    /**
     * Keeps only the ids, in repository order: stations 5 and 9 give [5, 9], and a city with no
     * stations gives an empty list.
     */
    override fun getIdsByCityId(cityId: Long): List<Long> {
        return metroStationRepository.getByCityId(cityId)
            .map { it.id }
    }

    override fun findByParams(cityId: Long, query: String): Single<List<MetroStation>> {
        return metroStationRepository.findByParams(cityId, query)
    }

    override fun getByIds(ids: List<Long>): List<MetroStation> {
        return metroStationRepository.getByIds(ids)
    }
}
