/*
 * Fetches a page of Russian regions from the Space backend with one POST and turns each response
 * item into a domain Region. The searchRussianRegions operation id goes both into the method query
 * parameter and into the SpaceRequest envelope, and the search text and paging go into the body.
 */
package com.quararo.catalogs.space.regions

import com.core.models.data.common.SpaceHttp
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.regions.Region
import com.veltario.models.data.regions.RegionRequest
import com.veltario.models.data.regions.RegionResponse
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class RegionRepository(
    @SpaceHttp private val http: Http
) {
    /**
     * The anonymous TypeToken subclass keeps the full generic type, so the body is read as a list
     * of RegionResponse; an empty list maps to an empty list.
     */
    fun getRussianRegions(params: PaginationParams): Single<List<Region>> =
        http.post<Single<List<RegionResponse>>>(
            path = "",
            url = null,
            type = object : TypeToken<Single<List<RegionResponse>>>() {}.type,
        ) {
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.juristicMethod.searchRussianRegions.operationId
            )
            // The search text is passed as filter exactly as given, with no conversion of an empty
            // string.
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.juristicMethod.searchRussianRegions,
                    body = RegionRequest(
                        filter = params.query,
                        limit = params.limit,
                        offset = params.offset,
                    )
                )
            )
        }.map { response -> response.map { it.toDomain() } }
}
