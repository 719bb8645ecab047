/*
 * Passes every agency query straight to AgencyRepository with the same arguments and returns its
 * result unchanged, adding no caching or threading.
 */
package com.quararo.catalogs.space.agency

import com.core.stuffs.pagination.PaginationParams

class AgencyInteractor(private val agencyRepository: AgencyRepository) {
    fun getAgencies(cityId: Long, params: PaginationParams) = agencyRepository.getAgencies(cityId, params)
    fun getById(id: Long) = agencyRepository.getById(id)
    fun getAgenciesForLawyerTicket(officeId: Long, params: PaginationParams) = agencyRepository.getAgenciesForLawyerTicket(officeId, params)
}
