/*
 * Loads one page of a city's directions from the space backend in one POST and maps each
 * DirectionResponse to a Direction. Unlike the district loader, this class keeps no local copy of
 * the result.
 */
package com.quararo.catalogs.space.direction

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.direction.DirectionRequest
import com.veltario.models.data.address.direction.DirectionResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class DirectionRepository(@SpaceHttp private val http: Http) {

    /**
     * One page of the city's directions (cityId is the city's space id), named like
     * paginationParams.query. DirectionRequest asks getDefaultComponents for "directions".
     */
    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Direction>> =
        http.post<Single<List<DirectionResponse>>> {
            // The same getDefaultComponents operation appears both in this query parameter and in
            // the JSON body below, so the two must be changed together.
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.addressesMethod.getDefaultComponents.operationId
            )
            // Query, limit and offset are copied from paginationParams into DirectionRequest
            // unchanged, and this method does not check them.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.addressesMethod.getDefaultComponents,
                    DirectionRequest(cityId, paginationParams.query, paginationParams.limit, paginationParams.offset)
                )
            )
        }.map { it.map(DirectionResponse::toDomain) }
}
