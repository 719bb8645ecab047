/*
 * Shows a cottage village's position on a map with back, zoom and current-location controls. The
 * village id arrives in the fragment arguments, is read lazily and is bound into the Toothpick
 * scope under the CottageVillageId name. Both presenters are resolved from that scope and then
 * assigned by the presenters binder. The location button leads through the permission check and
 * its result to initLocationManager. The view methods updateCurrentLocation, connectionFailed,
 * setLocationButtonLoading and hideLocation then update the button and map. onStart and onStop
 * forward the lifecycle to the map view.
 */
package com.veltario.objectsui.cottagevillageold.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.models.data.coordinates.LatLng
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewComplexMapBinding
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.ui.MapView
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point

import toothpick.config.Module

class CottageVillageMapFragment : BaseLocationFragment(), CottageVillageMapView {

    companion object {
        private const val COTTAGE_VILLAGE_ID = "COTTAGE_VILLAGE_ID"
        /**
         * Tags the location permission request, so onRequestPermissionsResult reacts only to its
         * own result.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 66
        /**
         * Stores the id in the arguments bundle, which the framework keeps when the fragment is
         * recreated.
         */
        fun newInstance(villageId: Long): CottageVillageMapFragment {
            val fragment = CottageVillageMapFragment()
            val bundle = Bundle()
            bundle.putLong(COTTAGE_VILLAGE_ID, villageId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * This same map view is also reached as binding.map in updateCurrentLocation.
     */
    private val map: MapView by bind(R.id.map)

    /**
     * Evaluated on first access, for example when the injector module below is built. A fragment
     * created without newInstance has no such argument and throws here.
     */
    private val cottageVillageId: Long by lazy {
        arguments?.get(COTTAGE_VILLAGE_ID) as Long? ?: throw NullPointerException(
            "No argument for key [$COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}"
        )
    }

    /**
     * Assigned by the presenters binder from providePresenter. Because it is lateinit, reading it
     * before that throws.
     */
    lateinit var presenter: CottageVillageMapPresenter

    fun providePresenter(): CottageVillageMapPresenter =
        scope.getInstance(CottageVillageMapPresenter::class.java)

    lateinit var locationPresenter: LocationPresenter

    fun provideLocationPresenter(): LocationPresenter =
            scope.getInstance(LocationPresenter::class.java)


    /**
     * Makes the village id injectable: anything resolved from this scope can request a
     * PrimitiveWrapper qualified by CottageVillageId.
     */
    override val injector = ToothpickInjector {
            installModules(Module().apply {
                bind(PrimitiveWrapper::class.java)
                    .withName(CottageVillageId::class.java)
                    .toInstance(PrimitiveWrapper(cottageVillageId))
            })
        }

    /**
     * Built from requireView, so it may only be read once onCreateView has returned the inflated
     * layout.
     */
    private val cottageVillageMapBinding: FragmentNewComplexMapBinding by bind.stuff {
        FragmentNewComplexMapBinding.bind(requireView())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_new_complex_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = cottageVillageMapBinding
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            topBar.setOnNavigationClickListener {
                // The map is hidden before the presenter handles back navigation.
                map.setVisible(false)
                presenter.onBackClick()
            }
            btnZoomIn.setOnClickListener {
                map.zoomIn()
            }
            btnZoomOut.setOnClickListener {
                map.zoomOut()
            }
            btnLocation.setOnClickListener {
                requestLocationPermission()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no location providers on the device, no position can be obtained, so the location
        // button is removed.
        val androidLocationManager = getAndroidLocationManager()
        if (androidLocationManager.allProviders.isEmpty()) {
            cottageVillageMapBinding.btnLocation.setGone()
        }
    }

    /**
     * Branches on what checkPermission reports for each location permission. When it is true for
     * both, both are requested; when true for one, only that one is requested. When it is false
     * for both, location starts at once through initLocationManager.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) && checkPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) ->
                this.getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                )
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                this.getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION)
                )
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                this.getPermission(
                    LOCATION_PERMISSION_REQUEST_CODE,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )
            else -> initLocationManager(locationPresenter)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                when {
                    // Every result must be granted. An empty array, as for an interrupted request,
                    // matches neither branch and does nothing. For grants [GRANTED, DENIED] the
                    // second branch runs, and a denial that is not permanent is ignored.
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } ->
                        initLocationManager(locationPresenter)
                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        // The presenter is told of a permanent denial when rationale is not to be
                        // shown for a denied permission.
                        if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                        ) {
                            locationPresenter.permissionAlwaysDenied()
                        }
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The map starts after the fragment and stops before it, so it runs only while the
        // fragment is started.
        map.onStart()
    }

    override fun onStop() {
        map.onStop()
        super.onStop()
    }

    override fun showTitle(title: String) {
        cottageVillageMapBinding.topBar.setTitle(title)
    }

    private fun getAndroidLocationManager(): LocationManager {
        return requireContext().getSystemService(
            Context.LOCATION_SERVICE
        ) as LocationManager

    }

    override fun initializeMap(configuration: MapConfiguration) {
        map.initialize(configuration)
    }

    /**
     * Clears earlier markers so only this one remains, then fits the camera to it.
     */
    override fun showMarker(marker: YandexMapPoint) {
        map.removeMarkers()
        map.addMarkers(listOf(marker))
        map.fitBoundsOfMarkers()
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        // Converts the app's LatLng to a MapKit Point, then ends the button's loading state and
        // switches it to the filled icon.
        cottageVillageMapBinding.map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        cottageVillageMapBinding.btnLocation.apply {
            setLoading(false)
            setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
        }
    }

    override fun connectionFailed() {
        // Only the loading state ends; the icon is left as it was.
        cottageVillageMapBinding.btnLocation.setLoading(false)
    }

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        cottageVillageMapBinding.btnLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        cottageVillageMapBinding.btnLocation.setGone()
    }
}
