/*
 * Declares city access for callers: lookup by id, a deferred lookup, a name search and a country
 * code derived from a city id.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.City
import io.reactivex.Single

interface CityInteractor {
    fun getById(id: Long): City?
    fun singleGetById(id: Long): Single<City?>
    fun findByName(name: String): Single<List<City>>
    fun getCountryCodeByCityId(cityId: Long?): String
}
