/*
 * Contract for country data access that CountryInteractorImpl delegates to, implemented over an
 * ObjectBox box.
 */
package com.quararo.catalogs.country

import com.core.models.data.country.Country

import io.reactivex.Single

interface CountryRepository {
    fun getFromCacheById(countryId: Long): Country?
    fun getCodeByCountryId(id: Long): String
    fun findByName(name: String): Single<List<Country>>
}
