/*
 * Rx contract returning a city's denied action names and a house-number display flag.
 */
package com.quararo.catalogs.deniedaction

import io.reactivex.Single

interface DeniedActionInteractor {

    fun getAllDeniedActionsByCityId(cityId: Long): Single<List<String>>

    fun singleCheckDisplayHouseNumByCityId(cityId: Long): Single<Boolean>

}
