/*
 * Shows estate search results on a map, with a horizontal bottom slider of mini previews. It
 * forwards map events (cluster selection, finished area drawing, button clicks) to
 * SearchMapPresenter and carries out that presenter's view commands, while LocationPresenter
 * drives the current-location button once the permission flow succeeds. The button type read from
 * the arguments stored by applyArguments decides which filter and list buttons appear, and
 * changeButtonsVisibility branches on that same value. Map start and stop follow the fragment's
 * onStart and onStop, the bottom-sheet callback is attached only between onResume and onPause, and
 * map listeners are removed in onDestroyView. Area drawing cycles through create, cancel and clear
 * states, and each state restyles the draw button and rebinds its click.
 */
package searchmap.old.ui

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
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.core.models.data.coordinates.LatLng
import com.core.models.data.estate.list.EstateListParametersParcelable
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.EstateSearchButtonType
import com.core.models.data.objectssearch.SearchSubtitle
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.data.objectssearch.buildCountText
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.inflate
import com.core.stuffs.fragments.checkPermission
import com.core.stuffs.fragments.getPermission
import com.core.stuffs.numbers.isNullOrZero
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
import searchmap.old.view.SearchMapView

abstract class SearchMapFragment : BaseLocationFragment(), SearchMapView,
    ClusterSelectionListener, OnPaintingEndedListener, BottomSliderListener {

    /**
     * Supplied by subclasses. It is wrapped by wrapperAdapter so that page loader and error
     * footers can be appended, and its viewTypes feed the spacing decoration.
     */
    protected abstract val estatesAdapter: MiniEstatesAdapter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter
    @InjectPresenter
    lateinit var presenter: SearchMapPresenter

    /**
     * Called by the presenters binder to obtain the instance from scope.
     */
    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)

    @ProvidePresenter
    fun providePresenter(): SearchMapPresenter = scope.getInstance(SearchMapPresenter::class.java)

    /**
     * Read lazily, on first use through mapButtonType in onViewCreated. It throws if the fragment
     * was created without applyArguments, and the cast fails if something other than
     * EstateListParametersParcelable is stored under the key.
     */
    private val params by lazy {
        (arguments?.get("SEARCH_MAP_PARAMS")
            ?: throw NullPointerException("No argument for key [SEARCH_MAP_PARAMS] in ${javaClass.simpleName}")) as EstateListParametersParcelable
    }
    /**
     * Binds to requireView(), so it may only be touched after onCreateView has returned a view.
     */
    protected val mapBinding by bind.stuff { FragmentSearchMapBinding.bind(requireView()) }
    private val estateListButton by bind<FilterButtonView>(R.id.estateListButton)
    private val map by bind<MapView>(R.id.map)
    private val selectObjectsView by bind<SelectObjectsView>(R.id.searchMapSelectObjectsView)
    private val bottomSheet by bind<BottomSheetView>(R.id.searchMapBottomSliderView)
    /**
     * BottomSheetBehavior.from throws unless the sheet's layout params carry a
     * BottomSheetBehavior, which means the sheet must sit in a CoordinatorLayout in the layout.
     */
    private val bottomSliderBehavior by bind.stuff { BottomSheetBehavior.from<BottomSheetView>(bottomSheet) }
    /**
     * Switches between the live map and the disabled placeholder. setDrawButtonVisibility relies
     * on the placeholder's visibility that this switch leaves behind.
     */
    private val stubSwitcher by bind.stuff {
        ViewSwitcher(map, mapBinding.disabledMapPlaceholder)
    }
    private val infoBanner by bind<BannerView>(R.id.mapInfoBannerView)
    private val wrapperAdapter by bind.stuff { WrapperAdapter(estatesAdapter) }
    private val mapButtonType by bind.stuff { params.buttonType }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(
        R.layout.fragment_search_map,
        container,
        false
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(mapBinding) {
            bottomSheet.content.apply {
                adapter = wrapperAdapter
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                // Sets fixed size on the horizontal slider list.
                setHasFixedSize(true)
                addItemDecoration(
                    SpacingItemDecoration(
                        context = requireContext(),
                        viewTypes = estatesAdapter.viewTypes,
                        edgeLeft = R.dimen.spacing_h,
                        spacing = R.dimen.spacing_h,
                    )
                )
                setHorizontalOverScrollEffect()
            }

            // The snap offset equals the decoration's left edge spacing, so a snapped card lines
            // up with the first item's inset.
            resources.getDimensionPixelSize(R.dimen.spacing_h).let { dimen ->
                StartSnapHelper(dimen).attachToRecyclerView(bottomSheet.content)
            }
            zoomInButton.setOnClickListener { map.zoomIn() }
            zoomOutButton.setOnClickListener { map.zoomOut() }
            currentLocation.setOnClickListener { requestLocationPermission() }
            // Ignores clicks that come less than 2000 ms after the last accepted one. For example,
            // with an accepted click at 10000, a click at 11500 is dropped, and one at 12000 is
            // accepted because 2000 is not below 2000. The map is hidden before the presenter
            // navigates.
            estateListButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    map.setVisible(false)
                    presenter.onEstateListClick()
                }
            })
            // Uses the same 2-second guard as the list button, with its own timestamp, so the two
            // buttons do not block each other.
            oldFilterButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime: Long = 0

                override fun onClick(v: View?) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000) {
                        return
                    }
                    mLastClickTime = SystemClock.elapsedRealtime()
                    map.setVisible(false)
                    presenter.onFilterClick()
                }
            })
            // Any other type leaves every button as inflated. Only OLD hides the top bar.
            when (mapButtonType) {
                EstateSearchButtonType.OLD -> {
                    // показываем одну кнопку
                    oldFilterButton.setVisible()
                    topBar.setGone()
                    mapFilterButton.setGone()
                    estateListButton.setGone()
                }
                EstateSearchButtonType.NEW_DOUBLE -> {
                    //новый дизайн с двумя кнопками
                    mapFilterButton.setVisible()
                    estateListButton.setGone()
                    oldFilterButton.setGone()
                }
                EstateSearchButtonType.NEW_SINGLE -> {
                    // показываем одну кнопку
                    mapFilterButton.setGone()
                    estateListButton.setVisible()
                    oldFilterButton.setGone()
                }
                else -> Unit
            }

            map.setClusterSelectionListener(this@SearchMapFragment)
            map.setOnPaintingEndedListener(this@SearchMapFragment)
            // The left half behaves like oldFilterButton and hides the map first. The right half
            // opens the list without hiding the map and has no click guard.
            mapFilterButton.setOnLeftButtonClick {
                map.setVisible(false)
                presenter.onFilterClick()
            }
            mapFilterButton.setOnRightButtonClick {
                presenter.onEstateListClick()
            }
            // Touching pageLoadingErrorRetry inflates the error footer here, so the retry listener
            // is already in place before showPageLoadingError first adds the footer.
            pageLoadingErrorRetry.setOnClickListener {
                presenter.onPageRetryClick()
            }

            // With no location providers at all, the current-location button is never shown.
            if (hasNotLocationManager()) currentLocation.setGone()

            infoBanner.setOnCloseClickListener {
                presenter.hideMessage()
            }
            configureTopBar()
        }
    }

    /**
     * The map is stopped before the fragment's own stop and started after its start.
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

    override fun onResume() {
        super.onResume()
        // Registered only while resumed, so a sheet that collapses or hides unselects the cluster
        // only then. This includes the hide requested by hideBottomSlider.
        bottomSliderBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) map.unselectCluster()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    override fun onPause() {
        super.onPause()
        bottomSliderBehavior.setBottomSheetCallback(null)
    }

    override fun show() {
        presenter.showBottomSlider()
    }

    override fun onSelected(ids: List<Long>, centerPoint: Point) {
        presenter.onClusterSelected(ids, centerPoint)
    }

    override fun onUnselected() {
        presenter.onClusterUnselected()
    }

    override fun onPaintingEnded(points: List<Point>) {
        presenter.onPaintingEnded(points)
    }

    override fun initializeMap(mapConfig: MapConfiguration) {
        with(map) {
            initialize(mapConfig)
            enableZoomedBehaviour()
        }
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        with(map) {
            removeMarkers()
            addMarkers(markers)
        }
    }

    override fun moveTo(point: Point, zoom: Float) {
        map.move(point, zoom)
    }

    override fun showNetworkError(error: Throwable) {
        presenter.setSubtitleError(error)
    }

    /**
     * Clears markers and hides zoom, location and draw buttons, while the filter buttons stay as
     * they are. The subtitle then switches to the loading state.
     */
    override fun showLoadingIndicator() {
        with(mapBinding) {
            map.removeMarkers()
            changeButtonsVisibility(false)
        }
        presenter.setSubtitleStatus(SearchSubtitleStatus.LOADING_OBJECTS)
    }

    /**
     * The count itself is unused here. It only restores the zoom, location and draw buttons that
     * showLoadingIndicator hid.
     */
    override fun showObjectsCount(count: SearchFilterCount) {
        changeButtonsVisibility(true, false)
    }

    override fun centralizeCluster(centerPoint: Point) {
        // The sheet height in pixels is divided by screen density, so 600 px at density 3.0 gives
        // 200.
        val sheetHeight = (bottomSheet.height / resources.displayMetrics.density)
        map.moveToCenterScreenWithBottomSlider(centerPoint, sheetHeight, withZoom = false)
    }

    override fun showBottomSlider() {
        bottomSheet.setVisible()
        bottomSliderBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Hides the sheet through its behavior, unlike goneBottomSlider, which sets the view to gone
     * without changing the behavior state.
     */
    override fun hideBottomSlider() = with(mapBinding) {
        bottomSliderBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    override fun setSelectedObjectsText(text: String) {
        mapBinding.searchMapSelectObjectsView.setText(text)
    }

    override fun goneBottomSlider() {
        bottomSheet.setGone()
    }

    override fun drawCircle(centerPoint: Point?, radius: Float) {
        // Clears the circle whenever the centre is null or the radius is null or zero.
        if (centerPoint != null && !radius.isNullOrZero()) map.drawCircle(centerPoint, radius)
        else map.clearCircle()
    }

    override fun showObjects(list: List<EstateObjectMiniPreview>) {
        bottomSheet.showContent()
        estatesAdapter.replaceItems(list, true, false)
    }

    override fun showEmptyProgress() {
        bottomSheet.showLoader()
    }

    override fun hideObjects() {
        // Scrolls back to the start before emptying, so the next list shown begins at its first
        // item.
        bottomSheet.content.layoutManager?.scrollToPosition(0)
        estatesAdapter.replaceItems(emptyList())
    }

    override fun showObjectsEmptyError(error: Throwable) {
        if (error.isNetworkError()) {
            // The presenter is passed into the placeholder data in both the network and the
            // service case. Which one is used depends only on isNetworkError.
            bottomSheet.showPlaceholder(PlaceholderUiData.NetworkError(null, presenter))
        } else {
            bottomSheet.showPlaceholder(PlaceholderUiData.ServiceError(null, presenter))
        }
    }

    override fun showPageLoadingProgress() = post {
        wrapperAdapter.addFooter(pageLoader)
    }

    override fun hidePageLoadingProgress() = post {
        wrapperAdapter.removeFooter(pageLoader)
    }

    override fun showPageLoadingError() = post {
        wrapperAdapter.addFooter(pageLoadingError)
    }

    override fun hidePageLoadingError() = post {
        wrapperAdapter.removeFooter(pageLoadingError)
    }

    /**
     * Each footer view is inflated once into the slider list and reused by every add and remove
     * call.
     */
    private val pageLoader by bind.stuff { bottomSheet.content.inflate(R.layout.cell_page_loading_horizontal) }
    private val pageLoadingError by bind.stuff { bottomSheet.content.inflate(R.layout.cell_page_loading_error_horizontal) }
    private val pageLoadingErrorRetry by bind.stuff { pageLoadingError.findViewById<Button>(R.id.page_error_retry) }

    override fun drawPolygon(polygon: List<Point>) = map.drawPolygon(polygon)

    /**
     * Create state: ends any painting and shows all buttons except the draw button, whose
     * visibility it does not change. It then styles the draw button to start drawing.
     */
    override fun enableCreatePaintState() {
        map.cancelPaint()
        changeButtonsVisibility(true, includeFilterButton = true, includeDrawButton = false)
        changePaintButtonStyle(R.drawable.bg_button_icon_standard, R.drawable.ic_touch_app, ColorDesc.iconTool) {
            presenter.onCreatePaintClick()
        }
    }

    /**
     * Cancel state: clears markers and starts painting, then hides the zoom, location and filter
     * buttons while the user draws.
     */
    override fun enableCancelPaintState() {
        map.removeMarkers()
        map.paint()
        changeButtonsVisibility(false, includeFilterButton = true, includeDrawButton = false)
        changePaintButtonStyle(R.drawable.bg_button_icon_black, R.drawable.ic_close, ColorDesc.iconWhite) {
            presenter.onCancelPaintClick()
        }
    }

    /**
     * Clear state: shows the buttons again and turns the draw button into a delete action for the
     * drawn area.
     */
    override fun enableClearPaintState() {
        changeButtonsVisibility(true, includeFilterButton = true, includeDrawButton = false)
        changePaintButtonStyle(R.drawable.bg_button_icon_danger, R.drawable.ic_delete, ColorDesc.iconWhite) {
            presenter.onClearPaintClick()
        }
    }

    override fun removePolygon() = map.removePolygon()

    override fun showMap() {
        stubSwitcher.display(map)
    }

    override fun changeCountFilledFields(count: Int) {
        // The counter on the list button is always hidden. Only OLD shows the count, on its single
        // filter button.
        estateListButton.setCounterVisibility(false)

        if (mapButtonType == EstateSearchButtonType.OLD) {
            mapBinding.oldFilterButton.count = count
        }

        // The notification dot appears for a positive count and is removed at zero. A negative
        // count leaves it unchanged.
        if (count > 0) mapBinding.mapFilterButton.setLeftImageNotification()
        else if (count == 0) mapBinding.mapFilterButton.removeLeftImageNotification()
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        // Stops the button's loader and shows the filled icon once a position arrives.
        mapBinding.currentLocation.setLoading(false)
        mapBinding.currentLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    override fun requestLocationPermission() {
        // 66 — код запроса разрешений на геолокацию
        when {
            // Decides from checkPermission's result for each location permission. The permissions
            // it flags are requested under code 66, and if it flags neither, the location manager
            // starts straight away.
            checkPermission(ACCESS_COARSE_LOCATION) && checkPermission(ACCESS_FINE_LOCATION) -> getPermission(
                66,
                arrayOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
            )
            checkPermission(ACCESS_COARSE_LOCATION) -> getPermission(66, arrayOf(ACCESS_COARSE_LOCATION))
            checkPermission(ACCESS_FINE_LOCATION) -> getPermission(66, arrayOf(ACCESS_FINE_LOCATION))
            else -> initLocationManager(locationPresenter)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            66 -> when {
                // Empty results, which come from an interrupted request, fall through both
                // branches, so nothing happens. Results for other request codes are ignored.
                grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED } -> initLocationManager(locationPresenter)
                grantResults.any { it == PackageManager.PERMISSION_DENIED } -> {
                    // If the rationale cannot be shown for a denied permission, the presenter treats
                    // the denial as permanent. Otherwise nothing happens.
                    if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                    ) locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    /**
     * The alert's button restarts the whole permission flow, and its close button goes through the
     * presenter.
     */
    override fun connectionFailed() {
        mapBinding.currentLocation.setLoading(false)
        val alert = AlertUi.SimpleError(
            onButtonClick = { requestLocationPermission() },
            onCloseClick = { presenter.hideAlert() }
        )
        fillAlert(alert)
    }

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        mapBinding.currentLocation.setLoading(isLoading)
    }

    /**
     * Each state sets the title, text, close icon and avatar together, so switching states leaves
     * nothing over from the one before. The banner is then made visible in every case.
     */
    override fun showInfoBanner(mapBannerState: MapBannerState) {
        when (mapBannerState) {
            MapBannerState.EMPTY -> {
                infoBanner.setTitle(getString(R.string.shared_nothing_found))
                infoBanner.setText(getString(R.string.shared_change_search_params))
                infoBanner.setCloseIconVisible(false)
                infoBanner.decorateAvatar {
                    setVisible(true)
                    setBackground(R.drawable.ic_search_off)
                }
            }
            MapBannerState.UNAVAILABLE_COORDINATES -> {
                infoBanner.setTitle(null)
                infoBanner.setText(getString(R.string.search_map_coordinates_not_available))
                infoBanner.setCloseIconVisible(true)
                infoBanner.decorateAvatar {
                    setVisible(false)
                }
            }
            MapBannerState.DRAW -> {
                infoBanner.setTitle(null)
                infoBanner.setText(getString(R.string.map_paint))
                infoBanner.setCloseIconVisible(false)
                infoBanner.decorateAvatar {
                    setVisible(false)
                }
            }
        }

        infoBanner.setVisible()
    }

    override fun hideInfoBanner() {
        infoBanner.setGone()
    }

    override fun setDrawButtonVisibility(visibility: Boolean) = with(mapBinding) {
        // While the disabled-map placeholder is visible, the draw button stays hidden whatever
        // visibility is requested.
        if (disabledMapPlaceholder.isVisible) {
            drawButton.setGone()
        } else drawButton.setGone(!visibility)
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        // The loader icon is shown only for a SubtitleWithStatus whose status is LOADING_OBJECTS.
        // Any other subtitle clears the icon.
        if (searchSubtitle is SubtitleWithStatus && searchSubtitle.status == SearchSubtitleStatus.LOADING_OBJECTS) {
            mapBinding.topBar.setTitleIconType(TopBarTitleIconType.LOADER)
        } else {
            mapBinding.topBar.setTitleIconType(TopBarTitleIconType.NONE)
        }
        mapBinding.topBar.setSubtitle(searchSubtitle.buildCountText(resources, requireContext()))
    }

    override fun fillAlert(ui: AlertUi): Unit = with(mapBinding) {
        alertView.fill(ui)
    }

    /**
     * Swaps the map for the placeholder and hides zoom, location and draw buttons. Filter buttons
     * keep their current visibility.
     */
    override fun showDisabledMapPlaceholder() {
        stubSwitcher.display(mapBinding.disabledMapPlaceholder)
        mapBinding.disabledMapPlaceholder.fill(PlaceholderUi(
            titleRes = R.string.shared_map_unavailable,
            textRes = R.string.search_map_is_not_exist_new,
            imageRes = R.drawable.map_unavailable,
        ))
        changeButtonsVisibility(false)
    }

    override fun updateIconIsVisible(visible: Boolean, position: Int) {
        mapBinding.topBar.decorateItemIcon(itemIndex = position) {
            setVisible(visible)
        }
    }

    /**
     * Called at the end of onViewCreated. Subclasses may override it to add more top-bar setup.
     */
    open fun configureTopBar(): Unit = with(mapBinding) {
        topBar.setOnNavigationClickListener { presenter.onBackClick() }
    }

    /**
     * Replaces the click listener on each call, so only the action of the latest paint state runs.
     */
    private fun changePaintButtonStyle(@DrawableRes backgroundRes: Int, @DrawableRes iconRes: Int, iconTintDesc: ColorDesc, onClick: () -> Unit) {
        mapBinding.drawButton.apply {
            setBackgroundResource(backgroundRes)
            setIcon(iconRes, iconTintDesc)
            setOnClickListener { onClick() }
        }
    }

    override fun onDestroyView() {
        // Listeners are detached from the map before the view hierarchy goes away.
        map.removeClusterSelectionListener()
        map.removeOnPaintingEndedListener()

        super.onDestroyView()
    }

    override fun setItemPopupMenu(count: Int, estateClass: EstateClass, isCottageVillage: Boolean) {
        // Captures the values of the latest call. A later call replaces the listener with new
        // values.
        selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        showSingleCellSelectSheet(
            title = R.string.shared_select_action_common,
            options = items,
            onSuccess = { presenter.onSelectedObjectsSheetItemClick(it) }
        )
    }

    override fun hideSelectObjects() {
        selectObjectsView.setGone()
    }

    override fun showSelectObjects() {
        selectObjectsView.setVisible()
    }

    /**
     * The defaults touch only the zoom, location and draw buttons. For example,
     * changeButtonsVisibility(false, includeFilterButton = true, includeDrawButton = false) also
     * hides whichever filter button matches mapButtonType, but leaves the draw button alone.
     */
    private fun changeButtonsVisibility(
        visibility: Boolean,
        includeFilterButton: Boolean = false,
        includeDrawButton: Boolean = true,
    ) = with(mapBinding) {
        if (includeFilterButton) when (mapButtonType) {
            EstateSearchButtonType.OLD -> {
                oldFilterButton.setGone(!visibility)
            }
            EstateSearchButtonType.NEW_DOUBLE -> {
                mapFilterButton.setGone(!visibility)
            }
            EstateSearchButtonType.NEW_SINGLE -> {
                estateListButton.setGone(!visibility)
            }
            else -> Unit
        }
        zoomInButton.setVisible(visibility)
        zoomOutButton.setVisible(visibility)
        currentLocation.setVisible(visibility)
        if (includeDrawButton) setDrawButtonVisibility(visibility)
    }

    private fun hasNotLocationManager(): Boolean {
        val locationManager = requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // True when the system reports no location providers at all.
        return locationManager.allProviders.isEmpty()
    }

    companion object {
        /**
         * Stores the parameters under the key that params reads. It must be called on the
         * fragment's arguments before the view is created.
         */
        fun applyArguments(bundle: Bundle, params: EstateListParametersParcelable) {
            bundle.putParcelable("SEARCH_MAP_PARAMS", params)
        }
    }

}
