package com.veltario.objectsui.statisticsgraph

import java.util.Date

/**
 * What the scrolled graph reports to its host: the prices under the centre line and the date there.
 */
interface GraphCallbacks {
    fun updateDistrict(value: Long)
    fun updateCity(value: Long)
    fun updateObject(value: Long)
    fun updateDate(date: Date)
}
