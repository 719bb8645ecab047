/*
 * Displays an estate search map with a horizontal bottom slider of mini previews. It passes user
 * actions to SearchMapPresenter and carries out the presenter's view commands. Search parameters
 * arrive as a parcelable in the fragment arguments, and their button type decides which of three
 * filter or list buttons are shown. Views and helpers come from bind and bind.stuff delegates, and
 * mapBinding reads requireView(), so it needs the fragment's view to exist. Map start and stop
 * follow the fragment's own, the bottom sheet callback exists only between onResume and onPause,
 * and a single draw button switches between create, cancel and clear paint states.
 */
package searchmap.ui

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.list.EstateListParametersParcelable
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.EstateSearchButtonType
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.data.objectssearch.buildCountText
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.inflate
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.recycler.adapter.WrapperAdapter
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.permissions.getPermanentlyDeniedPermissions
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.sheets.showSingleCellSelectSheet
import com.veltario.coreandroid.views.bottomsheet.BottomSheetView
import com.veltario.location.BaseLocationFragment
import com.veltario.location.LocationPresenter
import com.veltario.objectsui.miniestate.adapter.MiniEstatesAdapter
import com.veltario.searchmap.R
import com.veltario.searchmap.databinding.FragmentSearchMapBinding
import com.veltario.uikit.ViewSwitcher
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.BannerView
import com.veltario.uikit.buttons.filter.FilterButtonView
import com.veltario.uikit.extensions.isVisible
import com.veltario.uikit.extensions.setGone
import com.veltario.uikit.extensions.setVisible
import com.veltario.uikit.overscroll.setHorizontalOverScrollEffect
import com.veltario.uikit.overscroll.snaphelper.StartSnapHelper
import com.veltario.uikit.placeholder.PlaceholderUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.recycler.decoration.SpacingItemDecoration
import com.veltario.uikit.selectobjects.SelectObjectsView
import com.veltario.uikit.topbar.TopBarTitleIconType
import com.quararo.map.delegate.area.OnPaintingEndedListener
import com.quararo.map.delegate.objects.slider.BottomSliderListener
import com.quararo.map.ui.MapView
import com.quararo.map.view.ClusterSelectionListener
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.YandexMapPoint
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.mapkit.geometry.Point
import searchmap.data.MapBannerState
import searchmap.view.SearchMapView

abstract class SearchMapFragment :
    BaseLocationFragment(),
    SearchMapView, ClusterSelectionListener, OnPaintingEndedListener, BottomSliderListener {

    /**
     * Fetches the presenter from the scope; the presenter binder calls this and then assigns the
     * result to presenter.
     */
    fun providePresenter(): SearchMapPresenter = scope.getInstance(SearchMapPresenter::class.java)

    /**
     * Same as providePresenter, but for the location presenter that the binder assigns to
     * locationPresenter.
     */
    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)

    /**
     * Assigned by the presenter binder; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var presenter: SearchMapPresenter

    lateinit var locationPresenter: LocationPresenter

    companion object {

        /**
         * Stores the parameters under the key that params reads back; without this call the first
         * read of params throws.
         */
        fun applyArguments(bundle: Bundle, params: EstateListParametersParcelable) {
            bundle.putParcelable("SEARCH_MAP_PARAMS", params)
        }
    }

    /**
     * Read from the arguments on first access; a missing entry throws NullPointerException naming
     * this class, and an entry of another type fails the cast with ClassCastException.
     */
    internal val params: EstateListParametersParcelable by lazy {
        (arguments?.get("SEARCH_MAP_PARAMS")
            ?: throw NullPointerException("No argument for key [SEARCH_MAP_PARAMS] in " + javaClass.simpleName))
                as EstateListParametersParcelable
    }

    /**
     * Built from requireView(), so it must first be evaluated while the fragment has a view,
     * otherwise requireView throws IllegalStateException.
     */
    protected val mapBinding: FragmentSearchMapBinding by bind.stuff { FragmentSearchMapBinding.bind(requireView()) }

    private val estateListButton: FilterButtonView by bind(R.id.estateListButton)
    private val map: MapView by bind(R.id.map)
    private val selectObjectsView: SelectObjectsView by bind(R.id.searchMapSelectObjectsView)
    private val bottomSheet: BottomSheetView by bind(R.id.searchMapBottomSliderView)
    /**
     * Behaviour of the slider view; its state property expands or hides the slider, and onResume
     * attaches its callback.
     */
    private val bottomSliderBehavior: BottomSheetBehavior<BottomSheetView> by bind.stuff {
        BottomSheetBehavior.from(
            bottomSheet
        )
    }
    /**
     * Holds both the live map and the disabled-map placeholder; showMap and
     * showDisabledMapPlaceholder choose which one is displayed.
     */
    private val stubSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(map, mapBinding.disabledMapPlaceholder) }
    private val infoBanner: BannerView by bind(R.id.mapInfoBannerView)
    /**
     * Wraps estatesAdapter so that page loading and page error footers can be appended after the
     * estate items.
     */
    private val wrapperAdapter: WrapperAdapter<RecyclerView.ViewHolder, MiniEstatesAdapter> by bind.stuff {
        WrapperAdapter(
            estatesAdapter
        )
    }
    /**
     * Taken from params; it picks the button set in onViewCreated, changeButtonsVisibility and
     * changeCountFilledFields.
     */
    private val mapButtonType: EstateSearchButtonType by bind.stuff { params.buttonType }

    /**
     * Supplied by subclasses; both the wrapper adapter and the spacing decoration read it.
     */
    protected abstract val estatesAdapter: MiniEstatesAdapter

    /**
     * Footer cell built from the horizontal page loading layout against the slider's list; the
     * page loading methods add and remove it.
     */
    private val pageLoader by bind.stuff {
        bottomSheet.content.inflate(R.layout.cell_page_loading_horizontal)
    }

    /**
     * Error footer built the same way as pageLoader; showPageLoadingError and hidePageLoadingError
     * toggle it.
     */
    private val pageLoadingError by bind.stuff {
        bottomSheet.content.inflate(R.layout.cell_page_loading_error_horizontal)
    }

    /**
     * Retry button inside the error footer; onViewCreated wires it to presenter.onPageRetryClick.
     */
    private val pageLoadingErrorRetry: Button by bind.stuff { pageLoadingError.findViewById(R.id.page_error_retry) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(mapBinding) {
            // Horizontal list of cards with spacing_h between items and on the left edge, snapping
            // to the start.
            bottomSheet.content.run {
                adapter = wrapperAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                // Tells RecyclerView that item changes do not change the list's own size, so it
                // can skip relayout of its parent.
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingItemDecoration(
                        context = requireContext(),
                        viewTypes = estatesAdapter.viewTypes,
                        spacing = R.dimen.spacing_h,
                        edgeLeft = R.dimen.spacing_h
                    )
                )
                setHorizontalOverScrollEffect()
                // Snaps the first visible card to the start, offset by the same spacing_h that the
                // decoration uses for the left edge.
                StartSnapHelper(this@SearchMapFragment.resources.getDimensionPixelSize(R.dimen.spacing_h))
                    .attachToRecyclerView(bottomSheet.content)
            }

            zoomInButton.setOnClickListener { map.zoomIn() }
            zoomOutButton.setOnClickListener { map.zoomOut() }
            // The location button runs the permission flow rather than moving the map directly.
            currentLocation.setOnClickListener { requestLocationPermission() }

            // clicks repeated within 2 seconds are ignored
            estateListButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    // Example: a click at 10000 ms passes; one at 11500 ms gives 1500 < 2000 and
                    // returns; one at 12100 ms passes and resets the timer. Because mLastClickTime
                    // starts at 0, the first click passes only once the device has been up for
                    // 2000 ms.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    map.setVisible(false)
                    presenter.onEstateListClick(params.searchId.orZero())
                }
            })

            // Same 2000 ms guard as the list button, with its own mLastClickTime so the two
            // buttons do not block each other.
            oldFilterButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0
                override fun onClick(v: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    map.setVisible(false)
                    presenter.onFilterClick()
                }
            })
            // OLD shows only the legacy filter button and also hides the top bar. NEW_DOUBLE shows
            // the two-part filter button, and NEW_SINGLE shows only the list button. Any other
            // type keeps the layout's default visibility.
            when (mapButtonType) {
                EstateSearchButtonType.OLD -> {
                    oldFilterButton.setVisible()
                    topBar.setGone()
                    mapFilterButton.setGone()
                    estateListButton.setGone()
                }
                EstateSearchButtonType.NEW_DOUBLE -> {
                    mapFilterButton.setVisible()
                    estateListButton.setGone()
                    oldFilterButton.setGone()
                }
                EstateSearchButtonType.NEW_SINGLE -> {
                    mapFilterButton.setGone()
                    estateListButton.setVisible()
                    oldFilterButton.setGone()
                }
                else -> {}
            }

            // Registered here and removed in onDestroyView, so cluster and paint events stop
            // reaching this fragment once its view is gone.
            map.setClusterSelectionListener(this@SearchMapFragment)
            map.setOnPaintingEndedListener(this@SearchMapFragment)

            // The left half hides the map and opens the filter. The right half goes to the list
            // without the 2000 ms guard and without hiding the map.
            mapFilterButton.setOnLeftButtonClick {
                map.setVisible(false)
                presenter.onFilterClick()
            }
            mapFilterButton.setOnRightButtonClick {
                presenter.onEstateListClick(params.searchId.orZero())
            }

            pageLoadingErrorRetry.setOnClickListener { presenter.onPageRetryClick() }

            // Hides the location button when the device reports no location providers.
            if (hasNotLocationManager()) {
                currentLocation.setGone()
            }

            // Closing the banner goes to presenter.hideMessage instead of hiding the view here.
            infoBanner.setOnCloseClickListener {
                presenter.hideMessage()
            }
            configureTopBar()
        }
    }

    /**
     * Open so that subclasses can replace the top bar setup; by default, navigation clicks go to
     * presenter.onBackClick.
     */
    open fun configureTopBar() {
        mapBinding.topBar.setOnNavigationClickListener {
            presenter.onBackClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_search_map, container, false)

    /**
     * Stops the map before the fragment's own stop work, while onStart starts the map only after
     * super.onStart.
     */
    override fun onStop() {
        map.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        map.onStart()
    }

    override fun hideLocation() {
        mapBinding.currentLocation.setGone()
    }

    /**
     * Set on each resume and cleared in onPause, so slider state changes reach the map only while
     * the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        this.bottomSliderBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A collapsed or hidden slider clears the cluster selection on the map; expanded
                // and dragging states leave it selected.
                if ((newState == BottomSheetBehavior.STATE_COLLAPSED) || (newState == BottomSheetBehavior.STATE_HIDDEN)) {
                    map.unselectCluster()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onPause() {
        super.onPause()
        // Passing null detaches the callback that onResume installed.
        this.bottomSliderBehavior.setBottomSheetCallback(null)
    }

    /**
     * Routes through the presenter instead of changing the slider directly.
     */
    override fun show() {
        presenter.showBottomSlider()
    }

    /**
     * ClusterSelectionListener
     */
    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        // Passes the tapped cluster's ids and its centre on to the presenter.
        presenter.onClusterSelected(ids, centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
    }

    // OnPaintingEndedListener
    override fun onPaintingEnded(points: List<Point>) {
        presenter.onPaintingEnded(points)
    }

    /**
     * SearchMapView
     */
    override fun initializeMap(mapConfig: MapConfiguration) {
        // Initialises the map with the presenter's configuration, then turns on the map view's
        // zoom-dependent behaviour.
        map.run {
            initialize(mapConfig)
            enableZoomedBehaviour()
        }
    }

    /**
     * Clears existing markers before adding the new ones, so each call replaces the markers rather
     * than accumulating them.
     */
    override fun showMarkers(markers: List<YandexMapPoint>) {
        map.removeMarkers()
        map.addMarkers(markers)
    }

    override fun moveTo(point: Point, zoom: Float) = map.move(point, zoom)

    /**
     * Network errors are reported through the presenter as a subtitle error, not as a placeholder.
     */
    override fun showNetworkError(error: Throwable) {
        presenter.setSubtitleError(error)
    }

    /**
     * While loading, markers are cleared and the zoom, location and draw buttons are hidden. The
     * filter buttons keep their state because includeFilterButton defaults to false.
     */
    override fun showLoadingIndicator() {
        mapBinding.map.removeMarkers()
        changeButtonsVisibility(false)
        presenter.setSubtitleStatus(SearchSubtitleStatus.LOADING_OBJECTS)
    }

    /**
     * Shows zoom and location again, and the draw button unless the disabled-map placeholder is
     * visible; filter buttons keep their state.
     */
    override fun showObjectsCount(count: SearchFilterCount) {
        changeButtonsVisibility(true, false)
    }

    /**
     * Converts the slider height from pixels to dp for the map: a slider 600 px tall at density
     * 2.0 gives screenHeightDp 300.
     */
    override fun centralizeCluster(centerPoint: Point) {
        val screenHeight = bottomSheet.height
        val density: Float = resources.displayMetrics.density
        val screenHeightDp = screenHeight / density
        map.moveToCenterScreenWithBottomSlider(centerPoint, screenHeightDp, false)
    }

    /**
     * Makes the view visible first, since goneBottomSlider may have removed it from layout, then
     * expands it.
     */
    override fun showBottomSlider() {
        bottomSheet.setVisible()
        bottomSliderBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides through the behaviour and keeps the view in layout, whereas goneBottomSlider removes
     * it from layout.
     */
    override fun hideBottomSlider() {
        with(mapBinding) {
            bottomSliderBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        }
    }

    override fun setSelectedObjectsText(text: String) {
        mapBinding.searchMapSelectObjectsView.setText(text)
    }

    override fun goneBottomSlider() {
        bottomSheet.setGone()
    }

    /**
     * A null centre or a zero radius clears the circle instead of drawing one.
     */
    override fun drawCircle(centerPoint: Point?, radius: Float) {
        if (centerPoint == null || radius.isNullOrZero()) {
            map.clearCircle()
        } else {
            map.drawCircle(centerPoint, radius)
        }
    }

    /**
     * Switches the slider from loader or placeholder to its list, then replaces the adapter items.
     */
    override fun showObjects(list: List<EstateObjectMiniPreview>) {
        bottomSheet.showContent()
        estatesAdapter.replaceItems(list, true, false)
    }

    override fun showEmptyProgress() {
        bottomSheet.showLoader()
    }

    /**
     * Scrolls back to the first position before emptying the list, so the next result set starts
     * at its beginning.
     */
    override fun hideObjects() {
        bottomSheet.content.layoutManager?.scrollToPosition(0)
        estatesAdapter.replaceItems(emptyList())
    }

    /**
     * Network failures get the network error placeholder and any other error gets the service
     * error placeholder; both are given the presenter.
     */
    override fun showObjectsEmptyError(error: Throwable) {
        if (error.isNetworkError()) {
            bottomSheet.showPlaceholder(PlaceholderUiData.NetworkError(null, presenter))
        } else {
            bottomSheet.showPlaceholder(
                PlaceholderUiData.ServiceError(
                    null,
                    presenter
                )
            )
        }
    }

    /**
     * Footer changes go through post instead of touching the adapter at once; the other three
     * footer methods do the same.
     */
    override fun showPageLoadingProgress() {
        post { wrapperAdapter.addFooter(pageLoader) }
    }

    override fun hidePageLoadingProgress() {
        post { wrapperAdapter.removeFooter(pageLoader) }
    }

    override fun showPageLoadingError() {
        post { wrapperAdapter.addFooter(pageLoadingError) }
    }

    override fun hidePageLoadingError() {
        post { wrapperAdapter.removeFooter(pageLoadingError) }
    }

    override fun drawPolygon(polygon: List<Point>) {
        map.drawPolygon(polygon)
    }

    /**
     * Create state: any unfinished paint is cancelled, and zoom, location and the filter button
     * for mapButtonType are shown. The draw button's visibility stays as it is, while it becomes
     * the standard touch icon that starts painting.
     */
    override fun enableCreatePaintState() {
        map.cancelPaint()
        changeButtonsVisibility(true, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_standard, R.drawable.ic_touch_app, ColorDesc.iconTool) {
            presenter.onCreatePaintClick()
        }
    }

    /**
     * Cancel state: markers are removed and the map enters paint mode. Zoom, location and filter
     * buttons are hidden, and the draw button becomes a black close button that cancels.
     */
    override fun enableCancelPaintState() {
        map.removeMarkers()
        map.paint()
        changeButtonsVisibility(false, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_black, R.drawable.ic_close, ColorDesc.iconWhite) {
            presenter.onCancelPaintClick()
        }
    }

    /**
     * Clear state: controls come back and the draw button becomes the danger-styled delete icon
     * that clears the drawing.
     */
    override fun enableClearPaintState() {
        changeButtonsVisibility(true, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_danger, R.drawable.ic_delete, ColorDesc.iconWhite) {
            presenter.onClearPaintClick()
        }
    }

    /**
     * Each call replaces the draw button's previous click listener, so only the callback of the
     * latest paint state runs.
     */
    private fun changePaintButtonStyle(
        @DrawableRes backgroundRes: Int, @DrawableRes iconRes: Int, iconTintDesc: ColorDesc, onClick: () -> Unit
    ) {
        with(mapBinding) {
            drawButton.setBackgroundResource(backgroundRes)
            drawButton.setIcon(iconRes, iconTintDesc)
            drawButton.setOnClickListener { onClick() }
        }
    }

    override fun removePolygon() {
        map.removePolygon()
    }

    override fun showMap() {
        stubSwitcher.display(map)
    }

    /**
     * The list button counter is hidden on every call, and only the OLD type shows the number
     * itself. The split filter button gets its notification mark for any count above 0 and loses
     * it at 0. Negative counts change neither.
     */
    override fun changeCountFilledFields(count: Int) {
        estateListButton.setCounterVisibility(false)
        if (mapButtonType == EstateSearchButtonType.OLD) {
            mapBinding.oldFilterButton.count = count
        }
        when {
            count > 0 -> mapBinding.mapFilterButton.setLeftImageNotification()
            count == 0 -> mapBinding.mapFilterButton.removeLeftImageNotification()
        }
    }

    /**
     * CurrentLocation
     */
    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        // Moves the location marker, stops the button's loader and switches its icon to the filled
        // style.
        map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        mapBinding.currentLocation.setLoading(false)
        mapBinding.currentLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    /**
     * Request code 66 ties these requests to onRequestPermissionsResult. Which branch runs depends
     * on checkPermission's result for each permission, and the last branch starts the location
     * manager without requesting anything.
     */
    override fun requestLocationPermission() {
        val fineLocationGranted = checkPermission(ACCESS_FINE_LOCATION)
        val coarseLocationGranted = checkPermission(ACCESS_COARSE_LOCATION)
        when {
            coarseLocationGranted && fineLocationGranted -> {
                getPermission(66, ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
            }
            coarseLocationGranted -> {
                getPermission(66, ACCESS_COARSE_LOCATION)
            }
            fineLocationGranted -> {
                getPermission(66, ACCESS_FINE_LOCATION)
            }
            else -> {
                initLocationManager(locationPresenter)
            }
        }
    }

    /**
     * Only request code 66 is handled. Location starts only when the array is non-empty and every
     * result is granted. An empty array, as from an interrupted request, does nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            66 -> {
                when {
                    grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> {
                        initLocationManager(locationPresenter)
                    }
                    // Any denial reaches the presenter only if at least one permission counts as
                    // permanently denied; an ordinary denial does nothing.
                    grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                        // A permanent denial is reported unless the system would still show a
                        // rationale for every denied permission.
                        if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()) {
                            locationPresenter.permissionAlwaysDenied()
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the button's loader and shows an error alert. Its button restarts the permission flow
     * and its close goes to presenter.hideAlert.
     */
    override fun connectionFailed() {
        mapBinding.currentLocation.setLoading(false)
        fillAlert(
            AlertUi.SimpleError(
                onButtonClick = { requestLocationPermission() },
                onCloseClick = { presenter.hideAlert() }
            )
        )
    }

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        mapBinding.currentLocation.setLoading(isLoading)
    }

    /**
     * Each listed state sets title, text, close icon and avatar. The banner is then made visible
     * for any state; a state not listed keeps the previous content.
     */
    override fun showInfoBanner(mapBannerState: MapBannerState) {
        when (mapBannerState) {
            MapBannerState.EMPTY -> {
                infoBanner.apply {
                    setTitle(getString(R.string.shared_nothing_found))
                    setText(getString(R.string.shared_change_search_params))
                    setCloseIconVisible(false)
                    decorateAvatar {
                        setVisible(true)
                        setBackground(R.drawable.ic_search_off)
                    }
                }
            }
            // Only this state shows the close icon, whose click goes to presenter.hideMessage.
            MapBannerState.UNAVAILABLE_COORDINATES -> {
                infoBanner.apply {
                    setTitle(null)
                    setText(getString(R.string.search_map_coordinates_not_available))
                    setCloseIconVisible(true)
                    decorateAvatar { setVisible(false) }
                }
            }
            MapBannerState.DRAW -> {
                infoBanner.apply {
                    setTitle(null)
                    setText(getString(R.string.map_paint))
                    setCloseIconVisible(false)
                    decorateAvatar { setVisible(false) }
                }
            }
            else -> {}
        }
        infoBanner.setVisible()
    }

    override fun hideInfoBanner() {
        infoBanner.setGone()
    }

    /**
     * While the disabled-map placeholder is visible, the draw button stays hidden whatever
     * visibility is asked for.
     */
    override fun setDrawButtonVisibility(visibility: Boolean) {
        with(mapBinding) {
            if (disabledMapPlaceholder.isVisible()) {
                drawButton.setGone()
            } else {
                drawButton.setGone(!visibility)
            }
        }
    }

    /**
     * A subtitle with status LOADING_OBJECTS shows the loader icon. Any other status, a null
     * status or a subtitle without status shows no icon. The text is rebuilt from the subtitle on
     * every call.
     */
    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        (searchSubtitle as? SubtitleWithStatus)?.status?.let { status ->
            mapBinding.topBar.setTitleIconType(
                if (status == SearchSubtitleStatus.LOADING_OBJECTS) {
                    TopBarTitleIconType.LOADER
                } else {
                    TopBarTitleIconType.NONE
                }
            )
        } ?: mapBinding.topBar.setTitleIconType(TopBarTitleIconType.NONE)
        mapBinding.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    override fun fillAlert(ui: AlertUi) {
        mapBinding.alertView.fill(ui)
    }

    /**
     * Swaps the map for the placeholder and fills it, then hides zoom, location and draw buttons
     * while filter buttons keep their state. Once the placeholder is visible,
     * setDrawButtonVisibility keeps the draw button hidden.
     */
    override fun showDisabledMapPlaceholder() {
        stubSwitcher.display(mapBinding.disabledMapPlaceholder)
        mapBinding.disabledMapPlaceholder
            .fill(
                PlaceholderUi(
                    imageRes = R.drawable.map_unavailable,
                    titleRes = R.string.shared_map_unavailable,
                    textRes = R.string.search_map_is_not_exist_new
                )
            )
        changeButtonsVisibility(false, false)
    }

    override fun updateIconIsVisible(visible: Boolean, position: Int) {
        mapBinding.topBar.decorateItemIcon(position) {
            setVisible(visible)
        }
    }

    /**
     * Detaches the map listeners set in onViewCreated before the view is destroyed.
     */
    override fun onDestroyView() {
        map.removeClusterSelectionListener()
        map.removeOnPaintingEndedListener()
        super.onDestroyView()
    }

    /**
     * The lambda captures count, class and flag; a later call replaces the listener with new
     * values.
     */
    override fun setItemPopupMenu(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(R.string.shared_select_action_common, items) {
            presenter.onSelectedObjectsSheetItemClick(it)
        }
    }

    override fun hideSelectObjects() {
        selectObjectsView.setGone()
    }

    override fun showSelectObjects() {
        selectObjectsView.setVisible()
    }

    /**
     * Always updates zoom and location. Filter buttons follow only when includeFilterButton is
     * true, and the draw button follows by default through setDrawButtonVisibility. Example:
     * (false, true, false) hides zoom, location and the type's filter button but leaves the draw
     * button as it is.
     */
    private fun changeButtonsVisibility(
        visibility: Boolean,
        includeFilterButton: Boolean = false,
        includeDrawButton: Boolean = true
    ) {
        with(mapBinding) {
            if (includeFilterButton) {
                when (mapButtonType) {
                    EstateSearchButtonType.OLD -> oldFilterButton.setGone(!visibility)
                    EstateSearchButtonType.NEW_DOUBLE -> mapFilterButton.setGone(!visibility)
                    EstateSearchButtonType.NEW_SINGLE -> estateListButton.setGone(!visibility)
                    else -> {}
                }
            }
            zoomInButton.setVisible(visibility)
            zoomOutButton.setVisible(visibility)
            currentLocation.setVisible(visibility)
            if (includeDrawButton) {
                setDrawButtonVisibility(visibility)
            }
        }
    }

    /**
     * True when LocationManager lists no providers at all; the cast expects the system service to
     * be present.
     */
    private fun hasNotLocationManager(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.allProviders.isEmpty()
    }
}
