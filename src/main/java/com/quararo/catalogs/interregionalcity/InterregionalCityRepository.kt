/*
 * Data-access contract for interregional cities, with RxJava Singles for name search, lookup by id
 * and a network name query.
 */
package com.quararo.catalogs.interregionalcity

import com.core.models.data.interregionalcity.InterregionalCity
import io.reactivex.Single

interface InterregionalCityRepository {

    fun findByName(name: String): Single<List<InterregionalCity>>

    fun getById(id: Long): Single<InterregionalCity>

    fun getFromNetwork(name: String): Single<List<InterregionalCity>>
}
