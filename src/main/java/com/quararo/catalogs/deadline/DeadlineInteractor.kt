/*
 * Declares how to list deadlines, either by city id or by space city id.
 */
package com.quararo.catalogs.deadline

import com.core.models.data.deadline.Deadline

interface DeadlineInteractor {

    fun getByCityId(cityId: Long): List<Deadline>

    fun getBySpaceCityId(spaceCityId: Long): List<Deadline>

}
