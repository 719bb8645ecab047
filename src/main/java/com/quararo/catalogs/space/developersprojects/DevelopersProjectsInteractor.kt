/*
 * Gives callers a developer's projects as a Single by passing the developer id straight to the
 * repository.
 */
package com.quararo.catalogs.space.developersprojects

import com.veltario.models.data.ticket.fixation.developerprojects.DeveloperProject
import io.reactivex.Single

class DevelopersProjectsInteractor(
    private val developersProjectsRepository: DevelopersProjectsRepository
) {
    /**
     * The interactor adds no caching, threading or error handling of its own.
     */
    fun searchDevelopersProjects(developerId: Long): Single<List<DeveloperProject>> {
        return developersProjectsRepository.searchDevelopersProjects(developerId)
    }
}
