/*
 * Passes each address query straight to the repository's get operator and returns its Single of
 * addresses unchanged.
 */
package com.veltario.dadata.address

import com.core.models.data.dadata.address.Address
import io.reactivex.Single

class AddressRegistrationInteractor(private val addressRegistrationRepository: AddressRegistrationRepository) {
    operator fun get(query: String): Single<List<Address>> = addressRegistrationRepository[query]
}
