/*
 * Fetches default address components from the Space HTTP service and keeps an id-and-name copy of
 * each in an ObjectBox box, which the cache methods later read back and convert to typed address
 * parts. Network results flow from request to response mapping, then to the cache write, then to
 * the subscriber. Cache reads are synchronous and do no network work.
 */
package com.quararo.catalogs.space.addresscomponents

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.components.AddressComponent
import com.veltario.models.data.address.components.AddressComponentEntity
import com.veltario.models.data.address.components.AddressComponentResponse
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.components.toAddressComponentRequest
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District
import com.veltario.models.di.AddressComponentBox

import io.objectbox.Box
import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class AddressComponentsRepository @Inject constructor(
    @param:SpaceHttp private val http: Http,
    @param:AddressComponentBox private val addressComponentBox: Box<AddressComponentEntity>,
) {

    fun getDefaultComponents(
        requiredComponent: AddressRequiredComponent,
        address: GetAddressComponents,
        params: PaginationParams,
    ): Single<List<AddressComponent>> {
        // The path is empty, and the operation is chosen by the method query parameter. The body
        // wraps the address, required component and pagination params in a SpaceRequest for the
        // same operation.
        return http.post<Single<List<AddressComponentResponse>>>("") {
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.addressesMethod.getDefaultComponents.operationId
            )
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.addressesMethod.getDefaultComponents,
                    address.toAddressComponentRequest(requiredComponent, params)
                )
            )
        }.map {
            it.map { it.toDomain() }
        }.doOnSuccess {
            val entities = it.map { component -> AddressComponentEntity(component.id, component.name) }
            // Runs only when the request and the mapping succeed, and before the list reaches the
            // subscriber. A failed call writes nothing, and the save leaves the emitted list
            // unchanged.
            addressComponentBox.put(entities)
        }
    }

    fun getDirectionsByIdsFromCache(ids: List<Long>): List<Direction> {
        // Components whose toDirection() gives null are dropped, so the result can be shorter than
        // ids. The other FromCache methods filter the same way with their own converter.
        return addressComponentBox.get(ids).mapNotNull { it.toDirection() }
    }

    fun getDistrictsByIdsFromCache(ids: List<Long>): List<District> {
        return addressComponentBox.get(ids).mapNotNull { it.toDistrict() }
    }

    fun getMicroDistrictsByIdsFromCache(ids: List<Long>): List<MicroDistrict> {
        return addressComponentBox.get(ids).mapNotNull { it.toMicroDistrict() }
    }

    fun getQuartersByIdsFromCache(ids: List<Long>): List<Quarter> {
        return addressComponentBox.get(ids).mapNotNull { it.toQuarter() }
    }

    fun getComplexesByIdsFromCache(ids: List<Long>): List<Complex> {
        return addressComponentBox.get(ids).mapNotNull { it.toComplex() }
    }

}
