/*
 * Gives callers address-component lookups by handing every call to AddressComponentsRepository.
 * getDefaultComponents is the network path, and its success also writes the local box that all the
 * FromCache methods read. Cache lookups therefore find fetched components once such a Single has
 * succeeded. The plural methods pass id lists straight through, while each singular method wraps
 * its id in a one-element list and keeps the first result.
 */
package com.quararo.catalogs.space.addresscomponents

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.Complex
import com.veltario.models.data.address.MicroDistrict
import com.veltario.models.data.address.Quarter
import com.veltario.models.data.address.components.AddressComponent
import com.veltario.models.data.address.components.AddressRequiredComponent
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.direction.Direction
import com.veltario.models.data.address.district.District

import io.reactivex.Single

import javax.inject.Inject

class AddressComponentsInteractor @Inject constructor(
    private val addressComponentsRepository: AddressComponentsRepository,
) {
    fun getDefaultComponents(
        requiredComponent: AddressRequiredComponent,
        address: GetAddressComponents,
        params: PaginationParams,
    ): Single<List<AddressComponent>> {
        // Returns the repository's Single unchanged, so request errors and the cache write both
        // happen inside that Single.
        return addressComponentsRepository.getDefaultComponents(requiredComponent, address, params)
    }

    fun getDirectionsByIdsFromCache(ids: List<Long>): List<Direction> {
        return addressComponentsRepository.getDirectionsByIdsFromCache(ids)
    }

    /**
     * Gives null when the lookup yields no convertible entity, because the repository drops null
     * conversions. For example, if entity 7 exists but toDirection() returns null for it, the list
     * is empty and firstOrNull gives null.
     */
    fun getDirectionByIdFromCache(id: Long): Direction? {
        return addressComponentsRepository.getDirectionsByIdsFromCache(listOf(id)).firstOrNull()
    }

    fun getDistrictsByIdsFromCache(ids: List<Long>): List<District> {
        return addressComponentsRepository.getDistrictsByIdsFromCache(ids)
    }

    /**
     * Uses the same one-element lookup as the direction case, and null means no District came back
     * for this id.
     */
    fun getDistrictByIdFromCache(id: Long): District? {
        return addressComponentsRepository.getDistrictsByIdsFromCache(listOf(id)).firstOrNull()
    }

    fun getMicroDistrictsByIdsFromCache(ids: List<Long>): List<MicroDistrict> {
        return addressComponentsRepository.getMicroDistrictsByIdsFromCache(ids)
    }

    fun getMicroDistrictByIdFromCache(id: Long): MicroDistrict? {
        return addressComponentsRepository.getMicroDistrictsByIdsFromCache(listOf(id)).firstOrNull()
    }

    fun getQuartersByIdsFromCache(ids: List<Long>): List<Quarter> {
        return addressComponentsRepository.getQuartersByIdsFromCache(ids)
    }

    fun getQuarterByIdFromCache(id: Long): Quarter? {
        return addressComponentsRepository.getQuartersByIdsFromCache(listOf(id)).firstOrNull()
    }

    fun getComplexesByIdsFromCache(ids: List<Long>): List<Complex> {
        return addressComponentsRepository.getComplexesByIdsFromCache(ids)
    }

    fun getComplexByIdFromCache(id: Long): Complex? {
        return addressComponentsRepository.getComplexesByIdsFromCache(listOf(id)).firstOrNull()
    }

}
