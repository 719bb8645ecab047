/*
 * Searches companies by a free-text query by posting a searchCompanies request through the
 * SpaceHttp client. Each CompaniesResponse in the reply is then converted into a domain Company.
 */
package com.quararo.catalogs.space.companies

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.dadata.companies.CompaniesRequest
import com.veltario.models.data.dadata.companies.CompaniesResponse
import com.veltario.models.data.dadata.companies.Company
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class CompaniesRepository(@SpaceHttp private val spaceHttp: Http) {

    /**
     * The query is wrapped in CompaniesRequest as the request params, and the operation id is
     * repeated in the "method" query parameter. The outer map acts on the Single's value and the
     * inner map on each element, so an empty reply gives an empty list. Request errors pass
     * through untranslated.
     */
    fun getCompanies(query: String): Single<List<Company>> =
        spaceHttp.post<Single<List<CompaniesResponse>>>(
            path = "",
            url = null,
            type = object : TypeToken<Single<List<CompaniesResponse>>>() {}.type,
            builder = {
                QueriesBuilders(this).to("method", SpaceService.MobileInternalBusiness.companiesMethod.searchCompanies.operationId)
                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        SpaceService.MobileInternalBusiness.companiesMethod.searchCompanies,
                        params = CompaniesRequest(query)
                    )
                )
            }
        ).map { it.map { company -> company.toDomain() } }
}
