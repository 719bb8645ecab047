/*
 * Shows a builder's new complexes as markers on a map and lets the user pick one. The work is
 * driven by a BuilderMapPresenter and a LocationPresenter, which Moxy gets from the Toothpick
 * scope; the builder id and filter flag from the arguments are bound into that scope. The
 * presenters push titles, markers and selections back through the BuilderMapView methods, and
 * marker selections reach them through the cluster listener callbacks. Marker ids and coordinates,
 * the title, the selected complex and the panel state are kept in fields so they go into the saved
 * state and are replayed to the presenter after recreation. Location starts after a permission
 * request, through initLocationManager.
 */
package com.veltario.objectsui.buildermap

import android.Manifest.permission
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
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.objectsui.R
import com.veltario.objectsui.databinding.FragmentNewComplexMapBinding
import com.veltario.objectsui.di.BuilderId
import com.veltario.objectsui.di.IsSearchByFilter
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.yandex.mapkit.geometry.Point
import toothpick.config.Module

class BuilderMapFragment : BaseLocationFragment(), BuilderMapView, ClusterSelectionListener {

    @InjectPresenter
    lateinit var presenter: BuilderMapPresenter

    @ProvidePresenter
    fun providePresenter() = getScope().getInstance(BuilderMapPresenter::class.java)

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @ProvidePresenter
    fun provideLocationPresenter() = getScope().getInstance(LocationPresenter::class.java)

    /**
     * Binds the builder id and the filter flag as named PrimitiveWrapper instances, so objects
     * built from this scope, such as the presenters returned by getScope(), can receive them.
     */
    override val injector = ToothpickInjector {
        installModules(
            Module().apply {
                bind(PrimitiveWrapper::class.java).withName(BuilderId::class.java)
                    .toInstance(PrimitiveWrapper(builderId))
                bind(PrimitiveWrapper::class.java).withName(IsSearchByFilter::class.java)
                    .toInstance(PrimitiveWrapper(isSearchByFilter))
            },
        )
    }

    /**
     * Built from the inflated root through requireView(), so it can be used only once the view
     * exists.
     */
    private val builderMapBinding by bind.stuff { FragmentNewComplexMapBinding.bind(requireView()) }

    /**
     * Read from the arguments on every access, while isSearchByFilter below is read once and then
     * cached.
     */
    private val builderId: Long
        get() = (arguments?.get(BUILDER_ID)
            ?: NullPointerException("No argument for key [$BUILDER_ID] in ${javaClass.simpleName}")) as Long

    private val isSearchByFilter: Boolean by lazy {
        (arguments?.get(IS_SEARCH_BY_FILTER)
            ?: NullPointerException("No argument for key [$IS_SEARCH_BY_FILTER] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * True while the banner and the select button are off screen; saved and restored so the panel
     * comes back in the same state.
     */
    private var clusterHidden = true

    private var toolbarTitle = String.empty()
    /**
     * Parallel lists filled in the same loop by savePoints, so index i in both belongs to the same
     * marker; restorePoints pairs them back by index.
     */
    private var coordinatesLatLng = mutableListOf<LatLng>()
    private var coordinatesIds = mutableListOf<Long>()

    /**
     * The complex whose banner is showing, kept only for the saved state; cleared when the map
     * reports an unselection.
     */
    private var selectedNewComplex: NewComplexesInBuilder? = null

    /**
     * Moves the banner and the select button by rewriting their vertical constraints on a copy of
     * the current root layout. With show true, the banner hangs below the top bar and the button
     * sits at the parent's bottom. With false, the banner's bottom is tied to the top bar's bottom
     * and the button's top to the parent's bottom, which puts both out of view. Setting the
     * opposite side to UNSET leaves each view one vertical anchor. The root must be a
     * ConstraintLayout for the casts to hold.
     */
    private fun animateSelection(show: Boolean) {
        with(builderMapBinding) {
            ConstraintSet().apply {
                clone(requireView() as ConstraintLayout)
                connect(
                    mapInfoBanner.id,
                    ConstraintSet.TOP,
                    if (show) topBar.id else ConstraintSet.UNSET,
                    ConstraintSet.BOTTOM,
                )
                connect(
                    mapInfoBanner.id,
                    ConstraintSet.BOTTOM,
                    if (show) ConstraintSet.UNSET else topBar.id,
                    ConstraintSet.BOTTOM,
                )
                connect(
                    buttonSelect.id,
                    ConstraintSet.BOTTOM,
                    if (show) ConstraintSet.PARENT_ID else ConstraintSet.UNSET,
                    ConstraintSet.BOTTOM,
                )
                connect(
                    buttonSelect.id,
                    ConstraintSet.TOP,
                    if (show) ConstraintSet.UNSET else ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM,
                )
                applyTo(requireView() as ConstraintLayout)
            }
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
            clusterHidden = !show
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fragment_new_complex_map, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) = with(builderMapBinding) {
        super.onActivityCreated(savedInstanceState)
        btnZoomIn.setOnClickListener { map.zoomIn() }
        btnZoomOut.setOnClickListener { map.zoomOut() }
        btnLocation.setOnClickListener { requestLocationPermission() }
        topBar.setOnNavigationClickListener {
            map.setVisible(false)
            presenter.onBackClick()
        }
        map.setClusterSelectionListener(this@BuilderMapFragment)
        map.disableClustering()

        buttonSelect.setText(R.string.shared_open_new_complex)

        // Defaults to hidden on first creation; a saved false opens the panel again before the map
        // contents are restored.
        clusterHidden = savedInstanceState?.getBoolean(BUILDER_SCREEN_CLUSTER_HIDDEN_KEY) ?: true
        if (!clusterHidden) {
            animateSelection(true)
        }

        // A device with no location providers gets no location button at all.
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (locationManager.allProviders.isEmpty()) {
            btnLocation.setGone()
        }

        // Restoring is deferred to the view's message queue until after this setup returns. Points
        // reach the presenter before the saved selection, so the selection is replayed onto a map
        // that has its markers.
        post {
            if (savedInstanceState != null) {
                restorePoints(savedInstanceState)
            }
            savedInstanceState?.getParcelable<NewComplexesInBuilder>(BUILDER_SCREEN_SELECTED_NEW_COMPLEX)?.let {
                presenter.restoreSelectedNewComplex(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        builderMapBinding.map.onStart()
    }

    override fun onStop() {
        builderMapBinding.map.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(BUILDER_SCREEN_CLUSTER_HIDDEN_KEY, clusterHidden)
        outState.putString(BUILDER_SCREEN_TITLE, toolbarTitle)
        // Empty lists are left out. restorePoints then reads null, falls back to empty lists and
        // hands the presenter an empty list of pairs.
        if (coordinatesIds.isNotEmpty()) {
            outState.putLongArray(BUILDER_SCREEN_LIST_IDS, coordinatesIds.toLongArray())
        }
        if (coordinatesLatLng.isNotEmpty()) {
            outState.putParcelableArrayList(BUILDER_SCREEN_LIST_LAT_LNG, ArrayList(coordinatesLatLng))
        }
        selectedNewComplex?.let {
            outState.putParcelable(BUILDER_SCREEN_SELECTED_NEW_COMPLEX, it)
        }
    }

    /**
     * The title goes back through the presenter rather than straight to the toolbar.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.getString(BUILDER_SCREEN_TITLE)?.let {
            presenter.showTitle(it)
        }
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    /**
     * Clearing the field here keeps a deselected complex out of the saved state.
     */
    override fun onUnselected() {
        presenter.onClusterUnselected()
        selectedNewComplex = null
    }

    /**
     * Blank titles are skipped, so the empty starting toolbarTitle never clears a title that is
     * already shown.
     */
    override fun showTitle(title: String) {
        if (title.isNotBlank()) {
            builderMapBinding.topBar.setTitle(title)
            toolbarTitle = title
        }
    }

    override fun initializeMap(mapConfiguration: MapConfiguration) {
        builderMapBinding.map.initialize(mapConfiguration)
    }

    override fun showMarkers(points: List<YandexMapPoint>) {
        builderMapBinding.map.addMarkers(points)
        savePoints(points)
    }

    override fun fitBounds() {
        builderMapBinding.map.fitBoundsOfMarkers()
    }

    override fun showNewComplex(newComplex: NewComplexesInBuilder, centerPoint: Point) {
        with(builderMapBinding) {
            mapInfoBanner.setText(newComplex.name)
            // The listener captures this complex's id, so the select button opens the complex
            // shown last.
            buttonSelect.setOnClickListener { presenter.onSelectEstateClick(newComplex.id) }
            map.moveToCenterScreen(centerPoint)
            animateSelection(true)
        }
        selectedNewComplex = newComplex
    }

    override fun hideSelection() {
        animateSelection(false)
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) = with(builderMapBinding) {
        // LatLng holds Float values; they are widened to Double for the map Point.
        map.setCurrentLocation(Point(coordinates.latitude.toDouble(), coordinates.longitude.toDouble()))
        btnLocation.setLoading(false)
        btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    /**
     * Requests only the location permissions that are still missing, both in one request when
     * neither is held. Location updates start only when none is missing.
     */
    override fun requestLocationPermission() {
        // checkPermission is true for a permission that still has to be requested
        when {
            checkPermission(permission.ACCESS_COARSE_LOCATION) && checkPermission(permission.ACCESS_FINE_LOCATION)
            -> getPermission(
                LOCATION_PERMISSION_REQUEST_CODE,
                arrayOf(
                    permission.ACCESS_COARSE_LOCATION,
                    permission.ACCESS_FINE_LOCATION,
                ),
            )
            checkPermission(permission.ACCESS_COARSE_LOCATION)
            -> getPermission(LOCATION_PERMISSION_REQUEST_CODE, arrayOf(permission.ACCESS_COARSE_LOCATION))

            checkPermission(permission.ACCESS_FINE_LOCATION)
            -> getPermission(LOCATION_PERMISSION_REQUEST_CODE, arrayOf(permission.ACCESS_FINE_LOCATION))
            else -> initLocationManager(locationPresenter)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Results for other request codes are ignored.
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> when {
                // An interrupted request delivers empty arrays, and all() on an empty array is
                // true, so the isNotEmpty check keeps that case from counting as granted.
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                    initLocationManager(locationPresenter)
                }
                // A denial where the system will no longer show a rationale for a denied permission
                // counts as permanent. Other denials do nothing.
                getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty() -> {
                    locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    override fun connectionFailed() {
        builderMapBinding.btnLocation.setLoading(false)
    }

    override fun moveToCurrentLocation() {
        builderMapBinding.map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        builderMapBinding.btnLocation.setLoading(isLoading)
    }

    override fun hideLocation() {
        builderMapBinding.btnLocation.setGone()
    }

    /**
     * Replaces both lists instead of appending to them, so each showMarkers call keeps only its
     * own points. Example: one point with id 7 at 55.75, 37.62 leaves ids [7] and coordinates
     * [LatLng(55.75f, 37.62f)].
     */
    private fun savePoints(points: List<YandexMapPoint>) {
        coordinatesIds = mutableListOf()
        coordinatesLatLng = mutableListOf()
        points.forEach {
            coordinatesIds.add(it.id)
            coordinatesLatLng.add(LatLng(it.point.latitude.toFloat(), it.point.longitude.toFloat()))
        }
    }

    /**
     * Rebuilds id-to-coordinate pairs from the saved arrays by index, so ids [7, 9] with two
     * coordinates give [7 to the first, 9 to the second]. The presenter then draws the map from
     * these pairs.
     */
    private fun restorePoints(bundle: Bundle) {
        val iids = bundle.getLongArray(BUILDER_SCREEN_LIST_IDS)?.toMutableList() ?: mutableListOf()
        val icoordinatesLatLng = bundle
            .getParcelableArrayList<LatLng>(BUILDER_SCREEN_LIST_LAT_LNG)
            ?.toMutableList()
            ?: mutableListOf()
        val pointsMap = iids.mapIndexed { index, l -> l to icoordinatesLatLng[index] }
        presenter.initializeMap(pointsMap)
    }

    companion object {

        private const val BUILDER_ID = "BUILDER_ID"
        private const val IS_SEARCH_BY_FILTER = "IS_SEARCH_BY_FILTER"

        private const val BUILDER_SCREEN_CLUSTER_HIDDEN_KEY = "BUILDER_SCREEN_CLUSTER_HIDDEN_KEY"
        private const val BUILDER_SCREEN_TITLE = "BUILDER_SCREEN_TITLE"
        private const val BUILDER_SCREEN_LIST_IDS = "BUILDER_SCREEN_LIST_IDS"
        private const val BUILDER_SCREEN_LIST_LAT_LNG = "BUILDER_SCREEN_LIST_LAT_LNG"
        private const val BUILDER_SCREEN_SELECTED_NEW_COMPLEX = "BUILDER_SCREEN_SELECTED_NEW_COMPLEX"

        /**
         * Sent with every location permission request and matched again in
         * onRequestPermissionsResult.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 66

        /**
         * Writes the two arguments that builderId and isSearchByFilter read; creating the fragment
         * any other way leaves them absent.
         */
        fun newInstance(id: Long, isSearchByFilter: Boolean): BuilderMapFragment {
            return BuilderMapFragment().apply {
                arguments = Bundle().apply {
                    putLong(BUILDER_ID, id)
                    putBoolean(IS_SEARCH_BY_FILTER, isSearchByFilter)
                }
            }
        }
    }
}
