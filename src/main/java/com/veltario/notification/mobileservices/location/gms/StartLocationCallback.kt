/*
 * Collects location updates for one request and stores the most precise fix in the interactor. It
 * finishes the lookup after three fixes, or at once when an update has no location.
 */
package com.veltario.notification.mobileservices.location.gms

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.numbers.orMax
import com.veltario.notification.mobileservices.location.LocationCoordinate
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import io.reactivex.SingleEmitter

internal class StartLocationCallback(
        private val emitter: SingleEmitter<LocationCoordinate>,
        private val interactor: GmsLocationInteractor
) : LocationCallback() {

    /**
     * Only non-null fixes are counted. When isSearching turns false, the timeout knows this
     * request has already finished.
     */
    var updatesCounter = 0
    var isSearching = true

    override fun onLocationResult(locationResult: LocationResult) {
        val lastLocation = locationResult.lastLocation
        if (lastLocation != null) {
            updatesCounter++
            if (lastLocation.accuracy < interactor.mostAccuracyLocationCoordinate?.accuracy.orMax()) {
                interactor.mostAccuracyLocationCoordinate = LocationCoordinate(
                        LatLng(lastLocation.latitude.toFloat(), lastLocation.longitude.toFloat()),
                        lastLocation.accuracy
                )
            }
            if (updatesCounter >= 3) {
                isSearching = false
                interactor.fusedLocationProviderClient.removeLocationUpdates(this)
                interactor.mostAccuracyLocationCoordinate?.let { coordinate ->
                    emitter.onSuccess(coordinate)
                } ?: emitter.onError(Exception("LocationResult is null"))
            }
        } else {
            // A result without a location ends the lookup immediately and does not count toward
            // the three fixes.
            emitter.onError(Exception("LocationResult is null"))
        }
    }
}
