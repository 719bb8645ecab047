/*
 * Shows one estate object on a map. The fragment builds its arguments Bundle, binds the estate id
 * into its injection scope, and gets both an estate presenter and a location presenter from that
 * scope. The EstateMapView callbacks set the title, place the marker with an optional radius
 * circle, and update the my-location button. Tapping that button starts the permission flow. Its
 * result either starts location updates through the location presenter or reports a permanent
 * denial to it. Binding and map calls need the view to exist, so they run from onActivityCreated
 * onward.
 */
package com.veltario.objectsui.estatemapold

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.location.LocationManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import client.veltario.com.android.toothpick.injector.ToothpickInjector
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.arg
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.numbers.isNotNullOrBlank
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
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

    companion object {
        private const val ESTATE_ID = "ESTATE_ID"
        private const val SHOULD_SHOW_ID = "SHOULD_SHOW_ID"
        private const val ESTATE_CHARACTERISTIC = "ESTATE_CHARACTERISTIC"

        /**
         * Puts every Arguments field into the Bundle under the companion keys. The id,
         * shouldShowId and estateCharacteristic delegates below read them back, so the keys and
         * types must match on both sides.
         */
        fun newInstance(arguments: Arguments): EstateMapFragment {
            return EstateMapFragment().apply {
                this.arguments = Bundle().apply {
                    putLong(ESTATE_ID, arguments.id)
                    putBoolean(SHOULD_SHOW_ID, arguments.shouldShowId)
                    putString(ESTATE_CHARACTERISTIC, arguments.estateCharacteristic)
                }
            }
        }

        /**
         * Shared by requestLocationPermission and onRequestPermissionsResult; results carrying any
         * other request code are ignored.
         */
        const val REQUEST_CODE = 66
    }

    /**
     * Because of the defaults, Arguments(42) has a blank characteristic and shouldShowId false, so
     * showTitle shows the ticket-id title.
     */
    data class Arguments(
        val id: Long,
        val shouldShowId: Boolean = false,
        val estateCharacteristic: String = String.empty()
    )

    @InjectPresenter
    lateinit var presenter: EstateMapPresenter

    @ProvidePresenter
    fun providePresenter(): EstateMapPresenter =
        scope.getInstance(EstateMapPresenter::class.java)

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter =
        scope.getInstance(LocationPresenter::class.java)

    /**
     * Binds the estate id under the EstateObjectId name so that objects from this scope, such as
     * the presenters, can receive it. Reading id here needs the Bundle built by newInstance.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(EstateObjectId::class.java)
                .toInstance(PrimitiveWrapper(id))
        })
    }

    private val id: Long by arg(ESTATE_ID)
    private val shouldShowId: Boolean by arg(SHOULD_SHOW_ID)
    private val estateCharacteristic: String by arg(ESTATE_CHARACTERISTIC)
    /**
     * The binding is created from requireView(), so using estateMap before onCreateView has
     * returned a view throws.
     */
    private val estateMap by bind.stuff {
        FragmentEstateMapBinding.bind(requireView())
    }

    /**
     * Resolved lazily on first use in onActivityCreated, when the fragment is attached to a
     * context.
     */
    private val androidLocationManager: LocationManager by lazy {
        requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    override fun onStart() {
        super.onStart()
        // The map starts after the fragment and stops before it in onStop, so the map's lifecycle
        // stays nested inside the fragment's.
        estateMap.map.onStart()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_estate_map, container, false)
    }

    override fun onStop() {
        estateMap.map.onStop()
        super.onStop()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        with(estateMap) {
            btnZoomIn.setOnClickListener { map.zoomIn() }
            btnZoomOut.setOnClickListener { map.zoomOut() }
            btnMyLocation.setOnClickListener { requestLocationPermission() }

            // Hides the map first, then lets the presenter handle back navigation.
            topBar.setOnNavigationClickListener {
                map.setVisible(false)
                presenter.onBackClick()
            }

            // If the device has no location providers, the my-location button is removed.
            if (androidLocationManager.allProviders.isEmpty()) {
                btnMyLocation.setGone()
            }
        }
    }

    override fun showTitle(title: String) {
        with(estateMap.topBar) {
            // The first match wins. A non-blank characteristic is shown as it is. Otherwise id 42
            // is formatted with shared_id when shouldShowId is true, or passed as the string "42"
            // to shared_ticket_id when it is false.
            when {
                estateCharacteristic.isNotNullOrBlank() -> setTitle(estateCharacteristic)
                shouldShowId -> setTitle(getString(R.string.shared_id, this@EstateMapFragment.id))
                !shouldShowId -> setTitle(getString(R.string.shared_ticket_id, this@EstateMapFragment.id.toString()))
            }
        }
    }

    override fun showMarker(marker: YandexMapPoint, radius: Float?) {
        estateMap.map.apply {
            // Re-initializes the map centred on the marker at zoom 13 and clears old markers, so
            // repeated calls show only the latest marker.
            initialize(MapConfiguration(startPoint = marker.point, startZoom = 13F))
            removeMarkers()
            // A null or zero radius skips the circle. A radius of 500 draws a circle of radius 500
            // around the marker before the marker itself is added.
            radius?.also {
                if (!it.isNullOrZero()) {
                    drawCircle(marker.point, it)
                    showCircle(false, it)
                }
            }
            addMarkers(points = listOf(marker))
        }
    }

    override fun fitBounds() {
        estateMap.map.fitBoundsOfMarkers()
    }

    override fun requestLocationPermission() {
        // Requests whichever permissions checkPermission returns true for, both together when it
        // returns true for both. Only when it returns false for both does location tracking start
        // directly through initLocationManager.
        when {
            checkPermission(ACCESS_COARSE_LOCATION) && checkPermission(ACCESS_FINE_LOCATION) -> {
                getPermission(REQUEST_CODE, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
            }
            checkPermission(ACCESS_COARSE_LOCATION) -> getPermission(
                REQUEST_CODE,
                ACCESS_COARSE_LOCATION
            )
            checkPermission(ACCESS_FINE_LOCATION) -> getPermission(
                REQUEST_CODE,
                ACCESS_FINE_LOCATION
            )
            else -> initLocationManager(locationPresenter)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode != REQUEST_CODE) return

        // Location starts only if every requested permission was granted. An empty result array,
        // as when the request is interrupted, counts as not granted.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            initLocationManager(locationPresenter)
            return
        }

        // Denied without a rationale to show means the user chose "don't ask again"
        val permanentDeniedAction = getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()

        // An ordinary denial does nothing more; only a permanent denial is reported to the
        // location presenter.
        if (permanentDeniedAction) {
            locationPresenter.permissionAlwaysDenied()
        }
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        with(estateMap) {
            // Converts LatLng to a MapKit Point in latitude, longitude order, then clears the
            // button's loading state and restores its icon.
            map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
            btnMyLocation.apply {
                setLoading(false)
                setIcon(R.drawable.ic_near_me, ColorDesc.uiNear)
            }
        }
    }

    /**
     * Only clears the loading state; the button stays visible, so it can be tapped again.
     */
    override fun connectionFailed() {
        estateMap.btnMyLocation.setLoading(false)
    }

    override fun moveToCurrentLocation() {
        estateMap.map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        estateMap.btnMyLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        estateMap.btnMyLocation.setGone()
    }
}
