/*
 * Declares how to test one denied action for a city or list all of the city's denied actions.
 */
package com.quararo.catalogs.deniedaction

import com.core.models.data.deniedaction.DeniedAction

interface DeniedActionCheckerInteractor {

    fun checkDeniedAction(cityId: Long, deniedAction: String): Boolean

    fun getDeniedAction(cityId: Long): List<DeniedAction>

}
