/*
 * Holds the start position and zoom, plus mutable zoom bounds defaulting to 10 and 19.
 */
package com.quararo.map.view

import com.yandex.mapkit.geometry.Point

data class MapConfiguration(
    val startPoint: Point = Point(),
    val startZoom: Float = 10f,
    var minZoom: Float = 10.0f,
    var maxZoom: Float = 19.0f
)
