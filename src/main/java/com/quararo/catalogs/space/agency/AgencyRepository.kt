/*
 * Loads agencies from the space HTTP service and caches the city-based results in an ObjectBox
 * box. getAgencies first resolves the related city for a city id, then posts a getAgencies request
 * with the paging values, maps the responses to domain Agency objects and stores them. getById
 * reads only from that local box, so it returns agencies saved by an earlier getAgencies call. The
 * lawyer-ticket query posts a separate getOtherAgencies request, and its results are never cached.
 */
package com.quararo.catalogs.space.agency

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.models.data.relatedcities.RelatedCitiesSpace
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.agencies.AgenciesForLawyerTicketRequest
import com.veltario.models.data.agencies.AgenciesRequest
import com.veltario.models.data.agencies.Agency
import com.veltario.models.data.agencies.AgencyEntity
import com.veltario.models.data.agencies.AgencyResponse
import com.veltario.models.di.AgencyBox
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository

import io.objectbox.Box
import io.reactivex.Single

import network.Http
import network.dsl.jsonBody
import network.dsl.QueriesBuilders

class AgencyRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val relatedCitiesRepository: RelatedCitiesRepository,
    @AgencyBox private val agencyBox: Box<AgencyEntity>
) {
    fun getAgencies(cityId: Long, params: PaginationParams): Single<List<Agency>> {
        // The related city's id, not the given cityId, is what goes into the request body.
        return relatedCitiesRepository.getByRiesId(cityId)
            .flatMap {
                fetchRelatedAgencies(params, it)
            }
            .map(AgenciesMapList<AgencyResponse, Agency> { it.toDomain() })
            .doOnSuccess { saveAgencies(it) }
    }

    private fun fetchRelatedAgencies(
        params: PaginationParams,
        relatedCity: RelatedCitiesSpace
    ) = spaceHttp.post<Single<List<AgencyResponse>>>("") {
        // The operation id is sent both as the method query parameter and inside the SpaceRequest
        // body.
        QueriesBuilders(this).to("method", MobileInternalBusiness.showsMethod.getAgencies.operationId)
        jsonBody(
            SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.showsMethod.getAgencies, AgenciesRequest(
                cityId = relatedCity.id,
                // a blank search query is sent as null
                name = params.query.ifBlank { null },
                limit = params.limit,
                offset = params.offset
            ))
        )
    }

    fun getAgenciesForLawyerTicket(officeId: Long, params: PaginationParams): Single<List<Agency>> {
        return spaceHttp.post<Single<List<AgencyResponse>>>("") {
            QueriesBuilders(this).to("method", MobileInternalBusiness.juristicMethod.getOtherAgencies.operationId)
            jsonBody(
                SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.juristicMethod.getOtherAgencies, params = AgenciesForLawyerTicketRequest(
                    officeId = officeId,
                    search = params.query,
                    limit = params.limit,
                    offset = params.offset
                ))
            )
        }.map(AgenciesForLawyerTicketMapList<AgencyResponse, Agency> { it.toDomain() })
    }

    private fun saveAgencies(agencies: List<Agency>) {
        agencyBox.put(agencies.map { it.toDb() })
    }

    /**
     * Returns null when the box holds no entity with that id.
     */
    fun getById(id: Long) = agencyBox.get(id)?.toDomain()
}
