/*
 * Runs once per started request after its delay. If that request's callback is still searching, it
 * stops the updates and settles the lookup from the provider's last known location.
 */
package com.veltario.notification.mobileservices.location.gms

import android.annotation.SuppressLint
import com.talmetec.AnalyticsInteractor
import com.core.models.data.coordinates.LatLng
import com.veltario.notification.analytics.GeolocationAnalyticsEvent
import com.veltario.notification.mobileservices.location.LocationCoordinate
import io.reactivex.SingleEmitter
import java.util.concurrent.TimeoutException

// Falls back to the last known location when updates are still pending
internal class StartLocationTimeoutCallback(
        private val interactor: GmsLocationInteractor,
        private val locationCallback: StartLocationCallback,
        private val emitter: SingleEmitter<LocationCoordinate>
) {
    @SuppressLint("MissingPermission")
    operator fun invoke() {
        // Does nothing when the callback has already received its three fixes.
        if (locationCallback.isSearching) {
            interactor.fusedLocationProviderClient.removeLocationUpdates(locationCallback)
            interactor.fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        if (location != null) {
                            emitter.onSuccess(LocationCoordinate(LatLng(
                                    location.latitude.toFloat(),
                                    location.longitude.toFloat()
                            ), location.accuracy))
                        } else {
                            // The provider returned no last location, so this flag lets the
                            // interactor send its throttled empty-geolocation event.
                            interactor.needToSendEmptyGeolocationEvent.accept(true)
                            emitter.onError(EmptyGeolocationException())
                        }
                    }
                    .addOnFailureListener { error ->
                        AnalyticsInteractor.reportError(GeolocationAnalyticsEvent.GEOLOCATION_TIMEOUT_ERROR, error)
                        // A failed last-location query is reported to analytics and reaches the
                        // subscriber as a TimeoutException, because the updates themselves ran out
                        // of time.
                        emitter.onError(TimeoutException())
                    }
        }
    }

}
