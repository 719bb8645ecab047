/*
 * Passes street queries, filtered by address components and paginated, and cached lookups by id
 * straight through to StreetRepository. It adds no logic of its own.
 */
package com.quararo.catalogs.space.street

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.address.components.GetAddressComponents
import com.veltario.models.data.address.street.Street
import io.reactivex.Single

class StreetInteractor(private val streetRepository: StreetRepository) {

    fun getByCityIdAndDistrictId(
        addressComponents: GetAddressComponents,
        paginationParams: PaginationParams,
    ): Single<List<Street>> {
        // The result is whatever the repository's Single emits, and a successful emission has also
        // been written to the street box.
        return streetRepository.getByCityIdAndDistrictId(
            addressComponents,
            paginationParams
        )
    }

    /**
     * Reads only the local box; null means nothing is stored under that id.
     */
    fun getByIdFromCache(id: Long): Street? {
        return streetRepository.getByIdFromCache(id)
    }


}
