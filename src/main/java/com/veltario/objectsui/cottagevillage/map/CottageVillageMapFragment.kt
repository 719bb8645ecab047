/*
 * Shows a cottage village's named points on a map, with zoom buttons and a current-location
 * button. The factory method stores the village id, name and points in the arguments. Those are
 * read lazily and bound into the injection module, and both presenters are resolved from that
 * scope. The presenters drive the screen through the view callbacks: title, map configuration,
 * markers and location state. The location button starts the permission flow, which ends in
 * initLocationManager with locationPresenter. Map start and stop are forwarded from the fragment
 * lifecycle.
 */
package com.veltario.objectsui.cottagevillage.map

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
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
import com.veltario.objectsui.databinding.FragmentNewComplexMapBinding
import com.veltario.objectsui.di.CottageVillageCoordinates
import com.veltario.objectsui.di.CottageVillageId
import com.veltario.objectsui.di.CottageVillageName
import com.veltario.objectsui.toPoint
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.ui.MapView
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import toothpick.config.Module
import com.core.models.data.coordinates.LatLng as Coords

class CottageVillageMapFragment : BaseLocationFragment(), CottageVillageMapView {

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @InjectPresenter
    lateinit var presenter: CottageVillageMapPresenter

    /**
     * Called by the presenters binder when the MVP library needs a new instance. The instance
     * comes from the injection scope, so the scope must already hold the argument bindings.
     */
    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter {
        return scope.getInstance(LocationPresenter::class.java)
    }

    @ProvidePresenter
    fun providePresenter(): CottageVillageMapPresenter {
        return scope.getInstance(CottageVillageMapPresenter::class.java)
    }

    private val map: MapView by bind(R.id.map)

    /**
     * Throws NullPointerException if the key is absent and ClassCastException if the value is not
     * a Long. newInstance always stores it.
     */
    private val cottageVillageId: Long
            by lazy {
                (arguments?.get(COTTAGE_VILLAGE_ID)
                        ?: throw NullPointerException("No argument for key [$COTTAGE_VILLAGE_ID] in ${javaClass.simpleName}")) as Long
            }

    /**
     * Each element is cast on its own and copied into a new Point array. Casting the stored array
     * as a whole to Array<Point> fails when its runtime type is Parcelable[], which is what Bundle
     * yields after restoring.
     */
    private val queuesPoints: Array<Point>
            by lazy {
                ((arguments?.get(COTTAGE_VILLAGE_POINTS)
                        ?: throw NullPointerException("No argument for key [$COTTAGE_VILLAGE_POINTS] in ${javaClass.simpleName}")) as Array<*>).map { it as Point }.toTypedArray()
            }

    private val cottageVillageName: String
            by lazy {
                (arguments?.get(COTTAGE_VILLAGE_NAME)
                        ?: throw NullPointerException("No argument for key [$COTTAGE_VILLAGE_NAME] in ${javaClass.simpleName}")) as String
            }

    /**
     * Building the module reads all three lazy argument properties, so the arguments must be set
     * before the injector is used. Each value is wrapped and bound under its own qualifier,
     * because all three share the PrimitiveWrapper type.
     */
    override val injector = ToothpickInjector { installModules(Module().apply {
        bind(PrimitiveWrapper::class.java).withName(CottageVillageId::class.java)
                .toInstance(PrimitiveWrapper(cottageVillageId))
        bind(PrimitiveWrapper::class.java).withName(CottageVillageCoordinates::class.java)
                .toInstance(PrimitiveWrapper(queuesPoints))
        bind(PrimitiveWrapper::class.java).withName(CottageVillageName::class.java)
                .toInstance(PrimitiveWrapper(cottageVillageName))
    }) }

    /**
     * Binds to requireView(), so it is only usable between onCreateView returning a view and that
     * view being destroyed.
     */
    private val cottageVillageMapBinding by bind.stuff { FragmentNewComplexMapBinding.bind(requireView()) }

    /**
     * Looked up again on every access rather than cached.
     */
    private val androidLocationManager: LocationManager
        get() = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_complex_map, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is resolved before super.onViewCreated runs. This works because the view
        // already exists here.
        with(cottageVillageMapBinding) {
            super.onViewCreated(view, savedInstanceState)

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
        // A device that reports no location providers gets no location button at all.
        val providers: MutableList<String> = androidLocationManager.allProviders

        if (providers.isEmpty()) {
            cottageVillageMapBinding.btnLocation.setGone()
        }
    }

    override fun requestLocationPermission() {
        // Each permission for which checkPermission returns true is requested under one shared
        // request code. When it returns true for neither permission, location setup starts at once
        // through locationPresenter.
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(PERMISSION_REQUEST_CODE_LOCATION,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                )
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                getPermission(PERMISSION_REQUEST_CODE_LOCATION, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(PERMISSION_REQUEST_CODE_LOCATION, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            else -> initLocationManager(locationPresenter)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_REQUEST_CODE_LOCATION -> when {
                // An empty grantResults array matches neither branch, so the result is ignored.
                // Location starts only when every requested permission was granted.
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> initLocationManager(locationPresenter)
                // The rationale check is false for a denied permission once the user has chosen not
                // to be asked again. That case is reported as a permanent denial; otherwise
                // nothing happens.
                grantResults.any { it == PackageManager.PERMISSION_DENIED } -> if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()) {
                    locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    override fun showTitle(title: String) {
        cottageVillageMapBinding.topBar.setTitle(title)
    }

    override fun initializeMap(configuration: MapConfiguration) {
        map.initialize(configuration)
    }

    override fun enableZoomedBehaviour() {
        map.enableZoomedBehaviour()
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        // Existing markers are replaced, not appended to. The camera is then fitted to the new
        // set.
        map.apply {
            removeMarkers()
            addMarkers(markers)
            fitBoundsOfMarkers()
        }
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        // A location fix moves the map's position marker and ends the button's loading state. It
        // also switches the button to the filled icon.
        cottageVillageMapBinding.map.setCurrentLocation(coordinates.toPoint())
        cottageVillageMapBinding.btnLocation.setLoading(false)
        cottageVillageMapBinding.btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    override fun connectionFailed() {
        // Only ends the loading state. The button icon keeps whatever it last showed.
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

    override fun onStop() {
        // The map is stopped before the fragment's own stop and started after its start, so map
        // work happens only while the fragment is started.
        map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        map.onStart()
    }

    /**
     * A named coordinate that can be passed through a Bundle. The Parcel constructor reads the
     * fields in the same order writeToParcel writes them: name, latitude, longitude. A null name
     * read back throws.
     */
    class Point(val name: String, private val latitude: Float, private val longitude: Float): Parcelable {
        constructor(parcel: Parcel) : this(parcel.readString()!!, parcel.readFloat(), parcel.readFloat())

        /**
         * A new LatLng is built on each access.
         */
        val coords: LatLng get() = LatLng(latitude, longitude)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeFloat(latitude)
            parcel.writeFloat(longitude)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Point> {
            override fun createFromParcel(parcel: Parcel): Point {
                return Point(parcel)
            }

            override fun newArray(size: Int): Array<Point?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Floats are compared with compareTo. This treats NaN as equal to NaN and 0.0f as unequal
         * to -0.0f, which matches Float.hashCode used in hashCode.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Point) return false

            if (name != other.name) return false
            if (latitude.compareTo(other.latitude) != 0) return false
            if (longitude.compareTo(other.longitude) != 0) return false

            return true
        }

        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + latitude.hashCode()
            result = 31 * result + longitude.hashCode()
            return result
        }

        override fun toString(): String {
            return "Point(name=$name, latitude=$latitude, longitude=$longitude)"
        }

    }

    companion object {

        private const val COTTAGE_VILLAGE_ID = "COTTAGE_VILLAGE_ID"
        private const val COTTAGE_VILLAGE_NAME = "COTTAGE_VILLAGE_NAME"
        private const val COTTAGE_VILLAGE_POINTS = "COTTAGE_VILLAGE_POINTS"
        /**
         * Used as the request code when asking for permissions and checked again when the results
         * arrive.
         */
        private const val PERMISSION_REQUEST_CODE_LOCATION = 66

        /**
         * Each pair becomes a Point, in list order. For example, ("Queue 1", LatLng(55.7, 37.6))
         * becomes Point(name = "Queue 1", latitude = 55.7, longitude = 37.6).
         */
        fun newInstance(cottageVillageId: Long, cottageVillageName: String, queues: List<Pair<String, Coords>>): CottageVillageMapFragment {
            return CottageVillageMapFragment().also { f ->
                f.arguments = Bundle().apply {
                    putLong(COTTAGE_VILLAGE_ID, cottageVillageId)
                    putString(COTTAGE_VILLAGE_NAME, cottageVillageName)
                    putParcelableArray(COTTAGE_VILLAGE_POINTS, queues.map { (name, coords) ->
                        Point(name = name, latitude = coords.latitude, longitude = coords.longitude)
                    }.toTypedArray())
                }
            }
        }
    }
}
