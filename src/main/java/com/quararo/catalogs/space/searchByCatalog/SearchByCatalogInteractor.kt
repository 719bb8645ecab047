/*
 * Passes a lookup of a catalog by name, with an optional purpose, pagination and field filter,
 * straight to SearchByCatalogRepository and returns its single list of catalog values.
 */
package com.quararo.catalogs.space.searchByCatalog

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.catalog.CatalogFilterFields
import com.veltario.models.data.catalog.search.CatalogValue
import io.reactivex.Single

class SearchByCatalogInteractor(private val searchByCatalogRepository: SearchByCatalogRepository) {
    fun getByName(
        catalogName: String,
        forWhat: String?,
        params: PaginationParams,
        filter: CatalogFilterFields?,
    ): Single<List<CatalogValue>> =
        searchByCatalogRepository.getByName(catalogName, forWhat, params, filter)
}
