/*
 * Builds a map screen for subclasses to extend. It has a clustered map, zoom and location buttons,
 * an info banner, an alert and a bottom sheet with a horizontal list of estate previews that loads
 * in pages. BaseMapPresenter and LocationPresenter are injected and drive the screen by calling
 * the view methods here. Map cluster selection, button taps and bottom sheet state changes are
 * passed back to those presenters. Subclasses supply the list adapter and may replace the toolbar
 * menu or the alert handling. Fields built from mapBinding go through requireView(), so they need
 * the view created in onCreateView.
 */
package searchmap.base

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SimpleSubtitle
import com.core.models.data.objectssearch.SimpleSubtitleWithError
import com.core.models.data.objectssearch.buildCountText
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.inflate
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.network.NoNetworkException
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.documentdetail.EmptyMenu
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.veltario.searchmap.R
import com.veltario.searchmap.databinding.FragmentBaseMapBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.veltario.uikit.overscroll.snaphelper.StartSnapHelper
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.topbar.TopBarMenu
import com.quararo.map.delegate.objects.slider.BottomSliderListener
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState

abstract class BaseMapFragment : BaseLocationFragment(), BaseMapView,
    ClusterSelectionListener, BottomSliderListener {

    /**
     * Both presenters are taken from scope; the PresentersBinder calls this method and
     * providePresenter to create them.
     */
    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter {
        return scope.getInstance(LocationPresenter::class.java)
    }

    @ProvidePresenter
    fun providePresenter(): BaseMapPresenter {
        return scope.getInstance(BaseMapPresenter::class.java)
    }

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    @InjectPresenter
    lateinit var presenter: BaseMapPresenter

    /**
     * Binds the layout inflated in onCreateView; every binding-based field below derives from it.
     */
    protected val mapBinding by bind.stuff { FragmentBaseMapBinding.bind(requireView()) }
    private val bottomSliderBehavior: BottomSheetBehavior<BottomSheetView> by bind.stuff { BottomSheetBehavior.from(mapBinding.bottomSheet) }
    /**
     * Switches between the map and the empty-coordinates stub; showMap selects the map side.
     */
    protected val stubSwitcher by bind.stuff { ViewSwitcher(mapBinding.map, mapBinding.emptyCoordinatesStub) }

    private val infoBanner by bind.invoke<BannerView>(R.id.mapInfoBannerView)

    /**
     * Wraps the subclass adapter so that the loader and error cells can be appended as footers
     * without touching the item list.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter(adapter) }
    abstract val adapter: MiniEstatesAdapter

    /**
     * Both footer cells are inflated once against the bottom sheet and then added or removed by
     * the four page-loading methods.
     */
    private val pageLoader by bind.stuff { mapBinding.bottomSheet.inflate(R.layout.cell_page_loading_horizontal) }
    private val pageLoadingError by bind.stuff { mapBinding.bottomSheet.inflate(R.layout.cell_page_loading_error_horizontal) }
    private val pageLoadingErrorRetry by bind.stuff { pageLoadingError.findViewById<Button>(R.id.page_error_retry) }
    /**
     * Defaults to an empty menu and is read once in onViewCreated, so an override must be ready by
     * then.
     */
    open val menu: TopBarMenu = EmptyMenu()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_base_map, container, false)
    }

    /**
     * The map is stopped before the fragment's own onStop and started after onStart, so it runs
     * only while the fragment is started.
     */
    override fun onStop() {
        mapBinding.map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        mapBinding.map.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(mapBinding) {
            super.onViewCreated(view, savedInstanceState)

            bottomSheet.content.apply {
                // The RecyclerView gets the wrapper, not the adapter itself, because the paging
                // footers exist only in the wrapper.
                adapter = wrapperAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingItemDecoration(
                        context = requireContext(),
                        viewTypes = this@BaseMapFragment.adapter.viewTypes,
                        spacing = R.dimen.spacing_h,
                        edgeLeft = R.dimen.spacing_m
                    )
                )
            }
            // Snaps the start of each item to an offset of spacing_h pixels.
            val startSnapHelper = StartSnapHelper(resources.getDimensionPixelSize(R.dimen.spacing_h))
            startSnapHelper.attachToRecyclerView(bottomSheet.content)

            btnZoomIn.setOnClickListener {
                map.zoomIn()
            }

            btnZoomOut.setOnClickListener {
                map.zoomOut()
            }

            // Cluster taps on the map come back through onSelected and onUnselected.
            map.setClusterSelectionListener(this@BaseMapFragment)

            pageLoadingErrorRetry.setOnClickListener {
                presenter.onPageRetryClick()
            }

            infoBanner.setOnCloseClickListener { presenter.hideMessage() }

            // The location button always starts the permission flow in requestLocationPermission,
            // not a direct map move.
            btnLocation.setOnClickListener { requestLocationPermission() }

            bottomSheet.content.setHorizontalOverScrollEffect()

            mapToolbar.setOnNavigationClickListener { presenter.onBackClick() }
            mapToolbar.setMenu(menu)
        }
    }

    override fun onResume() {
        super.onResume()
        // The callback is registered in onResume and cleared in onPause, so sheet state changes
        // are handled only while the fragment is resumed.
        bottomSliderBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                //interface requires
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A sheet that is hidden or collapsed clears the map's cluster selection, so no
                // cluster stays highlighted without its list.
                if (newState == BottomSheetBehavior.STATE_HIDDEN || newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    mapBinding.map.unselectCluster()
                }
            }
        })

    }

    override fun onPause() {
        super.onPause()
        bottomSliderBehavior.setBottomSheetCallback(null)
    }

    /**
     * Goes through the presenter instead of opening the sheet here; the presenter can then call
     * showBottomSlider.
     */
    override fun show() {
        presenter.showBottomSlider()
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
    }

    override fun initializeMap(mapConfig: MapConfiguration) {
        with(mapBinding) {
            map.initialize(mapConfig)
            map.enableZoomedBehaviour()
        }
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        mapBinding.btnLocation.setLoading(isLoading)
    }

    override fun moveToCurrentLocation() {
        mapBinding.map.moveToCurrentLocation()
    }

    /**
     * A location fix also ends the loading state and switches the button to the filled icon.
     */
    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        with(mapBinding) {
            map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
            btnLocation.setLoading(false)
            btnLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
        }
    }

    /**
     * A failed connection only stops the button's spinner and leaves the map as it is.
     */
    override fun connectionFailed() {
        mapBinding.btnLocation.setLoading(false)
    }

    /**
     * A permission is requested only when checkPermission returns true for it. When it returns
     * true for both, both are requested in one call.
     */
    override fun requestLocationPermission() {
        if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)
        ) {
            getPermission(66,
                arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
        } else if (checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
            getPermission(66, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
        } else if (checkPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            getPermission(66, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
        } else {
            // When checkPermission is false for both permissions, nothing is requested and the
            // location manager starts at once.
            initLocationManager(locationPresenter)
        }
    }

    override fun hideInfoBanner() {
        infoBanner.setGone()
    }

    override fun showInfoBanner(mapBannerState: MapBannerState) {
        when (mapBannerState) {
            // The empty-results banner has no close icon. The unavailable-coordinates banner can
            // be closed, which calls presenter.hideMessage through the listener set in
            // onViewCreated.
            MapBannerState.EMPTY -> {
                infoBanner.setTitle(getString(R.string.shared_nothing_found))
                infoBanner.setText(getString(R.string.shared_change_search_params))
                infoBanner.setCloseIconVisible(false)
                infoBanner.decorateAvatar {
                    setVisible(true)
                    setDrawable(R.drawable.ic_search_off, ColorDesc.iconNormal)
                }
            }
            MapBannerState.UNAVAILABLE_COORDINATES -> {
                infoBanner.setTitle(null)
                infoBanner.setText(getString(R.string.search_map_coordinates_not_available))
                infoBanner.setCloseIconVisible(true)
                infoBanner.decorateAvatar {
                    setVisible(true)
                    setDrawable(R.drawable.ic_wrong_location, ColorDesc.iconNormal)
                }
            }
            else -> {}
        }
        // Runs for every state. States that match no branch keep whatever title and text the
        // banner showed before.
        infoBanner.setVisible()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // 66 is the location permission request code
        when (requestCode) {
            66 -> {
                when {
                    // The isNotEmpty check matters because all{} is true on an empty array, and
                    // Android delivers empty results when the request is interrupted.
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        initLocationManager(locationPresenter)
                    }
                    // Reported as a permanent denial only when a rationale may no longer be shown
                    // for at least one denied permission. A denial that can still be
                    // explained does nothing.
                    getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty() -> {
                        locationPresenter.permissionAlwaysDenied()
                    }
                }
            }
        }
    }

    override fun hideLocation() {
        mapBinding.btnLocation.setGone()
    }

    override fun showMarkers(points: List<YandexMapPoint>) {
        with(mapBinding) {
            // Old markers are removed first, so each call replaces the whole marker set instead of
            // adding to it.
            map.removeMarkers()
            map.addMarkers(points)
        }
    }

    override fun moveTo(point: Point, zoom: Float) {
        mapBinding.map.move(point, zoom)
    }

    override fun showNetworkError(error: Throwable) {
        showAlert(error)
    }

    /**
     * Loading is shown only by clearing the markers; the map has no separate indicator.
     */
    override fun showLoadingIndicator() {
        mapBinding.map.removeMarkers()
    }

    override fun centralizeCluster(centerPoint: Point) {
        mapBinding.apply {
            // Converts the sheet height from pixels to dp by dividing by density. For example, 600
            // px at density 3.0 gives 200 dp, which is then passed as the slider height.
            val sheetHeightDp = (bottomSheet.height.toFloat() / resources.displayMetrics.density)
            map.moveToCenterScreenWithBottomSlider(centerPoint, sheetHeightDp, true)
        }
    }

    /**
     * Opening the sheet hides the zoom, location and list buttons; hideBottomSlider shows them
     * again.
     */
    override fun showBottomSlider() {
        mapBinding.apply {
            bottomSheet.setVisible()
            bottomSliderBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            hideButtonMap()
            changeOnListButtonVisible(false)
        }
    }

    override fun hideBottomSlider() {
        // STATE_HIDDEN keeps the sheet in the layout, while goneBottomSlider removes it from
        // layout entirely.
        bottomSliderBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        mapBinding.apply {
            btnZoomIn.setVisible()
            btnZoomOut.setVisible()
            btnLocation.setVisible()
            changeOnListButtonVisible(true)
        }
    }

    override fun goneBottomSlider() {
        mapBinding.run {
            bottomSheet.setGone()
        }
    }

    override fun hideButtonMap() {
        mapBinding.apply {
            btnZoomIn.setGone()
            btnZoomOut.setGone()
            btnLocation.setGone()
        }
    }

    override fun changeOnListButtonVisible(isVisible: Boolean) {
        mapBinding.estateListButton.setVisible(isVisible)
    }

    override fun setSliderItems(items: List<EstateObjectMiniPreview>) {
        // Switches the sheet from the loader or a placeholder back to content before the items are
        // replaced.
        mapBinding.bottomSheet.showContent()
        adapter.replaceItems(items, true, false)
    }

    override fun showEmptyProgress() {
        mapBinding.bottomSheet.showLoader()
    }

    override fun showEmptyPlaceholder() {
    }

    override fun hideObjects() {
        (mapBinding.bottomSheet.content.layoutManager)?.scrollToPosition(0)
        adapter.replaceItems(emptyList())
    }

    override fun showObjectsEmptyError(error: Throwable) {
        // A NoNetworkException selects the network placeholder and any other error the service
        // one. Both get the presenter, passed as the second argument.
        if (error is NoNetworkException)
            mapBinding.bottomSheet.showPlaceholder(PlaceholderUiData.NetworkError(null, presenter))
        else
            mapBinding.bottomSheet.showPlaceholder(PlaceholderUiData.ServiceError(null, presenter))
    }

    override fun showPageLoadingProgress() {
        // Each footer change is deferred through post. The loader and the error cell are separate
        // views, so each is added and removed on its own.
        post {
            wrapperAdapter.addFooter(pageLoader)
        }
    }

    override fun hidePageLoadingProgress() {
        post {
            wrapperAdapter.removeFooter(pageLoader)
        }
    }

    override fun showPageLoadingError() {
        post {
            wrapperAdapter.addFooter(pageLoadingError)
        }
    }

    override fun hidePageLoadingError() {
        post {
            wrapperAdapter.removeFooter(pageLoadingError)
        }
    }

    override fun showDisabledMapPlaceholder() {
        mapBinding.apply {
            // The disabled-map state hides the whole map container, not only the map, and shows
            // the placeholder in its place.
            baseMapContainerConstraint.setGone()
            placeholderView.setVisible()
            placeholderView.fill(PlaceholderUi(textRes = R.string.search_map_is_not_exist,
                imageRes = R.drawable.map_unavailable,
                titleRes = R.string.shared_map_unavailable))
        }
    }

    override fun showMap() {
        stubSwitcher.display(mapBinding.map)
    }

    /**
     * In both alert kinds the button reloads objects through the presenter and the close icon
     * calls hideAlert. The toolbar subtitle is also replaced with one that carries the error.
     */
    open fun showAlert(e: Throwable) {
        mapBinding.alert.apply {
            when {
                e.isNetworkError() -> {
                    fill(AlertUi.NetworkError(
                        onButtonClick = { presenter.loadObjects() },
                        onCloseClick = { this@BaseMapFragment.hideAlert() }))
                }
                else -> {
                    fill(
                        AlertUi.ServiceError(
                            onButtonClick = { presenter.loadObjects() },
                            onCloseClick = { this@BaseMapFragment.hideAlert() }))
                }
            }
        }
        updateSubtitle(SimpleSubtitleWithError(e))
    }

    override fun hideAlert() {
        // Hiding works by filling the alert with the empty state rather than changing its
        // visibility.
        mapBinding.alert.fill(AlertUi.Empty)
    }

    override fun updateSubtitle(subtitleWithCount: SimpleSubtitle) {
        mapBinding.mapToolbar.setSubtitle(subtitleWithCount.buildCountText(resources, requireContext()))
    }

    override fun onDestroyView() {
        with(mapBinding) {
            // Listeners are removed before super.onDestroyView while the binding can still be
            // reached.
            map.removeClusterSelectionListener()
            map.removeOnPaintingEndedListener()
        }
        super.onDestroyView()
    }
}
