/*
 * Contract for layers that draw a selection marker; select does nothing unless overridden.
 */
package com.quararo.map.delegate.objects.layer

import com.quararo.map.view.MapData
import com.yandex.mapkit.geometry.Point

interface PlaceMark {
    fun select(point: Point, count: Int, data: MapData? = null) {}
}
