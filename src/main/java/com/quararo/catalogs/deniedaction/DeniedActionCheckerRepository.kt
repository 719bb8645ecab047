/*
 * Data-layer contract to test or list a city's denied actions.
 */
package com.quararo.catalogs.deniedaction

import com.core.models.data.deniedaction.DeniedAction

interface DeniedActionCheckerRepository {

    fun checkDeniedAction(cityId: Long, deniedAction: String): Boolean

    fun getDeniedAction(cityId: Long): List<DeniedAction>

}
