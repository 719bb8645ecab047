package com.veltario.filter

import com.core.models.data.coordinates.LatLng

// Formats a polygon vertex as "latitude longitude" for the request
internal object RequestPolygonDotFormatter : (LatLng) -> CharSequence {
    /**
     * Latitude first, then a single space, then longitude.
     */
    override fun invoke(dot: LatLng): CharSequence = "${dot.latitude} ${dot.longitude}"
}
