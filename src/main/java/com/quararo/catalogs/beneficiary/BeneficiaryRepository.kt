/*
 * Data source contract: a cache read by id, and a network page query that takes built filter,
 * select and order strings.
 */
package com.quararo.catalogs.beneficiary

import com.core.models.data.beneficiary.Beneficiary
import io.reactivex.Single

interface BeneficiaryRepository {
    fun getFromCacheById(beneficiaryId: Long): Beneficiary?
    fun getAllFromNetwork(
        limit: Int,
        offset: Int,
        filter: String,
        select: String,
        orderBy: String
    ): Single<List<Beneficiary>>
}
