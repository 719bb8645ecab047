/*
 * Shows a builder's residential complexes as markers on a map screen, lets the user select one to
 * open it, and offers a current-location button that goes through a permission request. The
 * presenter drives the screen through the BuilderMapView callbacks, and the map's cluster
 * selection listener reports taps back to the presenter. The fragment keeps the marker ids and
 * coordinates, the title, the selected complex and whether the selection panel is hidden, so it
 * can write them to the saved state and hand them back to the presenter after recreation. The
 * builder id and the search-by-filter flag are read from the arguments set by newInstance and
 * bound for injection.
 */
package com.veltario.objectsui.buildermapold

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
import com.core.models.data.newcomplex.builder.NewComplexesInBuilder
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.resources.ColorDesc
import com.core.stuffs.string.empty
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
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

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    /**
     * The binding is built from requireView(), so it can only be used once the view from
     * onCreateView exists.
     */
    private val builderMapBinding: FragmentNewComplexMapBinding by bind.stuff {
        FragmentNewComplexMapBinding.bind(requireView())
    }

    /**
     * This is a getter, not a lazy value, so the arguments are read again on each access. It
     * throws if the argument is missing, which happens when the fragment is created without
     * newInstance.
     */
    private val builderId: Long
        get() = (arguments?.get("BUILDER_ID")
            ?: throw NullPointerException("No argument for key [BUILDER_ID] in ${javaClass.simpleName}")) as Long

    private val isSearchByFilter: Boolean by lazy {
        (arguments?.get("IS_SEARCH_BY_FILTER")
            ?: throw NullPointerException("No argument for key [IS_SEARCH_BY_FILTER] in ${javaClass.simpleName}")) as Boolean
    }

    /**
     * The complex shown in the selection panel. It is written to the saved state, and onUnselected
     * sets it back to null so a cleared selection is not restored.
     */
    private var selectedNewComplex: NewComplexesInBuilder? = null

    /**
     * True while the selection panel is off screen. It starts true so a fresh screen begins
     * without a selection.
     */
    private var clusterHidden = true
    private var toolbarTitle = String.empty()
    /**
     * Kept in the same order as coordinatesIds; restorePoints pairs the two lists by index.
     */
    private var coordinatesLatLng: MutableList<LatLng> = mutableListOf()
    private var coordinatesIds: MutableList<Long> = mutableListOf()

    /**
     * Both values are read from the arguments when the module is built, so the arguments must
     * already be set by then.
     */
    override val injector = ToothpickInjector {
        installModules(Module().apply {
            bind(PrimitiveWrapper::class.java)
                .withName(BuilderId::class.java)
                .toInstance(PrimitiveWrapper(builderId))

            bind(PrimitiveWrapper::class.java)
                .withName(IsSearchByFilter::class.java)
                .toInstance(PrimitiveWrapper(isSearchByFilter))
        })
    }

    @ProvidePresenter
    fun providePresenter(): BuilderMapPresenter = scope.getInstance(BuilderMapPresenter::class.java)

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)

    companion object {
        // The bundle keys written here must match the keys read by builderId and isSearchByFilter.
        fun newInstance(id: Long, isSearchByFilter: Boolean) =
            BuilderMapFragment().apply {
                arguments = Bundle().apply {
                    putLong("BUILDER_ID", id)
                    putBoolean("IS_SEARCH_BY_FILTER", isSearchByFilter)
                }
            }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_new_complex_map, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        with(builderMapBinding) {
            super.onActivityCreated(savedInstanceState)
            btnZoomIn.setOnClickListener { map.zoomIn() }
            btnZoomOut.setOnClickListener { map.zoomOut() }
            btnLocation.setOnClickListener { requestLocationPermission() }
            topBar.setOnNavigationClickListener {
                // The map is hidden before the presenter handles the back click.
                map.setVisible(false)
                presenter.onBackClick()
            }
            map.setClusterSelectionListener(this@BuilderMapFragment)
            // Clustering is turned off, so each complex appears as its own marker, and selections
            // arrive through onSelected.
            map.disableClustering()
            buttonSelect.setText(R.string.shared_open_new_complex)

            // A missing saved state gives true, so the panel only slides in again when it was open
            // before recreation.
            clusterHidden = savedInstanceState?.getBoolean("BUILDER_SCREEN_CLUSTER_HIDDEN_KEY") ?: true
            if (!clusterHidden) animateSelection(true)

            val manager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // A device with no location providers gets no location button at all.
            if (manager.allProviders.isEmpty()) {
                btnLocation.setGone()
            }
        }

        // Restoring the markers and the selection is handed to post rather than run inline, so it
        // does not happen in the setup above.
        post {
            savedInstanceState?.let { restorePoints(it) }
            savedInstanceState?.getParcelable<NewComplexesInBuilder>("BUILDER_SCREEN_SELECTED_NEW_COMPLEX")?.let {
                presenter.restoreSelectedNewComplex(it)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        with(builderMapBinding) {
            map.onStart()
        }
    }

    override fun onStop() {
        // The map is stopped before super.onStop, which mirrors onStart, where super runs first
        // and then the map starts.
        with(builderMapBinding) {
            map.onStop()
        }

        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("BUILDER_SCREEN_CLUSTER_HIDDEN_KEY", clusterHidden)
        outState.putString("BUILDER_SCREEN_TITLE", toolbarTitle)
        // Empty lists are not written, so restorePoints reads null for them and passes an empty
        // list to the presenter.
        coordinatesIds.takeIf { it.isNotEmpty() }?.run {
            outState.putLongArray("BUILDER_SCREEN_LIST_IDS", this.toLongArray())
        }
        coordinatesLatLng.takeIf { it.isNotEmpty() }?.run {
            outState.putParcelableArrayList("BUILDER_SCREEN_LIST_LAT_LNG", ArrayList(this))
        }
        selectedNewComplex?.run { outState.putParcelable("BUILDER_SCREEN_SELECTED_NEW_COMPLEX", this) }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The saved title goes back through the presenter instead of straight to the toolbar.
        savedInstanceState?.getString("BUILDER_SCREEN_TITLE")?.let { presenter.showTitle(it) }
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
        selectedNewComplex = null
    }

    override fun showTitle(title: String) {
        with(builderMapBinding) {
            // A blank title is ignored, so both the toolbar and the saved toolbarTitle keep their
            // previous value.
            title.takeIf { it.isNotBlank() }?.let {
                topBar.setTitle(it)
                toolbarTitle = it
            }
        }
    }

    /**
     * The explicit Unit makes the expression body return Unit whatever map.initialize returns.
     */
    override fun initializeMap(mapConfiguration: MapConfiguration) = with(builderMapBinding) {
        map.initialize(mapConfiguration)
        Unit
    }

    override fun showMarkers(points: List<YandexMapPoint>) = with(builderMapBinding) {
        map.addMarkers(points)
        // Every call replaces the saved lists with the new points, so only the latest marker set
        // is kept for the saved state.
        savePoints(points)
        Unit
    }

    override fun fitBounds() = with(builderMapBinding) {
        map.fitBoundsOfMarkers()
    }

    override fun showNewComplex(newComplex: NewComplexesInBuilder, centerPoint: Point) {
        with(builderMapBinding) {
            mapInfoBanner.setText(newComplex.name)
            // Each call replaces the click listener, so the button always opens the complex shown
            // most recently.
            buttonSelect.setOnClickListener { presenter.onSelectEstateClick(newComplex.id) }
            map.moveToCenterScreen(centerPoint)
        }
        animateSelection(true)
        selectedNewComplex = newComplex
    }

    override fun hideSelection() {
        animateSelection(false)
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        with(builderMapBinding) {
            // The LatLng is converted to the map's Point before the location is shown. The button
            // then stops loading and switches to the filled icon.
            map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
            btnLocation.setLoading(false)
            btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
        }
    }

    override fun requestLocationPermission() {
        // When both checks pass, both permissions are requested. When only one passes, only that
        // one is requested. When neither passes, location starts at once. Every request uses code
        // 66, which onRequestPermissionsResult matches.
        if (checkPermission(
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) && checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            getPermission(
                66, arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (checkPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(
                66, arrayOf(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                )
            )
        } else if (checkPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(
                66, arrayOf(
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else {
            initLocationManager(locationPresenter)
        }
    }


    override fun hideLocation() {
        builderMapBinding.btnLocation.setGone()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        builderMapBinding.btnLocation.setLoading(isLoading)
    }

    override fun moveToCurrentLocation() {
        builderMapBinding.map.moveToCurrentLocation()
    }

    override fun connectionFailed() {
        builderMapBinding.btnLocation.setLoading(false)
    }

    /**
     * Other request codes are ignored. An empty grantResults starts nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            66 -> {
                // A refusal that is not permanent does nothing further; only a permanent denial is
                // passed on to the location presenter.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(locationPresenter)
                } else if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                ) {
                    locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    /**
     * Moves the info banner and the select button by reconnecting constraints on the root
     * ConstraintLayout. With show true, the banner's top hangs from the bottom of topBar, and the
     * button's bottom sits on the parent's bottom. With show false, the banner's bottom is pinned
     * to topBar's bottom, so it sits behind the bar, and the button's top is pinned to the
     * parent's bottom, so it sits below the screen.
     */
    private fun animateSelection(show: Boolean) {
        with(builderMapBinding) {
            val rootLayout = requireView() as ConstraintLayout
            val set = ConstraintSet()
            set.clone(rootLayout)
            set.connect(
                mapInfoBanner.id,
                ConstraintSet.TOP,
                if (show) topBar.id else ConstraintSet.UNSET,
                ConstraintSet.BOTTOM
            )
            set.connect(
                mapInfoBanner.id,
                ConstraintSet.BOTTOM,
                if (show) ConstraintSet.UNSET else topBar.id,
                ConstraintSet.BOTTOM
            )
            set.connect(
                buttonSelect.id,
                ConstraintSet.BOTTOM,
                if (show) ConstraintSet.PARENT_ID else ConstraintSet.UNSET,
                ConstraintSet.BOTTOM
            )
            set.connect(
                buttonSelect.id,
                ConstraintSet.TOP,
                if (!show) ConstraintSet.PARENT_ID else ConstraintSet.UNSET,
                ConstraintSet.BOTTOM
            )
            set.applyTo(rootLayout)
            // The root must be a ConstraintLayout, because both casts on requireView() depend on
            // it.
            TransitionManager.beginDelayedTransition(requireView() as ViewGroup)
            // This records the state that onSaveInstanceState writes.
            clusterHidden = !show
        }
    }

    private fun savePoints(points: List<YandexMapPoint>) {
        coordinatesIds = mutableListOf()
        coordinatesLatLng = mutableListOf()
        points.forEach {
            coordinatesIds.add(it.id)
            // The coordinates are narrowed from Double to Float when stored, so restored markers
            // carry the Float values rather than the exact originals.
            coordinatesLatLng.add(LatLng(it.point.latitude.toFloat(), it.point.longitude.toFloat()))
        }
    }

    private fun restorePoints(bundle: Bundle) {
        val ids = bundle.getLongArray("BUILDER_SCREEN_LIST_IDS")?.toMutableList() ?: mutableListOf()
        val latLngs = bundle.getParcelableArrayList<LatLng>("BUILDER_SCREEN_LIST_LAT_LNG")?.toMutableList() ?: mutableListOf()
        val listPair = mutableListOf<Pair<Long, LatLng>>()
        // The pairs are built by index. For example, ids [5, 7] with coordinates [a, b] give (5,
        // a) and (7, b). This depends on savePoints having filled both lists together, in the same
        // order.
        ids.forEachIndexed { index, id ->
            listPair.add(Pair(id, latLngs[index]))
        }
        presenter.initializeMap(listPair)
    }
}
