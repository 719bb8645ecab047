/*
 * Pairs a LatLng point with an accuracy value for location results.
 */
package com.veltario.notification.mobileservices.location

import com.core.models.data.coordinates.LatLng

data class LocationCoordinate(
    val latLng: LatLng,
    val accuracy: Float,
)
