/*
 * Passes every country call straight to the injected CountryRepository and adds no logic, caching
 * or thread switching. Results and errors, including the failure for an unknown id, come unchanged
 * from the repository.
 */
package com.quararo.catalogs.country

import com.core.models.data.country.Country

import io.reactivex.Single

class CountryInteractorImpl(private val countryRepository: CountryRepository) : CountryInteractor {

    override fun getCodeByCountryId(id: Long): String = countryRepository.getCodeByCountryId(id)

    override fun findByName(name: String): Single<List<Country>> = countryRepository.findByName(name)

    override fun getFromCacheById(countryId: Long): Country? = countryRepository.getFromCacheById(countryId)


}
