package com.dorroro.address.business

import com.core.models.data.coordinates.LatLng
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.addresses.AddressByOffice
import com.veltario.models.data.addresses.AddressFilter
import com.veltario.models.data.offices.OfficeSpace
import com.dorroro.address.data.ComponentsVisibility
import com.dorroro.address.data.asString
import com.dorroro.address.data.compareParamsByObjectType
import io.reactivex.Single

class AddressInteractor(
        private val addressRepository: AddressRepository
) {

    fun getAddressesByOfficeId(addressFilter: AddressFilter): Single<List<AddressByOffice>> =
            addressRepository.getAddressesByOfficeId(addressFilter)

    fun searchAddressByCoordinates(coordinates: LatLng): Single<AddressByOffice> =
            addressRepository.searchAddressByCoordinates(coordinates)

    /**
     * Returns the first address from the repository that passes compareParamsByObjectType for this
     * object type. At most two repository calls are made. The second one repeats the same filter
     * with ignoreBase set.
     */
    fun getAddressByOfficeId(objectType: ObjectType, addressFilter: AddressFilter): Single<AddressByOffice> =
        addressRepository.getAddressesByOfficeId(addressFilter)
            .map { addresses ->
                addresses.filter { addressByOffice -> addressFilter.compareParamsByObjectType(objectType, addressByOffice) }
            }
            .flatMap { addresses ->
                if (addresses.isNotEmpty()) {
                    // Only the first match is used, in whatever order the repository returns them.
                    Single.just(addresses.first())
                } else {
                    // Nothing matched: query again with the flag enabled and fail if still nothing matches
                    addressRepository.getAddressesByOfficeId(addressFilter.copy(ignoreBase = true))
                        .map { offices ->
                            offices.filter { office ->
                                addressFilter.compareParamsByObjectType(objectType, office)
                            }
                        }
                        .map {
                            // Throwing inside map makes the Single fail with
                            // AddressNotFoundException instead of emitting a value. The message is
                            // built from the caller's filter, not from the ignoreBase copy.
                            it.firstOrNull() ?: throw AddressNotFoundException(addressFilter.asString(objectType))
                        }
                }
            }

    fun getDefaultComponentsVisibilities(addressComponents: GetAddressComponents): Single<ComponentsVisibility> =
            addressRepository.getDefaultComponentsVisibilities(addressComponents)

    fun getCitiesForRegionalTicket(officeId: Long, paginationParams: PaginationParams): Single<List<OfficeSpace>> =
            addressRepository.getCitiesForRegionalTicket(officeId, paginationParams)
}
