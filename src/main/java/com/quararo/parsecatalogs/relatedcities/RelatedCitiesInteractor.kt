package com.quararo.parsecatalogs.relatedcities

class RelatedCitiesInteractor(
    private val relatedCitiesRepository: RelatedCitiesRepository
) {

    /**
     * Returns the riesId of the cached space whose id equals spaceId, or null when none matches.
     */
    fun getBySpaceId(spaceId: Long): Long? {
        return relatedCitiesRepository.getBySpaceId(spaceId)
    }
}
