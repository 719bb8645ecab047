/*
 * Shows a map of the houses in one new complex, with zoom, back and current-location controls and
 * a selection banner with a select button. The presenter pushes the title, map configuration,
 * markers and a selected house in through the view methods, and marker taps go back to it through
 * onSelected and onUnselected. Marker ids, their coordinates, the selected house and whether the
 * banner is hidden are written on save and replayed to the presenter after the view is recreated.
 * Location permission requests and their results feed the location presenter, which reports back
 * through updateCurrentLocation, connectionFailed and the loading and visibility methods.
 */
package com.veltario.objectsui.newcomplexmapold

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
import androidx.transition.TransitionManager

import client.veltario.com.android.toothpick.injector.ToothpickInjector

import com.core.models.data.coordinates.LatLng
import com.core.models.data.newhouses.NewHouseInNewComplexUi
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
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

class NewComplexMapFragment : BaseLocationFragment(), NewComplexMapView, ClusterSelectionListener {

    /**
     * Lateinit, and assigned by the presenter binder from providePresenter, so reading it before
     * that binding throws.
     */
    lateinit var presenter: NewComplexMapPresenter

    lateinit var locationPresenter: LocationPresenter

    /**
     * Called by the presenter binder; the instance is resolved from the fragment's injection
     * scope.
     */
    fun providePresenter(): NewComplexMapPresenter = scope.getInstance(NewComplexMapPresenter::class.java)

    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)

    private val newComplexMapBinding by bind.stuff { FragmentNewComplexMapBinding.bind(requireView()) }

    /**
     * True while the banner and select button are in their hidden position. It is saved under
     * CLUSTER_HIDDEN_KEY and defaults to true when nothing was saved.
     */
    private var clusterHidden = true

    /**
     * Read from the arguments set by newInstance. A missing key throws NullPointerException, and
     * the stored value is cast to Long.
     */
    private val newComplexId: Long
        get() = (arguments?.get("NEW_COMPLEX_ID")
            ?: throw NullPointerException("No argument for key [NEW_COMPLEX_ID] in ${javaClass.simpleName}")) as Long

    /**
     * Parallel lists, where the id at index i belongs with the coordinates at index i. Both are
     * replaced together by savePoints and are written on save only when non-empty.
     */
    private var coordinatesIds : MutableList<Long> = mutableListOf()
    private var coordinatesLatLng : MutableList<LatLng> = mutableListOf()
    /**
     * The last house shown in the banner. onUnselect clears it so a saved state carries no stale
     * selection.
     */
    private var selectedNewHouse : NewHouseInNewComplexUi? = null

    /**
     * Binds the complex id and the search-by-filter flag as PrimitiveWrapper instances, told apart
     * by their qualifier annotations. A missing filter flag becomes false.
     */
    override val injector = ToothpickInjector {
        val module = Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(NewComplexId::class.java)
                .toInstance(PrimitiveWrapper(newComplexId))
            bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(arguments?.getBoolean("IS_SEARCH_BY_FILTER") ?: false))
        }
        installModules(module)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_new_complex_map, container, false)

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
            topBar.setOnNavigationClickListener {
                // The map is hidden before the presenter handles going back.
                map.setVisible(false)
                presenter.onBackClick()
            }
            map.setClusterSelectionListener(this@NewComplexMapFragment)
            map.disableClustering()
            buttonSelect.setText(R.string.new_complex_choose_an_apartment)
            // Restores the banner position from the saved flag and animates it in only when it was
            // visible before.
            clusterHidden = savedInstanceState?.getBoolean(CLUSTER_HIDDEN_KEY) ?: true
            if (!clusterHidden) animateSelection(true)

            val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A device with no location providers gets no location button.
            if (locationManager.allProviders.isEmpty()) {
                btnLocation.setGone()
            }

            // Restoration is posted to run after this setup finishes. Markers are handed back to
            // the presenter first, then the saved selection.
            post {
                savedInstanceState?.let { bundle ->
                    restorePoints(bundle)
                    bundle.getParcelable<NewHouseInNewComplexUi>(BUILDER_SCREEN_SELECTED_NEW_HOUSE)?.let {
                        presenter.restoreSelectedNewHouse(it)
                    }
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CLUSTER_HIDDEN_KEY, clusterHidden)
        // Empty lists are skipped, and restorePoints then reads null and falls back to an empty
        // list.
        if (coordinatesIds.isNotEmpty()) {
            outState.putLongArray(BUILDER_SCREEN_LIST_IDS, coordinatesIds.toLongArray())
        }
        if (coordinatesLatLng.isNotEmpty()) {
            outState.putParcelableArrayList(BUILDER_SCREEN_LIST_LAT_LNG, ArrayList(coordinatesLatLng))
        }
        // With no selection the key is removed, so the bundle never carries a selected house that
        // is no longer set.
        selectedNewHouse?.let {
            outState.putParcelable(BUILDER_SCREEN_SELECTED_NEW_HOUSE, it)
        } ?: run {
            outState.remove(BUILDER_SCREEN_SELECTED_NEW_HOUSE)
        }
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids = ids, centerPoint = centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
        selectedNewHouse = null
    }

    override fun showTitle(title: String) {
        newComplexMapBinding.topBar.setTitle(title)
    }

    override fun initializeMap(config: MapConfiguration) {
        newComplexMapBinding.map.initialize(config)
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        newComplexMapBinding.map.addMarkers(markers)

        // The markers are remembered so onSaveInstanceState can write them out.
        savePoints(markers)
    }

    override fun fitBounds() {
        newComplexMapBinding.map.fitBoundsOfMarkers()
    }

    override fun showNewHouse(newHouse: NewHouseInNewComplexUi, centerPoint: Point) {
        newComplexMapBinding.mapInfoBanner.setText(newHouse.name)
        // The listener captures this house, so each new selection replaces what the select button
        // opens.
        newComplexMapBinding.buttonSelect.setOnClickListener { presenter.onSelectEstateClick(newHouse) }
        newComplexMapBinding.map.moveToCenterScreen(centerPoint)
        animateSelection(true)
        selectedNewHouse = newHouse
    }

    override fun hideSelection() {
        animateSelection(false)
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        newComplexMapBinding.map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        newComplexMapBinding.btnLocation.setLoading(false)
        // A received position ends the loading state and switches the button to the filled icon.
        newComplexMapBinding.btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    /**
     * Both location permissions are tested with checkPermission. Depending on which tests pass,
     * the matching permissions are requested under code 66. Only when neither passes does location
     * start directly through initLocationManager.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(
                    66,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) ->
                getPermission(66,  Manifest.permission.ACCESS_COARSE_LOCATION)
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) ->
                getPermission(66,  Manifest.permission.ACCESS_FINE_LOCATION)
            else -> initLocationManager(locationPresenter)
        }
    }

    /**
     * Map lifecycle is forwarded symmetrically: the map starts after the fragment starts and stops
     * before it stops.
     */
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
        // All results granted starts location updates; an empty grantResults starts nothing.
        // On a denial where a denied permission's rationale should not be shown, the denial is
        // reported as permanent.
        when (requestCode) {
            // Same request code as in requestLocationPermission; results for other codes are
            // ignored.
            66 -> {
                when {
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        initLocationManager(locationPresenter)
                    }
                    getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty() -> {
                        locationPresenter.permissionAlwaysDenied()
                    }
                }
            }
        }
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
     * When shown, the banner's top attaches below the top bar and the button's bottom attaches to
     * the parent's bottom. When hidden, the banner's bottom attaches to the top bar's bottom and
     * the button's top to the parent's bottom. The layout change runs on a copy of the current
     * root constraints applied back to the root ConstraintLayout, so the root view must be a
     * ConstraintLayout.
     */
    private fun animateSelection(show: Boolean) {
        with(requireView() as ConstraintLayout) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(this)
            constraintSet.connect(newComplexMapBinding.mapInfoBanner.id, ConstraintSet.TOP, if (show) newComplexMapBinding.topBar.id else ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            constraintSet.connect(newComplexMapBinding.mapInfoBanner.id, ConstraintSet.BOTTOM, if (show) ConstraintSet.UNSET else newComplexMapBinding.topBar.id, ConstraintSet.BOTTOM)
            constraintSet.connect(newComplexMapBinding.buttonSelect.id, ConstraintSet.BOTTOM, if (show) ConstraintSet.PARENT_ID else ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            constraintSet.connect(newComplexMapBinding.buttonSelect.id, ConstraintSet.TOP, if (show) ConstraintSet.UNSET else ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraintSet.applyTo(this)
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
            // Recorded so onSaveInstanceState can restore the same position.
            clusterHidden = !show
        }
    }

    /**
     * Fresh lists are started, so only the most recent marker set is kept. Coordinates are
     * narrowed from Double to Float, so a latitude such as 55.755826 is stored as the nearest
     * float, and restored points can differ slightly from the originals.
     */
    private fun savePoints(points: List<YandexMapPoint>) {
        coordinatesIds = mutableListOf()
        coordinatesLatLng = mutableListOf()
        points.forEach {
            coordinatesIds.add(it.id)
            coordinatesLatLng.add(LatLng(it.point.latitude.toFloat(), it.point.longitude.toFloat()))
        }
    }

    // Pairs each saved marker id with the coordinates saved at the same position
    private fun restorePoints(bundle: Bundle) {
        val coordinatesIds: List<Long> = bundle.getLongArray(BUILDER_SCREEN_LIST_IDS)?.toMutableList() ?: arrayListOf()
        val coordinatesLatLng: List<LatLng> = bundle.getParcelableArrayList<LatLng>(BUILDER_SCREEN_LIST_LAT_LNG)?.toMutableList() ?: arrayListOf()

        // For example, ids [7, 9] and points [A, B] become (7, A) and (9, B). When nothing was
        // saved, the presenter receives an empty list.
        presenter.initializeMap(coordinatesIds.mapIndexed { index, coordinateId ->
            coordinateId to coordinatesLatLng[index]
        })
    }

    companion object {

        private const val BUILDER_SCREEN_LIST_IDS : String = "BUILDER_SCREEN_LIST_IDS"
        private const val BUILDER_SCREEN_LIST_LAT_LNG : String = "BUILDER_SCREEN_LIST_LAT_LNG"
        private const val BUILDER_SCREEN_SELECTED_NEW_HOUSE : String = "BUILDER_SCREEN_SELECTED_NEW_HOUSE"

        /**
         * Writes the complex id and the filter flag under the same keys that newComplexId and
         * injector read back.
         */
        fun newInstance(id: Long, isSearchByFilter: Boolean): NewComplexMapFragment = NewComplexMapFragment().apply {
            arguments = Bundle().apply {
                putLong("NEW_COMPLEX_ID", id)
                putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
            }
        }

        const val CLUSTER_HIDDEN_KEY = "CLUSTER_HIDDEN_KEY"
    }
}
