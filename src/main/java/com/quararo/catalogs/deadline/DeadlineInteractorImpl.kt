/*
 * Turns deadline repository lookups into deadline lists, first mapping a space city id to a city
 * id when asked by space id.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.Deadline
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository

class DeadlineInteractorImpl(
    private val deadlineRepository: DeadlineRepository,
    private val relatedCitiesRepository: RelatedCitiesRepository
) : DeadlineInteractor {

    override fun getByCityId(cityId: Long): List<Deadline> =
        deadlineRepository.getByCityId(cityId)?.deadlinesByYear ?: emptyList()

    override fun getBySpaceCityId(spaceCityId: Long): List<Deadline> =
        relatedCitiesRepository.getBySpaceId(spaceCityId)?.let(::getByCityId) ?: emptyList()

}
