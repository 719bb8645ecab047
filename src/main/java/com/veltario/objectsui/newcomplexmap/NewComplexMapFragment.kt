/*
 * Shows a new complex's buildings on a map as a Moxy view. NewComplexMapPresenter pushes the
 * title, the map configuration and the markers into the map widget. Cluster taps on the map go
 * back to that presenter, which answers with showNewHouse or hideSelection. LocationPresenter
 * drives the location button once the permission flow here allows it. Marker ids, marker
 * coordinates, the selected house and the banner state go into the saved bundle and are handed
 * back to the presenter after recreation.
 */
package com.veltario.objectsui.newcomplexmap

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.constraintlayout.widget.ConstraintSet.UNSET
import androidx.transition.TransitionManager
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
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewComplexMapBinding
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.objectsui.di.NewComplexId
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import toothpick.config.Module

/**
 * The injector initializer reads arguments and complexId from this fragment while the fragment is
 * still being constructed.
 */
@Suppress("LeakingThis")
class NewComplexMapFragment : BaseLocationFragment(),
    ClusterSelectionListener, NewComplexMapView {

    /**
     * true - info banner and select button are hidden
     */
    private var clusterHidden = true

    /**
     * Moxy assigns this field through NewComplexMapFragment$$PresentersBinder, which gets the
     * instance from providePresenter and the fragment's Toothpick scope.
     */
    @InjectPresenter
    lateinit var presenter: NewComplexMapPresenter

    @ProvidePresenter
    fun providePresenter(): NewComplexMapPresenter = getScope()
        .getInstance(NewComplexMapPresenter::class.java)

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = getScope()
        .getInstance(LocationPresenter::class.java)

    /**
     * The lambda binds to requireView(), so any view method called before onCreateView has
     * returned fails.
     */
    private val newComplexMapBinding: FragmentNewComplexMapBinding by getBind().stuff {
        FragmentNewComplexMapBinding.bind(requireView())
    }

    /**
     * Set by showNewHouse and cleared by onUnselected; onSaveInstanceState saves it so that the
     * presenter can reselect it after recreation.
     */
    private var selectedNewHouse: NewComplexGeneralPlans? = null

    /**
     * Binds the complex id and the filter flag as PrimitiveWrapper instances named by qualifier.
     * complexId throws when NEW_COMPLEX_ID is absent, so the fragment has to be created through
     * newInstance. A missing IS_SEARCH_BY_FILTER becomes false.
     */
    override val injector: ToothpickInjector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(complexId))
            bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(arguments?.getBoolean("IS_SEARCH_BY_FILTER") ?: false))
        })
    }


    override fun showTitle(title: String) {
        newComplexMapBinding.topBar.setTitle(title)
    }

    override fun initializeMap(config: MapConfiguration) {
        newComplexMapBinding.map.initialize(config)
    }

    /**
     * The markers are also copied into coordinatesIds and coordinatesLatLng so they can be written
     * to the saved state.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        newComplexMapBinding.map.addMarkers(markers)
        savePoints(markers)
    }

    override fun fitBounds() {
        newComplexMapBinding.map.fitBoundsOfMarkers()
    }

    /**
     * The select button is rebound on each call, so it always acts on the most recently shown
     * house.
     */
    override fun showNewHouse(newHouse: NewComplexGeneralPlans, centerPoint: Point) {
        with(newComplexMapBinding) {
            mapInfoBanner.setText(newHouse.name)
            buttonSelect.setOnClickListener {
                presenter.onSelectEstateClick(newHouse)
            }
            map.moveToCenterScreen(centerPoint)
        }
        animateSelection(show = true)
        selectedNewHouse = newHouse
    }

    override fun hideSelection() {
        animateSelection(show = false)
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
        // Clearing the house here keeps a deselected house out of the saved state.
        selectedNewHouse = null
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        newComplexMapBinding.map.setCurrentLocation(
            Point(
            coordinates.latitude,
            coordinates.longitude
        )
        )
        // A location fix has arrived, so the spinner stops and the button switches to the filled
        // icon.
        newComplexMapBinding.btnLocation.setLoading(false)
        newComplexMapBinding.btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    /**
     * Checks the pair first, then each permission alone, and asks only for the ones
     * checkPermission flags. The location manager starts directly only when neither is flagged.
     * Request code 66 must match the code in onRequestPermissionsResult.
     */
    override fun requestLocationPermission() {
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
            && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(66,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(66,
                Manifest.permission.ACCESS_COARSE_LOCATION)
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(66,
                Manifest.permission.ACCESS_FINE_LOCATION)
        } else {
            initLocationManager(locationPresenter)
        }
    }

    override fun onStop() {
        newComplexMapBinding.map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        newComplexMapBinding.map.onStart()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            66 -> {
                // A cancelled request gives empty arrays, so the isNotEmpty check keeps it from
                // counting as granted. A plain denial, with nothing permanently denied, does
                // nothing.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(locationPresenter)
                } else if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                ) {
                    locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_new_complex_map, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        with(newComplexMapBinding) {
            super.onActivityCreated(savedInstanceState)

            btnZoomIn.setOnClickListener {
                map.zoomIn()
            }

            btnZoomOut.setOnClickListener {
                map.zoomOut()
            }

            btnLocation.setOnClickListener {
                requestLocationPermission()
            }

            // The map is hidden before the presenter handles back navigation.
            topBar.setOnNavigationClickListener {
                map.setVisible(false)
                presenter.onBackClick()
            }

            map.setClusterSelectionListener(this@NewComplexMapFragment)

            map.disableClustering()

            buttonSelect.setText(R.string.new_complex_choose_an_apartment)

            // Without saved state the banner starts hidden. A saved visible state is redrawn at
            // once, without waiting for the presenter.
            clusterHidden = savedInstanceState?.getBoolean("CLUSTER_HIDDEN_KEY") ?: true

            if (!clusterHidden) {
                animateSelection(show = true)
            }

            (requireContext().getSystemService(Context.LOCATION_SERVICE)
                    as LocationManager).let {
                // A device with no location providers gets no location button.
                if (it.allProviders.isEmpty()) {
                    btnLocation.setGone()
                }
            }
        }

        // The restore is deferred through post. Markers are restored before the selected house, so
        // the presenter receives the points first.
        post {
            savedInstanceState?.let {
                restorePoints(it)
                with(it) {
                    getParcelable<NewComplexGeneralPlans>("BUILDER_SCREEN_SELECTED_NEW_HOUSE")?.let { house ->
                        presenter.restoreSelectedNewHouse(house)
                    }
                }
            }
        }
    }

    /**
     * These keys must match the ones read in onActivityCreated and restorePoints. Empty lists are
     * not written, so restorePoints reads null and uses empty lists. A stale house entry is
     * removed when nothing is selected.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("CLUSTER_HIDDEN_KEY", clusterHidden)
        coordinatesIds.takeIf { it.isNotEmpty() }?.let {
            outState.putLongArray("BUILDER_SCREEN_LIST_IDS", it.toLongArray())
        }
        coordinatesLatLng.takeIf { it.isNotEmpty() }?.let {
            outState.putParcelableArrayList("BUILDER_SCREEN_LIST_LAT_LNG", ArrayList(it))
        }
        selectedNewHouse?.let {
            outState.putParcelable("BUILDER_SCREEN_SELECTED_NEW_HOUSE", it)
        } ?: outState.remove("BUILDER_SCREEN_SELECTED_NEW_HOUSE")
    }

    override fun connectionFailed() {
        newComplexMapBinding.btnLocation.setLoading(false)
    }

    override fun moveToCurrentLocation() {
        newComplexMapBinding.map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        newComplexMapBinding.btnLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        newComplexMapBinding.btnLocation.setGone()
    }

    /**
     * @param show - show or hide the info banner and the select button
     */
    private fun animateSelection(show: Boolean) {
        // When shown, the banner's top is pinned below the top bar and the button's bottom to the
        // parent's bottom. When hidden, the banner's bottom sits at the top bar's bottom and the
        // button's top at the parent's bottom, which pushes the button below the screen. Each call
        // sets both sides of both views and unsets the opposite ones, so the two states never
        // conflict.
        with(newComplexMapBinding) {
            val parent = requireView() as ConstraintLayout
            val set = ConstraintSet()
            set.clone(parent)
            set.connect(
                mapInfoBanner.id, TOP,
                if (show) topBar.id else UNSET, BOTTOM
            )
            set.connect(
                mapInfoBanner.id, BOTTOM,
                if (show) UNSET else topBar.id, BOTTOM
            )

            set.connect(
                buttonSelect.id, BOTTOM,
                if (show) PARENT_ID else UNSET, BOTTOM
            )

            set.connect(
                buttonSelect.id, TOP,
                if (!show) PARENT_ID else UNSET, BOTTOM
            )

            set.applyTo(parent)
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
        }

        // Kept in step with the layout so that onSaveInstanceState records the state that is on
        // screen.
        clusterHidden = !show
    }

    companion object {
        /**
         * The argument keys written here are the ones complexId and the injector read.
         */
        fun newInstance(id: Long, isSearchByFilter: Boolean): NewComplexMapFragment =
            NewComplexMapFragment().apply {
                arguments = Bundle().apply {
                    putLong("NEW_COMPLEX_ID", id)
                    putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
                }
            }
    }

    /**
     * A missing argument raises NullPointerException with a message. A value that is not a Long
     * fails the cast.
     */
    private val complexId: Long
        get() = (arguments?.get("NEW_COMPLEX_ID")
            ?: throw NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${javaClass.simpleName}")) as Long

    private var coordinatesLatLng: MutableList<LatLng> = mutableListOf()
    private var coordinatesIds: MutableList<Long> = mutableListOf()

    /**
     * Replaces both lists rather than clearing them, so the two stay index-aligned with the newest
     * markers. Coordinates are narrowed with toFloat.
     */
    private fun savePoints(points: List<YandexMapPoint>) {
        coordinatesIds = mutableListOf()
        coordinatesLatLng = mutableListOf()

        points.forEach {
            coordinatesIds.add(it.id)
            coordinatesLatLng.add(LatLng(it.point.latitude.toFloat(), it.point.longitude.toFloat()))
        }
    }

    fun restorePoints(bundle: Bundle) {
        val ids = bundle.getLongArray("BUILDER_SCREEN_LIST_IDS")?.toMutableList() ?: mutableListOf()
        val latLng = bundle.getParcelableArrayList<LatLng>("BUILDER_SCREEN_LIST_LAT_LNG")
                ?.toMutableList() ?: mutableListOf()
        // Pairs ids and coordinates by position: ids [5, 7] with points [a, b] give [(5, a), (7,
        // b)]. No saved ids gives an empty list for the presenter.
        val result = ids.mapIndexed { index, id -> id to latLng[index] }
        presenter.initializeMap(result)
    }
}
