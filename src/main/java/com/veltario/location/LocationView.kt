/*
 * Declares what the location screen must do: show failures, hide location, request permission, and
 * show position with accuracy.
 */
package com.veltario.location

import com.arellomobile.mvp.MvpView
import com.core.models.data.coordinates.LatLng

interface LocationView: MvpView {
    fun connectionFailed()
    fun hideLocation()
    fun requestLocationPermission()
    fun serviceUnreachable()
    fun updateCurrentLocation(coordinates: LatLng, accuracy: Float)
}
