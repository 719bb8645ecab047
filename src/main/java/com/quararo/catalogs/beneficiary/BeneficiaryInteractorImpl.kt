/*
 * Turns a 1-based page number, a city id and a name query into a repository request for 50
 * beneficiaries, with the filter, select and order passed as built strings. Cache lookups go
 * straight through to the repository.
 */
package com.quararo.catalogs.beneficiary

import com.core.models.data.beneficiary.Beneficiary
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import io.reactivex.Single
import javax.inject.Inject

class BeneficiaryInteractorImpl @Inject constructor(
    private val beneficiaryRepository: BeneficiaryRepository
) : BeneficiaryInteractor {

    override fun getFromCacheById(beneficiaryId: Long): Beneficiary? {
        return beneficiaryRepository.getFromCacheById(beneficiaryId)
    }

    override fun getAllFromNetwork(
        page: Int,
        cityId: Long,
        query: String
    ): Single<List<Beneficiary>> {
        // The offset counts from page 1: page 1 gives offset 0, and page 3 gives 100.
        return beneficiaryRepository.getAllFromNetwork(
            PAGE_SIZE,
            PAGE_SIZE * (page - 1),
            filter = FilterBuilder().apply {
                // Both conditions must hold: the city must match exactly and the name must match
                // the query.
                and {
                    "city" equals cityId
                    "name" like query
                }
            }.build(),
            select = select("id", "name"),
            orderBy = OrderBuilder()
                .apply { "name" by OrderBuilder.Ordering.ASC }
                .build()
        )
    }

    companion object {
        private const val PAGE_SIZE: Int = 50
    }
}
