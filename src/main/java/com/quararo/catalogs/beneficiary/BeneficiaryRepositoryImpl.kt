/*
 * Serves beneficiaries from an ObjectBox cache and from a paged catalog endpoint. Each network
 * page is converted to domain objects and then written into the same box, so later
 * getFromCacheById calls can find entries loaded earlier.
 */
package com.quararo.catalogs.beneficiary

import com.core.models.data.beneficiary.Beneficiary
import com.core.models.data.beneficiary.BeneficiaryEntity
import com.core.models.data.beneficiary.BeneficiaryResponse
import com.core.models.di.BeneficiaryBox
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders

class BeneficiaryRepositoryImpl @Inject constructor(
    @param:BeneficiaryBox private val beneficiaryBox: Box<BeneficiaryEntity>,
    private val http: Http
) : BeneficiaryRepository {
    override fun getFromCacheById(beneficiaryId: Long): Beneficiary? {
        // Null when the box holds no entity with this id.
        return beneficiaryBox.get(beneficiaryId)?.toDomain()
    }

    override fun getAllFromNetwork(
        limit: Int,
        offset: Int,
        filter: String,
        select: String,
        orderBy: String
    ): Single<List<Beneficiary>> {
        // Responses whose conversion returns null are dropped. The cache write runs only when the
        // request succeeds, so errors leave the box unchanged.
        return http.get<Single<List<BeneficiaryResponse>>>("v2/catalogs/pe_companies/list") {
            QueriesBuilders(this).apply {
                to("limit", limit)
                to("offset", offset)
                to("filter", filter)
                to("select", select)
                to("order_by", orderBy)
            }
        }.map { beneficiaryResponses -> beneficiaryResponses.mapNotNull { it.toDomain() } }
            .doOnSuccess { put(it) }
    }

    private fun put(beneficiaries: List<Beneficiary>) {
        beneficiaryBox.put(beneficiaries.map { it.toDb() })
    }
}
