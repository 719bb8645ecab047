/*
 * Gets one device coordinate from the fused location provider as an Rx Single. getCurrentLocation
 * checks location settings for a low-power request and a high-accuracy request together, then
 * starts both. If the settings need a resolution, it retries with the low-power request alone.
 * Each started request gets a StartLocationCallback and a 20-second StartLocationTimeoutCallback,
 * and both of these share this instance's best coordinate and its empty-geolocation relay.
 */
package com.veltario.notification.mobileservices.location.gms

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.veltario.notification.analytics.GeolocationAnalyticsEvent
import com.veltario.notification.mobileservices.location.LocationCoordinate
import com.quararo.catalogs.city.CityRepository
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.SettingsClient
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GmsLocationInteractor(
        internal val fusedLocationProviderClient: FusedLocationProviderClient,
        private val locationSettings: SettingsClient,
        private val cityRepository: CityRepository,
        private val schedulers: SchedulersProvider,
) {

    /**
     * The timeout path raises this when no last location exists. It starts false, so the
     * subscriber below sends nothing when the instance is created.
     */
    internal val needToSendEmptyGeolocationEvent = BehaviorRelay.createDefault(false)
    /**
     * Holds the best fix seen so far across all requests of one lookup; a lower accuracy value
     * wins. It is cleared before each lookup starts its requests.
     */
    internal var mostAccuracyLocationCoordinate: LocationCoordinate? = null

    init {
        // throttleFirst passes the first value and drops the rest for two seconds, so a burst of
        // empty results sends one analytics event.
        needToSendEmptyGeolocationEvent
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe { needToSend ->
                    if (needToSend) {
                        AnalyticsInteractor.sendEvent(GeolocationAnalyticsEvent.EMPTY_GEOLOCATION_ERROR)
                    }
                }
    }

    fun getCurrentLocation(): Single<LocationCoordinate> {
        return getCurrentLocation(
                getLowPowerRequestLocation(),
                getHighAccuracyRequestLocation()
        )
                .onErrorResumeNext { error ->
                    error.reportError(GmsLocationEvent.GMS_LOCATION_ERROR_WITH_HIGH_ACCURACY)
                    // Only a RESOLUTION_REQUIRED settings failure triggers a retry, using the
                    // low-power request alone; any other error passes through unchanged.
                    if (error is ApiException && error.statusCode == CommonStatusCodes.RESOLUTION_REQUIRED) {
                        GmsLocationEvent.GMS_LOCATION_START_LOW_ACCURACY.sendToAnalytic()
                        getCurrentLocation(getLowPowerRequestLocation())
                    } else {
                        Single.error(error)
                    }
                }
                .doOnError {
                    // This runs only on the error that finally reaches the subscriber. The first
                    // failure is reported under the high-accuracy event and the final one under
                    // the low-accuracy event.
                    Timber.e(it)
                    it.reportError(GmsLocationEvent.GMS_LOCATION_ERROR_WITH_LOW_ACCURACY)
                }
                .doOnSubscribe {
                    GmsLocationEvent.GMS_LOCATION_START_HIGH_ACCURACY.sendToAnalytic()
                }
    }

    @SuppressLint("MissingPermission")
    private fun getCurrentLocation(
            vararg requests: LocationRequest
    ): Single<LocationCoordinate> {
        // Whichever started request first succeeds or fails settles the Single, because a
        // SingleEmitter takes one terminal event.
        return Single.create { emitter ->
            val settingsBuilder = LocationSettingsRequest.Builder()
            requests.forEach {
                settingsBuilder.addLocationRequest(it)
            }
            // All requests go into one settings check, so if the settings cannot satisfy them the
            // lookup fails before any request starts.
            locationSettings.checkLocationSettings(
                    settingsBuilder
                            .setAlwaysShow(true)
                            .build()
            ).addOnSuccessListener {
                mostAccuracyLocationCoordinate = null
                requests.forEach {
                    startLocation(emitter, it)
                }
            }.addOnFailureListener { emitter.tryOnError(it) }
        }
    }

    private fun getLowPowerRequestLocation(): LocationRequest {
        return LocationRequest.create().apply {
            // The request asks for up to three updates about every half second, and the callback
            // stops after its third fix.
            interval = 500L
            fastestInterval = 500L
            numUpdates = 3
            priority = LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY
        }
    }

    private fun getHighAccuracyRequestLocation(): LocationRequest {
        return LocationRequest.create().apply {
            interval = 500L
            fastestInterval = 500L
            numUpdates = 3
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    @SuppressLint("MissingPermission")
    private fun startLocation(
            emitter: SingleEmitter<LocationCoordinate>,
            locationRequest: LocationRequest
    ) {
        // Updates, the timeout and the last-location listeners all run on the main looper, so they
        // do not run concurrently with each other.
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)

        val callback = StartLocationCallback(emitter, this)

        val callbackTimeout = StartLocationTimeoutCallback(
                this,
                callback,
                emitter
        )

        fusedLocationProviderClient.requestLocationUpdates(
                locationRequest, callback, mainLooper
        )
        // After 20 seconds the timeout acts only if this request's callback is still searching.
        // The post is never cancelled.
        handler.postDelayed({
            callbackTimeout.invoke()
        }, 20 * 1000L)
    }

    companion object

}
