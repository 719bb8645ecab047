/*
 * Camera contract: fit the view to the marker bounds under an optional zoom cap, or move to an
 * optional point and zoom with a default 0.3 animation duration.
 */
package com.quararo.map.view

import com.yandex.mapkit.geometry.Point

@Suppress("LongParameterList")
interface MapInterface {

    fun fitBoundsOfMarkers(
        maxZoom: Float? = null,
        withExtraZoom: Boolean = false
    )

    fun move(
        point: Point? = null,
        zoom: Float? = null,
        durationAnimation: Float = 0.3f
    )

    companion object
}
