package com.veltario.selectarea

import com.core.models.data.coordinates.LatLng

/**
 * The shape the area selection screen shows: a polygon drawn by hand, the area around the user
 * built from the near-me settings, or nothing yet.
 */
sealed class PolygonStates {
    data class Polygon(val coordinates: List<LatLng>) : PolygonStates()
    data class AreaNearWithMe(val coordinates: List<LatLng>) : PolygonStates()
    object EmptyPolygon : PolygonStates()
}
