/*
 * Declares metro station reads: all stations of a city, a name search within a city, and stations
 * by id.
 */
package com.quararo.catalogs.metro

import com.core.models.data.metro.MetroStation

import io.reactivex.Single

interface MetroStationRepository {

    fun getByCityId(cityId: Long): List<MetroStation>
    fun findByParams(cityId: Long, query: String): Single<List<MetroStation>>
    fun getByIds(ids: List<Long>): List<MetroStation>
}
