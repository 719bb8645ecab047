/*
 * Implements the office interactor by passing each lookup straight to the office repository,
 * except getCountryId, which chains an office fetch through the city and country catalogs. Only
 * getCountryId uses the cities and countries repositories.
 */
package com.quararo.parsecatalogs.offices

import com.veltario.models.data.offices.OfficeSpace
import com.quararo.parsecatalogs.catalogs.ParseCitiesCatalogRepository
import com.quararo.parsecatalogs.catalogs.ParseCountriesCatalogRepository

import io.reactivex.Single

class OfficeSpaceInteractorImpl(
    private val officeSpaceRepository: OfficeSpaceRepository,
    private val citiesCatalogRepository: ParseCitiesCatalogRepository,
    private val countriesCatalogRepository: ParseCountriesCatalogRepository
) : OfficeSpaceInteractor {

    override fun singleGet(): Single<List<OfficeSpace>> {
        return officeSpaceRepository.getOffices()
    }

    override fun singleGetById(officeId: Long): Single<OfficeSpace> {
        return officeSpaceRepository.getById(officeId)
    }

    /**
     * Returns synchronously from the repository's cache path rather than through a Single, so the
     * caller blocks on the result and gets any failure as a direct return or exception.
     */
    override fun getById(officeId: Long): OfficeSpace {
        return officeSpaceRepository.getByIdFromCache(officeId)
    }

    override fun findByName(name: String): Single<List<OfficeSpace>> {
        return officeSpaceRepository.getFromCacheByName(name)
    }

    override fun getByIds(officeIds: List<Long>): Single<List<OfficeSpace>> {
        return officeSpaceRepository.getByIds(officeIds)
    }

    override fun getByCityId(cityId: Long): List<OfficeSpace> {
        return officeSpaceRepository.getByCityId(cityId)
    }

    override fun getCountryId(officeId: Long): Single<Long> {
        // The catalog lookups run inside map, so they happen only after the office is emitted; if
        // getById errors, they are skipped and the error passes through.
        return singleGetById(officeId)
            .map {
                // Unknown city or country falls back to fixed default ids
                val city = citiesCatalogRepository.getById(it.cityId)
                val countryId = city?.countryId ?: 1L
                // Emits the country's idFromCatalog, not the lookup key: a city whose countryId is
                // 5 yields country 5's idFromCatalog, and a missing city means country 1 is looked
                // up.
                countriesCatalogRepository.getById(countryId)?.idFromCatalog ?: 171L
            }
    }
}
