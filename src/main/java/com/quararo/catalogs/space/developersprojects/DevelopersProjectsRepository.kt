/*
 * Fetches a developer's projects from the space backend with one POST and turns each response item
 * into a domain DeveloperProject. The operation is named twice: once as the "method" query
 * parameter and once inside the JSON body that SpaceRequest.create builds.
 */
package com.quararo.catalogs.space.developersprojects

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.ticket.fixation.developerprojects.DeveloperProject
import com.veltario.models.data.ticket.fixation.developerprojects.DevelopersProjectsRequest
import com.veltario.models.data.ticket.fixation.developerprojects.DevelopersProjectsResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class DevelopersProjectsRepository(
    @SpaceHttp private val spaceHttp: Http
) {
    fun searchDevelopersProjects(developerId: Long): Single<List<DeveloperProject>> {
        // The post is typed by the raw response list. An error from the call skips the mapping
        // below and reaches the subscriber unchanged.
        return spaceHttp.post<Single<List<DevelopersProjectsResponse>>> {
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.integrations.searchDevelopersProjects.operationId
            )
            // The id is wrapped in a one-element list, so each request asks about exactly one
            // developer.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.integrations.searchDevelopersProjects,
                    DevelopersProjectsRequest(listOf(developerId))
                )
            )
        }.map { developersProjectsResponse ->
            developersProjectsResponse.map { it.toDomain() }
        }
    }
}
