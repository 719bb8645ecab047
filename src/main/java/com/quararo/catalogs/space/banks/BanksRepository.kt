/*
 * Searches banks through the Space HTTP API and maps each response item to the domain Bank. One
 * POST carries the operation id twice: once as the "method" query parameter and once inside the
 * JSON envelope that SpaceRequest.create builds.
 */
package com.quararo.catalogs.space.banks

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.dadata.banks.Bank
import com.veltario.models.data.dadata.banks.BankRequest
import com.veltario.models.data.dadata.banks.BankResponse

import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class BanksRepository(
    @SpaceHttp private val spaceHttp: Http
) {
    /**
     * The query text goes unchanged into BankRequest, and the result is whatever list the server
     * returns, in server order.
     */
    fun getBanksFromDadata(query: String): Single<List<Bank>> =
        spaceHttp.post<Single<List<BankResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.mortgageInternalMethod.extendedSearchBanks.operationId
            }
            jsonBody(SpaceRequest.create(SpaceService.MobileInternalBusiness,
                SpaceService.MobileInternalBusiness.mortgageInternalMethod.extendedSearchBanks, body = BankRequest(query)))
        }.map {
            // Maps each item one to one, so an empty response gives an empty list.
            it.map(BankResponse::toDomain)
        }
}
