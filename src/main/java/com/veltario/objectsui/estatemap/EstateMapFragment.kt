/*
 * Shows one estate object on a map, with a title bar, zoom buttons and a my-location button.
 * newInstance puts the estate id into the arguments, and the injector binds it under
 * EstateObjectId so that EstateMapPresenter can resolve it. That presenter then sets the title and
 * the marker through the EstateMapView callbacks. The location flow runs from the button, through
 * the permission request and its result, to initLocationManager, and ends in updateCurrentLocation
 * or connectionFailed. The map view is started and stopped with the fragment's onStart and onStop.
 */
package com.veltario.objectsui.estatemap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentEstateMapBinding
import com.veltario.objectsui.di.EstateObjectId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point

import toothpick.config.Module

class EstateMapFragment : BaseLocationFragment(), EstateMapView {

    @InjectPresenter
    lateinit var presenter: EstateMapPresenter
    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    /**
     * Throws if the argument is missing. The cast to Long succeeds because newInstance stores the
     * id with putLong. The value is first read while the injector builds its module, so arguments
     * must be set before injection.
     */
    private val estateId: Long by lazy {
        (arguments?.get(ESTATE_ID)
                ?: throw NullPointerException("No argument for key [$ESTATE_ID] in ${this::class.java.simpleName}"))
            as Long
    }
    /**
     * Binds through requireView, so it can only be used once onCreateView has returned the layout.
     */
    private val estateMap by bind.stuff { FragmentEstateMapBinding.bind(requireView()) }

    /**
     * Used only to see whether the device has any location providers.
     */
    private val androidLocationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    /**
     * Wraps the primitive id in PrimitiveWrapper and binds it under the EstateObjectId name, so
     * injected classes can tell it apart from other wrapped values.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                val wrapper = PrimitiveWrapper(estateId)
                bind(PrimitiveWrapper::class.java).withName(EstateObjectId::class.java).toInstance(wrapper)
            }
        )
    }


    @ProvidePresenter
    fun providePresenter(): EstateMapPresenter = getScope().getInstance(EstateMapPresenter::class.java)

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = getScope().getInstance(LocationPresenter::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_estate_map, container, false)

    /**
     * Wires the listeners once the view exists. The my-location button is hidden when the device
     * reports no location providers at all.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        with(estateMap) {
            btnZoomIn.setOnClickListener {
                map.zoomIn()
            }
            btnZoomOut.setOnClickListener {
                map.zoomOut()
            }
            btnMyLocation.setOnClickListener {
                requestLocationPermission()
            }
            topBar.setOnNavigationClickListener {
                // Hides the map before the presenter handles the back navigation.
                map.setVisible(false)
                presenter.onBackClick()
            }
            if (androidLocationManager.allProviders.isEmpty()) {
                btnMyLocation.setGone()
            }
        }
    }

    override fun showTitle(title: String) = estateMap.topBar.setTitle(title)

    /**
     * Centers the map on the marker at zoom 13 and clears the old markers before adding the new
     * one, so repeated calls leave exactly one marker.
     */
    override fun showMarker(marker: YandexMapPoint) {
        with(estateMap.map) {
            initialize(MapConfiguration(marker.point, 13.0f))
            removeMarkers()
            addMarkers(listOf(marker))
        }
    }

    override fun fitBounds() = estateMap.map.fitBoundsOfMarkers()

    /**
     * Requests both permissions, one of them, or neither, based on what checkPermission returns
     * for each. When it returns false for both, location starts at once without a request.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(
                    PERMISSIONS_REQUEST_CODE,
                    arrayOf(
                       Manifest.permission.ACCESS_COARSE_LOCATION,
                       Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                getPermission(PERMISSIONS_REQUEST_CODE, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))

            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(PERMISSIONS_REQUEST_CODE, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            else -> initLocationManager(locationPresenter)
        }
    }

    /**
     * Acts only on this fragment's request code. If every permission is granted, location starts.
     * If any is denied, it checks for a permanent denial. An empty result array, as after a
     * cancelled request, matches neither branch, and nothing happens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {

        when (requestCode) {
            PERMISSIONS_REQUEST_CODE -> {
                when {
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        initLocationManager(locationPresenter)
                    }
                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        // If the rationale is not offered for at least one denied permission, the
                        // presenter treats the denial as permanent.
                        if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                        ) {
                            locationPresenter.permissionAlwaysDenied()
                        }
                    }
                }

            }
        }
    }

    /**
     * Moves the current-location dot to the new point, stops the button spinner and swaps in the
     * located icon. The accuracy value is not used here.
     */
    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        estateMap.map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        estateMap.btnMyLocation.setLoading(false)
        estateMap.btnMyLocation.setIcon(R.drawable.ic_near_me, ColorDesc.uiNear)
    }

    override fun connectionFailed() {
        estateMap.btnMyLocation.setLoading(false)
    }

    override fun moveToCurrentLocation() {
        estateMap.map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) = estateMap.btnMyLocation.setLoading(isLoading)

    override fun hideLocation() = estateMap.btnMyLocation.setGone()

    override fun onStart() {
        super.onStart()
        estateMap.map.onStart()
    }

    /**
     * Stops the map before super.onStop, the reverse of the order in onStart.
     */
    override fun onStop() {
        estateMap.map.onStop()
        super.onStop()
    }

    companion object {
        /**
         * Passes the id through the arguments Bundle, which estateId later reads back.
         */
        fun newInstance(id: Long): EstateMapFragment {
            return EstateMapFragment().apply {
                val bundle = Bundle().apply { putLong(ESTATE_ID, id) }
                arguments = bundle
            }
        }

        private const val ESTATE_ID = "ESTATE_ID"

        /**
         * Matched in onRequestPermissionsResult so that the fragment handles only its own
         * permission requests.
         */
        private const val PERMISSIONS_REQUEST_CODE = 66

    }
}
