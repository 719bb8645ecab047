/*
 * Fetches address data from a remote service: addresses for a coordinate pair or for office
 * filters, cities for a regional ticket, and default visibility of address components. All four
 * methods follow one path. Each posts through the injected Http client and puts the chosen
 * operation's id under the "method" key with the query builder. It then sends a SpaceRequest for
 * the MobileInternalBusiness service as the JSON body and maps the typed response to domain models
 * inside the returned Single. The class holds no state besides the client, so the methods need no
 * call order.
 */
package com.dorroro.address.business

import com.core.models.data.common.SpaceHttp
import com.core.models.data.coordinates.LatLng
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.collections.takeIfNotEmpty
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.addresses.AddressByCoordinatesRequest
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.addresses.AddressFilter
import com.veltario.models.data.addresses.AddressResponse
import com.veltario.models.data.city.SearchCitiesForRegionalTicketRequest
import com.veltario.models.data.city.SearchCitiesForRegionalTicketResponse
import com.veltario.models.data.offices.OfficeSpace
import com.dorroro.address.data.ComponentsVisibility
import com.dorroro.address.data.ComponentsVisibilityRequest
import com.dorroro.address.data.ComponentsVisibilityResponse
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The Http instance is the one bound under the SpaceHttp qualifier, which is how the factory
 * resolves it.
 */
class AddressRepository(
    @SpaceHttp private val spaceHttp: Http
) {

    fun searchAddressByCoordinates(coordinates: LatLng): Single<AddressByOffice> {
        return spaceHttp.post<Single<AddressResponse>>(host = "") {
            val service = SpaceService.MobileInternalBusiness
            // The same operation descriptor is named twice, here as the query value and again in
            // SpaceRequest.create, so a change to one must be made to both.
            QueriesBuilders(this).apply {
                "method" to service.addressesMethod.searchAddressByCoordinates.operationId
            }
            // Coordinates are sent in the filter slot of the request, not as params
            jsonBody(
                SpaceRequest.create(
                    service,
                    service.addressesMethod.searchAddressByCoordinates,
                    params = AddressByCoordinatesRequest(
                        latitude = coordinates.latitude,
                        longitude = coordinates.longitude,
                    )
                )
            )
        }.map { it.toDomain() }
    }

    fun getAddressesByOfficeId(addressFilter: AddressFilter): Single<List<AddressByOffice>> {
        return spaceHttp.post<Single<List<AddressResponse>>>(host = "") {
            val service = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).apply {
                "method" to service.addressesMethod.getAddressesByOffice.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    service,
                    service.addressesMethod.getAddressesByOffice,
                    addressFilter.toRequest(),
                )
            )
        }.map { response ->
            response.mapNotNull { it.toDomain() }
        }
    }

    fun getCitiesForRegionalTicket(
            officeId: Long,
            paginationParams: PaginationParams,
    ): Single<List<OfficeSpace>> {
        // Pagination passes through as is: query becomes search, and limit and offset go
        // unchanged, so limit 20 with offset 40 asks for up to 20 cities after the first 40.
        return spaceHttp.post<Single<List<SearchCitiesForRegionalTicketResponse>>>(host = "") {
            val service = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).apply {
                "method" to service.addressesMethod.getCitiesForRegionalTicket.operationId
            }
            jsonBody(
                    SpaceRequest.create(
                            service,
                            service.addressesMethod.getCitiesForRegionalTicket,
                            SearchCitiesForRegionalTicketRequest(
                                    officeId = officeId,
                                    search = paginationParams.query,
                                    limit = paginationParams.limit,
                                    offset = paginationParams.offset,
                            )
                    )
            )
        }.map {
            // Each response element maps to one OfficeSpace, so the output keeps the response's
            // size and order.
            it.map(SearchCitiesForRegionalTicketResponse::toDomain)
        }
    }

    /**
     * Builds the visibility request from the selected component ids and returns the mapped
     * ComponentsVisibility.
     */
    fun getDefaultComponentsVisibilities(
            addressComponents: GetAddressComponents
    ): Single<ComponentsVisibility> {
        return spaceHttp.post<Single<ComponentsVisibilityResponse>>(host = "") {
            val service = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).apply {
                "method" to service.addressesMethod.getDefaultComponentsSummary.operationId
            }
            // Office ids go through as given, while every other id list is null-safe-called and
            // passed through takeIfNotEmpty, so a null list stays null in the request.
            jsonBody(
                    SpaceRequest.create(
                            service,
                            service.addressesMethod.getDefaultComponentsSummary,
                            ComponentsVisibilityRequest(
                                    officeIds = addressComponents.offices,
                                    cityIds = addressComponents.localities?.takeIfNotEmpty(),
                                    directionIds = addressComponents.directions?.takeIfNotEmpty(),
                                    districtIds = addressComponents.districts?.takeIfNotEmpty(),
                                    microdistrictIds = addressComponents.microdistricts?.takeIfNotEmpty(),
                                    landmarkIds = addressComponents.landmarks?.takeIfNotEmpty(),
                                    quarterIds = addressComponents.quarters?.takeIfNotEmpty(),
                                    complexIds = addressComponents.complexes?.takeIfNotEmpty(),
                            )
                    )
            )
        }.map(ComponentsVisibilityResponse::toDomain)
    }
}
