/*
 * Loads one page of values from a named catalog through a single POST to the Space backend and
 * maps every CatalogItemsResponse to a domain CatalogValue. The getCatalogItems operation id is
 * sent both as the method query parameter and inside the SpaceRequest envelope, whose body carries
 * the catalog name, search text, purpose, filter fields and paging.
 */
package com.quararo.catalogs.space.searchByCatalog

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.catalog.CatalogNameRequest
import com.veltario.models.data.catalog.search.CatalogItemsResponse
import com.veltario.models.data.catalog.search.CatalogValue
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import network.types.TypeToken

class SearchByCatalogRepository(@SpaceHttp private val http: Http) {
    /**
     * Optional inputs become null fields: a null filter gives null filterFields, and forWhat goes
     * through as is.
     */
    fun getByName(
        catalogName: String,
        forWhat: String?,
        params: PaginationParams,
        filter: CatalogFilterFields?,
    ): Single<List<CatalogValue>> =
        http.post<Single<List<CatalogItemsResponse>>>(
            path = "",
            url = null,
            type = object : TypeToken<Single<List<CatalogItemsResponse>>>() {}.type,
        ) {
            QueriesBuilders(this).to(
                "method",
                SpaceService.MobileInternalBusiness.catalogsMethod.getCatalogItems.operationId
            )
            // An empty search text is sent as null rather than an empty string, so a query of ""
            // becomes null while "mos" stays "mos".
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.catalogsMethod.getCatalogItems,
                    body = CatalogNameRequest(
                        catalogName = catalogName,
                        query = params.query.takeIf { it.isNotEmpty() },
                        forWhat = forWhat,
                        filterFields = filter?.toRequest(),
                        limit = params.limit,
                        offset = params.offset,
                    )
                )
            )
        }.map { response -> response.map { it.toDomain() } }
}
