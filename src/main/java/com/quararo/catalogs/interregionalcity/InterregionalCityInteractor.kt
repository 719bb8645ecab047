/*
 * Declares city operations that return RxJava Singles: search by name, fetch one by id, and a
 * network query by name.
 */
package com.quararo.catalogs.interregionalcity

import com.core.models.data.interregionalcity.InterregionalCity
import io.reactivex.Single

interface InterregionalCityInteractor {

    fun findByName(name: String): Single<List<InterregionalCity>>

    fun getById(id: Long): Single<InterregionalCity>

    fun getFromNetwork(name: String): Single<List<InterregionalCity>>
}
