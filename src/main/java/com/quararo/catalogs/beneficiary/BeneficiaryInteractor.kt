/*
 * Contract for reading a cached beneficiary by id or loading a page of them from the network.
 */
package com.quararo.catalogs.beneficiary

import com.core.models.data.beneficiary.Beneficiary
import io.reactivex.Single

interface BeneficiaryInteractor {
    fun getFromCacheById(beneficiaryId: Long): Beneficiary?
    fun getAllFromNetwork(page: Int, cityId: Long, query: String): Single<List<Beneficiary>>
}
