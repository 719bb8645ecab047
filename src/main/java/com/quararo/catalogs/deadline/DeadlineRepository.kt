/*
 * Declares how to load a city's deadlines, giving null when there are none.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.Deadlines

interface DeadlineRepository {

    fun getByCityId(cityId: Long): Deadlines?

}
