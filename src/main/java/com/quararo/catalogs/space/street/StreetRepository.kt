/*
 * Fetches one page of streets from the space HTTP service, filtered by the address components, and
 * maps the response list to domain Street objects. A toDb copy of each successful result is stored
 * in an ObjectBox box, and getByIdFromCache reads back from that box. Callers get data from the
 * network, while the box is filled only as a side effect of successful fetches.
 */
package com.quararo.catalogs.space.street

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.collections.takeIfNotEmpty
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.street.Street
import com.veltario.models.data.address.street.StreetEntity
import com.veltario.models.data.address.street.StreetResponse
import com.veltario.models.data.address.street.StreetsWithObjectsRequest
import com.veltario.models.di.StreetBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class StreetRepository(
    @SpaceHttp private val http: Http,
    @StreetBox private val streetBox: Box<StreetEntity>,
) {


    fun getByCityIdAndDistrictId(
        addressComponents: GetAddressComponents,
        paginationParams: PaginationParams,
    ): Single<List<Street>> {
        return http
            .post<Single<List<StreetResponse>>> {
                // The "method" query parameter and the request body name the same operation, so
                // keep them in step when changing either.
                QueriesBuilders(this).to(
                    "method",
                    SpaceService.MobileInternalBusiness.addressesMethod.getStreetsWithObjects.operationId
                )
                // Arguments are positional: offices, then query, limit and offset, then seven
                // filter lists in a fixed order, which must match StreetsWithObjectsRequest's
                // constructor. Each list goes through ?.takeIfNotEmpty(), so a null list is sent
                // as null without calling it; for example, districts = null puts null in that
                // slot.
                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        SpaceService.MobileInternalBusiness.addressesMethod.getStreetsWithObjects,
                        StreetsWithObjectsRequest(
                            addressComponents.offices,
                            paginationParams.query,
                            paginationParams.limit,
                            paginationParams.offset,
                            addressComponents.localities?.takeIfNotEmpty(),
                            addressComponents.directions?.takeIfNotEmpty(),
                            addressComponents.districts?.takeIfNotEmpty(),
                            addressComponents.microdistricts?.takeIfNotEmpty(),
                            addressComponents.landmarks?.takeIfNotEmpty(),
                            addressComponents.quarters?.takeIfNotEmpty(),
                            addressComponents.complexes?.takeIfNotEmpty(),
                        )
                    )
                )
            }
            .map {
                // Mapping runs before doOnSuccess, so the box stores domain streets converted back
                // through toDb. On a request or mapping error nothing is cached, and if put
                // throws, the Single emits an error.
                it.map { it.toDomain() }
            }
            .doOnSuccess { streets ->
                streetBox.put(streets.map { it.toDb() })
            }
    }


    /**
     * Box.get returns null when no entity has this id, and the safe call then returns null without
     * mapping.
     */
    fun getByIdFromCache(id: Long): Street? {
        return streetBox.get(id)?.toDomain()
    }
}
