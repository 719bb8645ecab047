/*
 * Shows a new complex's buildings as map markers, lets the user select one and go on to choosing
 * an apartment, and offers zoom and current-location buttons. NewComplexMapPresenter drives the
 * screen through the NewComplexMapView callbacks (title, map configuration, markers, selected
 * house), while LocationPresenter and the base location fragment run the location button and the
 * permission flow. Every marker list that is shown is mirrored into parallel id and coordinate
 * lists. Those lists, the banner position and the selected house go into the saved state so the
 * map and the selection can be rebuilt after recreation.
 */
package com.veltario.objectsui.newcomplexmaphalfold

import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.transition.TransitionManager
import client.veltario.com.android.toothpick.injector.ToothpickInjector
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

class NewComplexMapFragment : BaseLocationFragment(), ClusterSelectionListener, NewComplexMapView {

    lateinit var presenter: NewComplexMapPresenter

    lateinit var locationPresenter: LocationPresenter

    /**
     * The lambda calls requireView(), so reading the binding before the fragment has a view
     * throws.
     */
    private val newComplexMapBinding by bind.stuff { FragmentNewComplexMapBinding.bind(requireView()) }
    /**
     * True when the info banner and select button sit in their hidden position; animateSelection
     * keeps it in step and it is saved under CLUSTER_HIDDEN_KEY.
     */
    private var clusterHidden = true

   /**
    * Last house passed to showNewHouse; cleared by onUnselected and written to saved state only
    * when non-null.
    */
   private var selectedNewHouse: NewComplexGeneralPlans? = null

    /**
     * Exposes the complex id and the filter flag as named PrimitiveWrapper bindings; a missing
     * flag becomes false, while a missing id throws inside newComplexId.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java).withName(NewComplexId::class.java).toInstance(PrimitiveWrapper(newComplexId()))
            bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(arguments?.getBoolean("IS_SEARCH_BY_FILTER") ?: false))
        })
    }

    /**
     * Used by the presenter binder to get both presenters from the injected scope.
     */
    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)
    fun providePresenter(): NewComplexMapPresenter = scope.getInstance(NewComplexMapPresenter::class.java)

    /**
     * Ids of the markers last given to showMarkers; entry i belongs with listLatLng[i].
     */
    private var list = arrayListOf<Long>()
    private var listLatLng = arrayListOf<LatLng>()

    /**
     * Throws NullPointerException when the argument is absent and ClassCastException when it is
     * not a Long.
     */
    private fun newComplexId(): Long {
        val value = arguments?.get(NEW_COMPLEX_ID)
            ?: throw NullPointerException("No argument for key [$NEW_COMPLEX_ID] in ${javaClass.simpleName}")
        return value as Long
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_complex_map, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        newComplexMapBinding.btnZoomIn.setOnClickListener { newComplexMapBinding.map.zoomIn() }
        newComplexMapBinding.btnZoomOut.setOnClickListener { newComplexMapBinding.map.zoomOut() }
        newComplexMapBinding.btnLocation.setOnClickListener { requestLocationPermission() }
        // The map is hidden before back navigation is handed to the presenter.
        newComplexMapBinding.topBar.setOnNavigationClickListener {
            newComplexMapBinding.map.setVisible(false)
            presenter.onBackClick()
        }

        newComplexMapBinding.map.setClusterSelectionListener(this)
        newComplexMapBinding.map.disableClustering()

        newComplexMapBinding.buttonSelect.setText(R.string.new_complex_choose_an_apartment)
        // With no saved state the banner counts as hidden; if it was shown, animateSelection(true)
        // puts it back in view.
        clusterHidden = savedInstanceState?.getBoolean(CLUSTER_HIDDEN_KEY) ?: true
        if (!clusterHidden) animateSelection(true)
        // Devices with no location providers lose the location button.
        if ((requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager).allProviders.isEmpty()) {
            newComplexMapBinding.btnLocation.setGone()
        }

        // Restoring is passed to post instead of running inline here; without saved state nothing
        // is restored.
        post {
            savedInstanceState?.let {
                restorePoints(it)
                it.getParcelable<NewComplexGeneralPlans>(BUILDER_SCREEN_SELECTED_NEW_HOUSE)?.let { item ->
                    presenter.restoreSelectedNewHouse(item)
                }
            }
        }
    }

    /**
     * Empty marker lists are not written, so restorePoints later reads null and falls back to
     * empty lists; the selected-house key is removed when nothing is selected.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CLUSTER_HIDDEN_KEY, clusterHidden)
        list.takeIf { it.isNotEmpty() }?.let { outState.putLongArray(BUILDER_SCREEN_LIST_IDS, it.toLongArray()) }
        listLatLng.takeIf { it.isNotEmpty() }?.let { outState.putParcelableArrayList(BUILDER_SCREEN_LIST_LAT_LNG, ArrayList(it)) }

        selectedNewHouse?.let {
            outState.putParcelable(BUILDER_SCREEN_SELECTED_NEW_HOUSE, it)
        } ?: outState.remove(BUILDER_SCREEN_SELECTED_NEW_HOUSE)
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    /**
     * Clearing the local selection keeps a dismissed house out of the saved state.
     */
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

    /**
     * Markers are recorded as they are added so onSaveInstanceState can store them.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        newComplexMapBinding.map.addMarkers(markers)
        savePoints(markers)
    }

    override fun fitBounds() {
        newComplexMapBinding.map.fitBoundsOfMarkers()
    }

    /**
     * The select button's listener is replaced on each call, so a tap always acts on the latest
     * house shown.
     */
    override fun showNewHouse(newHouse: NewComplexGeneralPlans, centerPoint: Point) {
        newComplexMapBinding.mapInfoBanner.setText(newHouse.name)
        newComplexMapBinding.buttonSelect.setOnClickListener {
            presenter.onSelectEstateClick(newHouse)
        }
        newComplexMapBinding.map.moveToCenterScreen(centerPoint)
        animateSelection(true)

        selectedNewHouse = newHouse
    }

    override fun hideSelection() {
        animateSelection(false)
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        // LatLng holds Float values, which are widened to Double for the map Point.
        newComplexMapBinding.map.setCurrentLocation(Point(coordinates.latitude.toDouble(), coordinates.longitude.toDouble()))
        newComplexMapBinding.btnLocation.setLoading(false)
        newComplexMapBinding.btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    /**
     * Picks a request by what checkPermission returns for each location permission: both true
     * requests both, one true requests only that one, and when neither is true the location
     * manager is started at once with locationPresenter.
     */
    override fun requestLocationPermission() {
        when {
            checkPermission(COARSE_LOCATION) && checkPermission(FINE_LOCATION) -> {
                getPermission(
                    LOCATION_PERMISSION_ID,
                    COARSE_LOCATION,
                    FINE_LOCATION
                )
            }
            checkPermission(COARSE_LOCATION) -> {
                getPermission(
                    LOCATION_PERMISSION_ID,
                    COARSE_LOCATION
                )
            }
            checkPermission(FINE_LOCATION) -> {
                getPermission(
                    LOCATION_PERMISSION_ID,
                    FINE_LOCATION
                )
            }
            else -> initLocationManager(locationPresenter)
        }
    }

    /**
     * The map is stopped before super.onStop and started after super.onStart.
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
        @Suppress("NON_EXHAUSTIVE_WHEN")
        when (requestCode) {
            LOCATION_PERMISSION_ID -> {
                // Location starts only when every result is granted; an empty result array counts
                // as not granted.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(locationPresenter)
                } else {
                    if (grantResults.any { it == PackageManager.PERMISSION_DENIED }) {
                        // Reported as permanently denied when the rationale would not be shown for
                        // at least one denied permission.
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
     * Only clears the loading state of the location button.
     */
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
     * Swaps the vertical anchors of the banner and the select button: with show true the banner's
     * top goes under the top bar and the button's bottom onto the parent's bottom; with false the
     * banner's bottom is pinned to the top bar's bottom and the button's top to the parent's
     * bottom, moving both out of the open map area.
     */
    private fun animateSelection(show: Boolean) {
        val binding = newComplexMapBinding
        val constraintSet = ConstraintSet().apply {
            clone(requireView() as ConstraintLayout)

            connect(binding.mapInfoBanner.id, ConstraintSet.TOP, (if (show) binding.topBar.id else ConstraintSet.UNSET), ConstraintSet.BOTTOM)
            connect(binding.mapInfoBanner.id, ConstraintSet.BOTTOM, (if (show) ConstraintSet.UNSET else binding.topBar.id), ConstraintSet.BOTTOM)

            connect(binding.buttonSelect.id, ConstraintSet.BOTTOM, if (show) ConstraintSet.PARENT_ID else ConstraintSet.UNSET, ConstraintSet.BOTTOM)
            connect(binding.buttonSelect.id, ConstraintSet.TOP, if (show) ConstraintSet.UNSET else ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(requireView() as ConstraintLayout)
        TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
        // Kept here so every show or hide, including the restore in onActivityCreated, updates the
        // saved flag.
        clusterHidden = !show
    }

    /**
     * Replaces both lists instead of appending, so only the latest markers are saved; three
     * markers give three ids and three coordinates in the same order.
     */
    private fun savePoints(points: List<YandexMapPoint>) {
        list = points.mapTo(arrayListOf()) { it.id }
        listLatLng = points.mapTo(arrayListOf()) { LatLng(it.point.latitude.toFloat(), it.point.longitude.toFloat()) }
    }

    // Pairs each saved marker id with its coordinates by position
    private fun restorePoints(bundle: Bundle) {
        val listIds: List<Long> = bundle.getLongArray(BUILDER_SCREEN_LIST_IDS)?.toMutableList() ?: arrayListOf()
        val listLatLng: List<LatLng> = bundle.getParcelableArrayList<LatLng>(BUILDER_SCREEN_LIST_LAT_LNG)?.toMutableList() ?: arrayListOf()
        // Both lists come from the same savePoints call and so have equal length; ids [7, 9] with
        // coordinates [a, b] become [(7, a), (9, b)].
        val points = listIds.mapIndexed { index, id -> id to listLatLng[index] }
        presenter.initializeMap(points)
    }

    companion object {
        private const val NEW_COMPLEX_ID = "NEW_COMPLEX_ID"
        private const val IS_SEARCH_BY_FILTER = "IS_SEARCH_BY_FILTER"
        /**
         * Request code that onRequestPermissionsResult matches against.
         */
        private const val LOCATION_PERMISSION_ID = 66
        private const val COARSE_LOCATION = "android.permission.ACCESS_COARSE_LOCATION"
        private const val FINE_LOCATION = "android.permission.ACCESS_FINE_LOCATION"
        private const val CLUSTER_HIDDEN_KEY = "CLUSTER_HIDDEN_KEY"
        private const val BUILDER_SCREEN_LIST_IDS = "BUILDER_SCREEN_LIST_IDS"
        private const val BUILDER_SCREEN_LIST_LAT_LNG = "BUILDER_SCREEN_LIST_LAT_LNG"
        private const val BUILDER_SCREEN_SELECTED_NEW_HOUSE = "BUILDER_SCREEN_SELECTED_NEW_HOUSE"

        /**
         * Sets the two arguments that newComplexId and the injector read.
         */
        fun newInstance(id: Long, isSearchByFilter: Boolean) =
            NewComplexMapFragment().apply {
                arguments = bundleOf(
                    NEW_COMPLEX_ID to id,
                    IS_SEARCH_BY_FILTER to isSearchByFilter
                )
            }
    }
}
