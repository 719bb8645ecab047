/*
 * Declares city storage access: a synchronous lookup by id and a name search returned as a Single.
 */
package com.quararo.catalogs.city

import com.core.models.data.city.City
import io.reactivex.Single

interface CityRepository {
    fun getById(id: Long): City?

    fun findByName(name: String): Single<List<City>>
}
