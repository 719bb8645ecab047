/*
 * Fragment counterpart of BaseDialogLocationFragment, with the same location flow and a layout
 * resource passed on to BaseMvpFragment.
 */
package com.veltario.location

import android.content.Context

import androidx.annotation.LayoutRes

import com.veltario.basemvp.BaseMvpFragment

abstract class BaseLocationFragment(@LayoutRes layout: Int = 0) : BaseMvpFragment(layout), LocationView {
    private var locationManager: LocationManager? = null

    override fun serviceUnreachable() {
        setLocationButtonLoading(false)
        locationManager = null
    }

    /**
     * If neither the network nor the GPS provider is on, only the enable dialog is shown and no
     * manager is made.
     */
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
                // Adding the observer replays lifecycle events up to the fragment's current state,
                // so a started fragment creates and connects the client at once.
                this.locationManager = LocationManager(requireContext(), lifecycle, locationPresenter)
            } else if (this.locationManager?.isServiceWorking() == true)
                moveToCurrentLocation()
            else
                setLocationButtonLoading(false)
        }
    }

    abstract fun setLocationButtonLoading(isLoading: Boolean)

    abstract fun moveToCurrentLocation()
}
