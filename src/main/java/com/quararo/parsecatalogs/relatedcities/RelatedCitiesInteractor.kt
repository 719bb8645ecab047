package com.quararo.parsecatalogs.relatedcities

import com.core.models.data.relatedcities.RelatedCitiesSpace
import io.reactivex.Single

class RelatedCitiesInteractor(
    private val relatedCitiesRepository: RelatedCitiesRepository
) {

    /**
     * Returns the riesId of the cached space whose id equals spaceId, or null when none matches.
     */
    fun getBySpaceId(spaceId: Long): Long? {
        return relatedCitiesRepository.getBySpaceId(spaceId)
    }

    /**
     * The related city whose riesId is cityId; its id is the city's space id. Looked up in the cache
     * first, then in a fresh catalog load.
     */
    fun getById(cityId: Long): Single<RelatedCitiesSpace> = relatedCitiesRepository.getByRiesId(cityId)
}
