/*
 * Converts a core LatLng into a MapKit Point as doubles, with latitude before longitude.
 */
package com.dorroro.address.data

import com.core.models.data.coordinates.LatLng
import com.yandex.mapkit.geometry.Point

fun LatLng.toPoint(): Point {
    return Point(this.latitude.toDouble(), this.longitude.toDouble())
}
