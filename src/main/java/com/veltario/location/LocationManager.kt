/*
 * Turns fused location updates into CurrentLocationCallback calls for one lifecycle owner;
 * registering as an observer in init is what lets lifecycle events drive it. The Play Services
 * client exists only if availability was SUCCESS on ON_CREATE, and isServiceWorking reports just
 * that. A connection then flows through onConnected into startLocationUpdates. Fixes reach the
 * callback as float coordinates plus accuracy, and problems arrive as onServiceUnreachable or
 * onConnectionFailed.
 */
package com.veltario.location

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper

import androidx.annotation.RequiresPermission
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.core.models.data.coordinates.LatLng
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices

/**
 * Lifecycle-driven location source. ON_CREATE builds the Play Services client, ON_START connects
 * it, onConnected requests updates, ON_PAUSE removes them, ON_RESUME requests them again while
 * connected and ON_STOP disconnects.
 */
class LocationManager(
    private val context: Context,
    lifecycle: Lifecycle,
    private val callback: CurrentLocationCallback
) :
    LifecycleObserver, GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Made on demand by getLocationProvider and dropped in stop, so any call after a stop gets a
     * fresh client.
     */
    private var locationProvider: FusedLocationProviderClient? = null
    /**
     * Stays null when Play Services was unavailable; start and resume then do nothing.
     */
    private var googleApiClient: GoogleApiClient? = null
    private var locationRequest = LocationRequest()

    /**
     * Results with no last location are dropped; the rest are forwarded.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(location: LocationResult) {
            notifyOnNewLocation(location.lastLocation ?: return)
        }
    }

    init {
        lifecycle.addObserver(this)
    }

    private fun getLocationProvider(): FusedLocationProviderClient {
        if (locationProvider == null) {
            locationProvider = LocationServices.getFusedLocationProviderClient(context)
        }
        return locationProvider!!
    }

    /**
     * True once the client is built, even before it connects.
     */
    fun isServiceWorking(): Boolean {
        return googleApiClient != null
    }

    /**
     * connect is asynchronous; onConnected or onConnectionFailed reports the outcome.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        googleApiClient?.connect()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun create() {
        // Any status other than SUCCESS, such as Play Services being missing or out of date,
        // reports onServiceUnreachable and leaves no client.
        when (GoogleApiAvailability.getInstance()
            .isGooglePlayServicesAvailable(context)) {
            ConnectionResult.SUCCESS -> {
                createGoogleApiClient()
            }
            else -> {
                callback.onServiceUnreachable()
            }
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        // This is false before onConnected, so the first request comes from onConnected rather
        // than from here.
        if (googleApiClient?.isConnected == true) {
            startLocationUpdates()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun pause() {
        getLocationProvider().removeLocationUpdates(locationCallback)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        googleApiClient?.disconnect()
        locationProvider = null
    }

    private fun createGoogleApiClient() {
        googleApiClient = GoogleApiClient.Builder(context)
            .addConnectionCallbacks(this)
            .addOnConnectionFailedListener(this)
            .addApi(LocationServices.API)
            .build()
    }

    /**
     * Requests updates only when both fine and coarse permissions are granted; otherwise it
     * returns silently and the callback hears nothing. Updates arrive on the looper of the thread
     * that makes the request.
     */
    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private fun startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED &&
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getLocationProvider().requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.myLooper()
            )
        }
    }

    override fun onConnectionFailed(connectionResult: ConnectionResult) {
        callback.onConnectionFailed()
    }

    override fun onConnectionSuspended(code: Int) {
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    override fun onConnected(bundle: Bundle?) {
        // Reapplied on each connection: a 600 ms interval, a 600 ms fastest interval, and high
        // accuracy.
        locationRequest.apply {
            interval = 600L
            fastestInterval = 600L
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }

        startLocationUpdates()
    }

    /**
     * Coordinates narrow from Double to Float. Near 55 degrees a Float step is 2^-18, about 3.8e-6
     * degrees, or roughly 0.4 m of latitude.
     */
    private fun notifyOnNewLocation(location: Location) {
        callback.onNewLocation(
            LatLng(location.latitude.toFloat(), location.longitude.toFloat()),
            location.accuracy
        )
    }
}
