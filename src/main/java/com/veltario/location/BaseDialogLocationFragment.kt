/*
 * Base dialog fragment that starts location tracking on request. initLocationManager shows the
 * presenter's enable-geolocation dialog when neither the network nor the GPS provider is on.
 * Otherwise, the first call creates a LocationManager and sets the button to loading. Later calls
 * move to the current location once the Play Services client exists.
 */
package com.veltario.location

import android.content.Context

import com.veltario.basemvp.BaseMvpDialogFragment

abstract class BaseDialogLocationFragment : BaseMvpDialogFragment(), LocationView {
    /**
     * Null until initLocationManager creates it; serviceUnreachable clears it so that the next
     * call builds a new one.
     */
    private var locationManager: LocationManager? = null

    override fun serviceUnreachable() {
        setLocationButtonLoading(false)
        locationManager = null
    }

    protected fun initLocationManager(locationPresenter: com.veltario.location.LocationPresenter) {
        val locationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as android.location.LocationManager

        if (!locationManager.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER) && !locationManager.isProviderEnabled(
                android.location.LocationManager.GPS_PROVIDER
            )
        ) {
            locationPresenter.showEnableGeolocationDialog()
        } else {
            if (this.locationManager == null) {
                setLocationButtonLoading(true)
                this.locationManager = LocationManager(requireContext(), lifecycle, locationPresenter)
            } else if (this.locationManager?.isServiceWorking() == true) {
                moveToCurrentLocation()
            } else {
                setLocationButtonLoading(false)
            }
        }
    }

    abstract fun setLocationButtonLoading(isLoading: Boolean)

    abstract fun moveToCurrentLocation()
}
