/*
 * Declares metro station lookups by city, by name search within a city, and by ids.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStation

import io.reactivex.Single

interface MetroStationInteractor {

    fun getIdsByCityId(cityId: Long): List<Long>
    fun findByParams(cityId: Long, query: String): Single<List<MetroStation>>
    fun getByIds(ids: List<Long>): List<MetroStation>
}
