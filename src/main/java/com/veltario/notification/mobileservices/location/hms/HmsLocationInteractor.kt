/*
 * Gets the user's current position from the HMS fused location provider and returns it as an Rx
 * Single. The public getCurrentLocation puts a balanced and a high-accuracy request through one
 * settings check and starts updates for both. If that attempt fails with one specific
 * ApiException, it retries with the balanced request alone. Every started request collects fixes
 * into the shared mostAccuracyLocationCoordinate and completes the emitter after three of them. A
 * 30-second main-thread timer falls back to the provider's last known location.
 */
package com.veltario.notification.mobileservices.location.hms

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import com.talmetec.AnalyticsInteractor
import com.talmetec.reportError
import com.talmetec.sendToAnalytic
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orMax
import com.veltario.notification.analytics.GeolocationAnalyticsEvent
import com.veltario.notification.mobileservices.location.LocationCoordinate
import com.veltario.notification.mobileservices.location.gms.EmptyGeolocationException
import com.veltario.notification.mobileservices.location.gms.GmsLocationEvent
import com.quararo.catalogs.city.CityRepository
import com.google.android.gms.common.api.ApiException
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationCallback
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationResult
import com.huawei.hms.location.LocationSettingsRequest
import com.huawei.hms.location.SettingsClient
import io.reactivex.Single
import io.reactivex.SingleEmitter
import timber.log.Timber
import java.util.concurrent.TimeoutException

/**
 * Получение геопозиции пользователя с помощью HMS
 */
class HmsLocationInteractor(
    private val schedulers: SchedulersProvider,
    private val cityRepository: CityRepository,
    /**
     * провайдер геопозиции
     */
    internal val fusedLocationProviderClient: FusedLocationProviderClient,
    /**
     * Сервис настроек геопозиции
     */
    private val locationSettings: SettingsClient,
) {

    /**
     * промежуточное хранение самой точной полученной геолокации
     */
    internal var mostAccuracyLocationCoordinate: LocationCoordinate? = null

    /**
     * Subscribing sends the start event. Any error from the combined attempt is first reported
     * under the high-accuracy event. Errors that remain after the optional retry are logged and
     * reported again before they reach the subscriber.
     */
    fun getCurrentLocation(): Single<LocationCoordinate> =
        getCurrentLocation(getLowPowerRequestLocation(), getHighAccuracyRequestLocation())
            .onErrorResumeNext { error: Throwable ->
                error.reportError(GmsLocationEvent.GMS_LOCATION_ERROR_WITH_HIGH_ACCURACY)

                // Only status code 6 starts a retry with the balanced request alone. Every other
                // failure is passed on unchanged.
                if (error is ApiException && error.statusCode == 6) {
                    GmsLocationEvent.GMS_LOCATION_START_LOW_ACCURACY.sendToAnalytic()
                    getCurrentLocation(getLowPowerRequestLocation())
                } else {
                    Single.error(error)
                }
            }
            .doOnError { e ->
                Timber.e(e)
                e.reportError(HmsLocationEvent.HMS_LOCATION_ERROR)
            }
            .doOnSubscribe { HmsLocationEvent.HMS_LOCATION_START.sendToAnalytic() }

    /**
     * All given requests go into a single settings check. If that check fails, the Single fails
     * through tryOnError and no updates are started.
     */
    private fun getCurrentLocation(vararg requests: LocationRequest): Single<LocationCoordinate> =
        Single.create<LocationCoordinate> { emitter ->
            val builder = LocationSettingsRequest.Builder().apply {
                requests.forEach { request -> addLocationRequest(request) }
            }.setAlwaysShow(true)

            locationSettings.checkLocationSettings(builder.build())
                .addOnSuccessListener {
                    // All location settings are satisfied. The client can initialize
                    // location requests here.
                    mostAccuracyLocationCoordinate = null

                    // The stored best fix is cleared just before this line, so a coordinate from
                    // an earlier call cannot be emitted. Each request then runs its own updates
                    // and timer while sharing that field, and whichever reaches three fixes first
                    // completes the emitter.
                    requests.forEach { startLocation(emitter, it) }
                }
                .addOnFailureListener { emitter.tryOnError(it) }
        }

    /**
     * Asks for at most three updates, 500 ms apart, which matches the three-fix threshold in
     * startLocation.
     */
    @SuppressLint("MissingPermission")
    private fun getLowPowerRequestLocation(): LocationRequest =
        LocationRequest().apply {
            interval = 500
            fastestInterval = 500
            numUpdates = 3
            // сбалансированная точность и энергопотребление
            priority = 102
        }

    /**
     * Matches the balanced request in everything but priority, so it also stops after three
     * updates.
     */
    @SuppressLint("MissingPermission")
    private fun getHighAccuracyRequestLocation(): LocationRequest =
        LocationRequest().apply {
            interval = 500
            fastestInterval = 500
            numUpdates = 3
            // высокая точность
            priority = 100
        }

    /**
     * Location callbacks and the timeout both run on the main looper, so isSearching and
     * updatesCounter are only touched from that thread.
     */
    private fun startLocation(emitter: SingleEmitter<LocationCoordinate>, locationRequest: LocationRequest) {
        val looper = Looper.getMainLooper()
        val handler = Handler(looper)
        var isSearching = true
        var updatesCounter = 0

        @SuppressLint("MissingPermission")
        val locationCallback: LocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                super.onLocationResult(locationResult)
                val callback = this
                // Only non-null fixes count toward the limit. A result without lastLocation fails
                // the emitter at once.
                locationResult.lastLocation?.run {
                    updatesCounter++

                    // Сохраняем самое точное значение для геолокации
                    if (accuracy < mostAccuracyLocationCoordinate?.accuracy.orMax())
                        // A fix replaces the stored one only when its accuracy value is smaller,
                        // and orMax supplies the comparison value while nothing is stored. For
                        // example, fixes with accuracy 40, 25 and 30 leave 25 stored.
                        mostAccuracyLocationCoordinate = LocationCoordinate(
                            LatLng(
                                latitude = latitude.toFloat(),
                                longitude = longitude.toFloat()
                            ),
                            accuracy = accuracy
                        )

                    // On the third counted fix the search stops. Clearing isSearching makes the
                    // pending timeout do nothing.
                    if (updatesCounter >= 3) {
                        isSearching = false

                        fusedLocationProviderClient.removeLocationUpdates(callback)

                        mostAccuracyLocationCoordinate?.let { coordinate ->
                            emitter.onSuccess(coordinate)
                            // Because run and let are inline, this return leaves onLocationResult,
                            // so the error below is emitted only when nothing has been stored.
                            return
                        }
                        emitter.onError(Exception("LocationResult is null"))
                    }
                    // With fewer than three fixes so far, the callback waits for more and does not
                    // touch the emitter.
                    return
                }
                // Если не удалось получить данные геолокации, то возвращаем ошибку
                emitter.onError(Exception("LocationResult is null"))
            }
        }

        // Обратный вызов от отмены запроса геопозиции после истечения времени ожидания
        val timeoutCallback: () -> Unit = {
            if (isSearching) {
                // Runs only if three fixes did not arrive in time. It stops the updates and uses
                // the provider's last known location instead.
                fusedLocationProviderClient.removeLocationUpdates(locationCallback)
                fusedLocationProviderClient.lastLocation
                    .addOnSuccessListener { location ->
                        location?.run {
                            emitter.onSuccess(
                                LocationCoordinate(
                                    LatLng(
                                        latitude = latitude.toFloat(),
                                        longitude = longitude.toFloat()
                                    ),
                                    accuracy = accuracy
                                )
                            )
                            return@addOnSuccessListener
                        }
                        // A lookup that succeeds with no location fails with
                        // EmptyGeolocationException. A failed lookup is reported and surfaces as a
                        // TimeoutException.
                        emitter.onError(EmptyGeolocationException())
                    }
                    .addOnFailureListener { exception ->
                        AnalyticsInteractor.reportError(GeolocationAnalyticsEvent.GEOLOCATION_TIMEOUT_ERROR, exception)
                        emitter.onError(TimeoutException())
                    }
            }
        }

        @SuppressLint("MissingPermission")
        fusedLocationProviderClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            looper
        )

        // Fires 30,000 ms (30 s) after updates are requested. It is never cancelled, so
        // isSearching alone decides whether it acts.
        handler.postDelayed({ timeoutCallback.invoke() }, 30_000L)
    }

    companion object

}
