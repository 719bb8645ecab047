/*
 * Forwards city lookups and paginated city search to ParseCitiesCatalogRepository unchanged, so
 * every result, null and error comes straight from that repository.
 */
package com.quararo.parsecatalogs.city

import com.core.models.data.city.CitySpace
import com.core.models.data.city.SearchCitySpace
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.city.SearchCity
import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import io.reactivex.Single

class CitySpaceInteractor(
    private val parseCitiesCatalogRepository: ParseCitiesCatalogRepository
) {

    /**
     * The nullable result passes through as is, while singleById gives the Single form of the same
     * lookup by id.
     */
    fun getById(id: Long): CitySpace? = parseCitiesCatalogRepository.getById(id)

    fun singleById(id: Long): Single<CitySpace> = parseCitiesCatalogRepository.singleById(id)

    fun searchCities(office: Long, paginationParams: PaginationParams): Single<List<SearchCity>> {
        return parseCitiesCatalogRepository.searchCities(office, paginationParams)
    }

    fun getSearchCitiesById(id: Long): SearchCitySpace? =
        parseCitiesCatalogRepository.getSearchCitiesById(id)
}
