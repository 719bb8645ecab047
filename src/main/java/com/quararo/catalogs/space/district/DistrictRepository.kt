/*
 * Loads one page of a city's districts from the space backend, maps each DistrictResponse to a
 * District, and then stores an id-and-title DistrictEntity for each result in an ObjectBox box.
 * The write runs in doOnSuccess, after the mapping and before the subscriber receives the list. A
 * failed request therefore writes nothing, and an exception thrown by put turns the Single into an
 * error. An empty page still calls put with an empty list.
 */
package com.quararo.catalogs.space.district

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.district.District
import com.veltario.models.data.address.district.DistrictEntity
import com.veltario.models.data.address.district.DistrictRequest
import com.veltario.models.data.address.district.DistrictResponse
import com.veltario.models.di.DistrictBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The class needs both the space Http client and the box qualified by DistrictBox. Its factory
 * resolves each of them by the qualifier's canonical name.
 */
class DistrictRepository(
    @SpaceHttp private val http: Http,
    @DistrictBox private val districtBox: Box<DistrictEntity>
) {

    /**
     * One page of the city's districts (cityId is the city's space id), named like
     * paginationParams.query; each page is written to the box.
     */
    fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<District>> =
        http.post<Single<List<DistrictResponse>>> {
            // The operation is getDistrictsWithObjects. It is named both in this "method" query
            // parameter and in the JSON body, so the two must stay in step.
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.addressesMethod.getDistrictsWithObjects.operationId
            )
            // Query, limit and offset from paginationParams are passed unchanged into
            // DistrictRepository's request.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.addressesMethod.getDistrictsWithObjects,
                    DistrictRequest(cityId, paginationParams.query, paginationParams.limit, paginationParams.offset)
                )
            )
        }
            .map { it.map(DistrictResponse::toDomain) }
            .doOnSuccess { districts -> districtBox.put(districts.map { DistrictEntity(it.id, it.title) }) }
}
