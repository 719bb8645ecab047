/*
 * Receives location fixes as float coordinates with an accuracy value, plus the failure signals
 * that LocationManager raises.
 */
package com.veltario.location

import com.core.models.data.coordinates.LatLng

interface CurrentLocationCallback {
    fun onNewLocation(coordinates: LatLng, accuracy: Float)
    fun onConnectionFailed()
    fun onServiceUnreachable()
}
