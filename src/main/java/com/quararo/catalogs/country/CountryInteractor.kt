/*
 * Declares country lookups by id, a country code by id, and a name search returning an RxJava
 * Single.
 */
package com.quararo.catalogs.country

import com.core.models.data.country.Country

import io.reactivex.Single

interface CountryInteractor {
    fun getFromCacheById(countryId: Long): Country?
    fun getCodeByCountryId(id: Long): String
    fun findByName(name: String): Single<List<Country>>
}
