/*
 * Runs the search map screen: a map with markers, clusters, a painted area and a circle, plus a
 * horizontal bottom slider of estate previews, filter and list buttons, zoom buttons and a
 * location button. Taps and map events are passed to SearchMapPresenter, and the presenter calls
 * the SearchMapView methods here to draw markers, shapes, banners, subtitles and slider content.
 * Which filter buttons are shown depends on the button type in the arguments, so applyArguments
 * must fill the bundle before the view is created. The map and its listeners follow the fragment
 * lifecycle, and the bottom sheet callback is attached only between onResume and onPause.
 */
package searchmap.halfold.ui

import android.Manifest
import android.annotation.SuppressLint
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
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.android.view.inflate
import com.core.stuffs.fragments.arg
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
import searchmap.halfold.view.SearchMapView

/**
 * Abstract because subclasses must supply estatesAdapter. It implements the map's cluster,
 * painting and slider listener interfaces, and each callback is forwarded to the presenter.
 */
abstract class SearchMapFragment : BaseLocationFragment(),
    SearchMapView,
    ClusterSelectionListener,
    OnPaintingEndedListener,
    BottomSliderListener {

    companion object {

        private const val PARAMS = "SEARCH_MAP_PARAMS"

        /**
         * Writes params under the key that the params delegate reads. Without this call, reading
         * params, and so mapButtonType in onViewCreated, finds nothing.
         */
        fun applyArguments(bundle: Bundle, params: EstateListParametersParcelable) {
            bundle.putParcelable(PARAMS, params)
        }
    }

    /**
     * Read lazily from the fragment arguments that applyArguments wrote.
     */
    private val params: EstateListParametersParcelable by arg(PARAMS)

    @InjectPresenter
    lateinit var presenter: SearchMapPresenter

    @InjectPresenter
    lateinit var locationPresenter: LocationPresenter

    /**
     * Both presenters come from the same scope. The presenter binder calls these two methods when
     * it creates the presenters for the fragment.
     */
    @ProvidePresenter
    fun providePresenter(): SearchMapPresenter = scope.getInstance(SearchMapPresenter::class.java)

    @ProvidePresenter
    fun provideLocationPresenter(): LocationPresenter = scope.getInstance(LocationPresenter::class.java)

    /**
     * Built from requireView(), so it can only be used after onCreateView has returned the
     * inflated layout.
     */
    protected val mapBinding by bind.stuff { FragmentSearchMapBinding.bind(requireView()) }

    private val estateListButton: FilterButtonView by bind(R.id.estateListButton)

    private val map: MapView by bind(R.id.map)
    private val selectObjectsView: SelectObjectsView by bind(R.id.searchMapSelectObjectsView)
    private val bottomSheet: BottomSheetView by bind(R.id.searchMapBottomSliderView)
    private val bottomSliderBehavior: BottomSheetBehavior<BottomSheetView> by bind.stuff {
        BottomSheetBehavior.from(bottomSheet)
    }
    /**
     * Switches between the live map and the disabled-map placeholder. showMap and
     * showDisabledMapPlaceholder choose which of the two is displayed.
     */
    private val stubSwitcher: ViewSwitcher by bind.stuff { ViewSwitcher(map, mapBinding.disabledMapPlaceholder) }

    private val infoBanner: BannerView by bind(R.id.mapInfoBannerView)

    protected abstract val estatesAdapter: MiniEstatesAdapter

    /**
     * Wraps estatesAdapter so the page-loading cell and the page-error cell can be added as
     * footers after the preview items.
     */
    private val wrapperAdapter by bind.stuff { WrapperAdapter(estatesAdapter) }

    /**
     * Chooses which of the three filter/list button layouts is used, both during setup and
     * whenever changeButtonsVisibility includes the filter button.
     */
    private val mapButtonType: EstateSearchButtonType by bind.stuff { params.buttonType }

    /**
     * Inflated once and reused as a footer. showPageLoadingProgress adds it and
     * hidePageLoadingProgress removes it.
     */
    private val pageLoader: View by bind.stuff {
        bottomSheet.content.inflate(R.layout.cell_page_loading_horizontal)
    }
    private val pageLoadingError: View by bind.stuff {
        bottomSheet.content.inflate(R.layout.cell_page_loading_error_horizontal)
    }

    /**
     * The retry button inside the error footer. onViewCreated wires it to
     * presenter.onPageRetryClick.
     */
    private val pageLoadingErrorRetry: Button by bind.stuff {
        pageLoadingError.findViewById(R.id.page_error_retry)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapBinding.apply {
            with(bottomSheet.content) {
                adapter = wrapperAdapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                setHasFixedSize(true)

                addItemDecoration(
                    SpacingItemDecoration(
                        requireContext(),
                        estatesAdapter.viewTypes,
                        R.dimen.spacing_h,
                        edgeLeft = R.dimen.spacing_h
                    )
                )
                setHorizontalOverScrollEffect()
            }

            val padding = resources.getDimensionPixelSize(R.dimen.spacing_h)
            // Snaps items to the start of the list, offset by the same spacing that the decoration
            // uses for the left edge.
            StartSnapHelper(padding).attachToRecyclerView(bottomSheet.content)

            zoomInButton.setOnClickListener { map.zoomIn() }
            zoomOutButton.setOnClickListener { map.zoomOut() }
            // Tapping the location button goes through the permission checks in
            // requestLocationPermission instead of moving the map directly.
            currentLocation.setOnClickListener { requestLocationPermission() }

            // repeated clicks within 2 seconds are ignored
            estateListButton.setOnClickListener(object : View.OnClickListener {
                // Each listener keeps its own click time, so the list button and the old filter
                // button are throttled separately. Example: a tap at 5000 ms followed by one at
                // 6500 ms is ignored, since 1500 < 2000.
                private var mLastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
                        return
                    mLastClickTime = SystemClock.elapsedRealtime()

                    map.setVisible(false)
                    presenter.onEstateListClick()
                }
            })

            oldFilterButton.setOnClickListener(object : View.OnClickListener {
                private var mLastClickTime = 0L
                override fun onClick(view: View) {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 2000)
                        return
                    mLastClickTime = SystemClock.elapsedRealtime()

                    map.setVisible(false)
                    presenter.onFilterClick()
                }
            })

            // Each button type shows exactly one filter layout. OLD also hides the top bar, which
            // leaves only the old filter button.
            when (mapButtonType) {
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
                EstateSearchButtonType.OLD -> {
                    oldFilterButton.setVisible()
                    topBar.setGone()
                    mapFilterButton.setGone()
                    estateListButton.setGone()
                }
            }

            map.setClusterSelectionListener(this@SearchMapFragment)
            map.setOnPaintingEndedListener(this@SearchMapFragment)

            // Unlike the two single buttons, the halves of the double button are not throttled,
            // and only the left half hides the map before calling the presenter.
            mapFilterButton.setOnLeftButtonClick {
                map.setVisible(false)
                presenter.onFilterClick()
            }
            mapFilterButton.setOnRightButtonClick {
                presenter.onEstateListClick()
            }

            pageLoadingErrorRetry.setOnClickListener { presenter.onPageRetryClick() }
            // A device that reports no location providers at all gets no current-location button.
            if (hasNotLocationManager()) {
                currentLocation.setGone()
            }
            infoBanner.setOnCloseClickListener {
                presenter.hideMessage()
            }
        }

        configureTopBar()
    }

    private fun hasNotLocationManager(): Boolean {
        val locationManager =
            requireContext().getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // allProviders lists every provider, whether enabled or not. An empty list therefore means
        // the device has no provider, not that all providers are switched off.
        return locationManager.allProviders.isEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_search_map, container, false)
    }

    override fun onStop() {
        // Mirrors onStart: the map stops before the fragment does, and starts after it.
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
        // The callback is set in onResume and cleared in onPause, so the sheet only affects the
        // map while the fragment is resumed. Collapsing or hiding the sheet unselects the cluster
        // on the map.
        bottomSliderBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_HIDDEN,
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        map.unselectCluster()
                    }
                }
            }
        })
    }

    override fun onPause() {
        super.onPause()
        bottomSliderBehavior.setBottomSheetCallback(null)
    }

    override fun show() {
        // The slider request goes through the presenter instead of expanding the sheet directly.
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
        map.initialize(mapConfig)
        map.enableZoomedBehaviour()
    }

    override fun showMarkers(markers: List<YandexMapPoint>) {
        // Removes the previous markers first, so repeated calls replace the markers instead of
        // adding to them.
        map.removeMarkers()
        map.addMarkers(markers)
    }

    override fun moveTo(point: Point, zoom: Float) {
        map.move(point, zoom)
    }

    override fun showNetworkError(error: Throwable) {
        presenter.setSubtitleError(error)
    }

    override fun showLoadingIndicator() {
        // Clears the markers and hides the zoom, location and draw buttons while objects load. The
        // filter button stays as it is, because includeFilterButton defaults to false.
        // LOADING_OBJECTS is the status that updateSubtitle checks to show the loader icon.
        mapBinding.map.removeMarkers()
        changeButtonsVisibility(false)
        presenter.setSubtitleStatus(SearchSubtitleStatus.LOADING_OBJECTS)
    }

    override fun showObjectsCount(count: SearchFilterCount) {
        // Brings the zoom, location and draw buttons back after loading. The filter button is not
        // touched, and count is not read.
        changeButtonsVisibility(true, false)
    }

    override fun centralizeCluster(centerPoint: Point) {
        // Converts the sheet height from pixels to dp before the map call. Example: 600 px at
        // density 3.0 gives 200 dp.
        val heightInDp = bottomSheet.height / resources.displayMetrics.density
        map.moveToCenterScreenWithBottomSlider(centerPoint, heightInDp, false)
    }

    override fun showBottomSlider() {
        // The sheet is made visible before it is expanded, because goneBottomSlider may have left
        // it GONE.
        bottomSheet.setVisible()
        bottomSliderBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun hideBottomSlider() {
        mapBinding.apply {

        }
        bottomSliderBehavior.setState(BottomSheetBehavior.STATE_HIDDEN)
    }

    override fun setSelectedObjectsText(text: String) {
        mapBinding.searchMapSelectObjectsView.setText(text)
    }

    override fun goneBottomSlider() {
        bottomSheet.setGone()
    }

    override fun drawCircle(centerPoint: Point?, radius: Float) {
        // A null centre or a zero radius clears any existing circle instead of drawing a new one.
        if (centerPoint != null && !radius.isNullOrZero()) {
            map.drawCircle(centerPoint, radius)
        } else {
            map.clearCircle()
        }
    }

    override fun showObjects(list: List<EstateObjectMiniPreview>) {
        bottomSheet.showContent()
        estatesAdapter.replaceItems(list, true, false)
    }

    override fun showEmptyProgress() {
        bottomSheet.showLoader()
    }

    override fun hideObjects() {
        // Scrolls back to the first position before emptying the list, so the next list of objects
        // starts from its first item.
        bottomSheet.content.layoutManager?.scrollToPosition(0)
        estatesAdapter.replaceItems(listOf())
    }

    override fun showObjectsEmptyError(error: Throwable) {
        if (error.isNetworkError()) {
            // Network failures and other errors get different placeholders. The presenter is
            // passed to both.
            bottomSheet.showPlaceholder(PlaceholderUiData.NetworkError(null, presenter))
        } else {
            bottomSheet.showPlaceholder(PlaceholderUiData.ServiceError(null, presenter))
        }
    }

    override fun showPageLoadingProgress() {
        // Footer changes are deferred through post instead of being applied inside this call. The
        // same pattern is used for all four footer methods.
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

    override fun drawPolygon(polygon: List<Point>) {
        map.drawPolygon(polygon)
    }

    override fun enableCreatePaintState() {
        // Cancels any painting in progress and shows the zoom, location and filter buttons. The
        // draw button's visibility is left alone (includeDrawButton is false), and the button is
        // restyled to start painting.
        map.cancelPaint()
        changeButtonsVisibility(true, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_standard, R.drawable.ic_touch_app, ColorDesc.iconTool) {
            presenter.onCreatePaintClick()
        }
    }

    override fun enableCancelPaintState() {
        // Removes the markers and starts painting. Zoom, location and the filter button are hidden
        // while drawing, and the draw button becomes a cancel button.
        map.removeMarkers()
        map.paint()
        changeButtonsVisibility(false, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_black, R.drawable.ic_close, ColorDesc.iconWhite) {
            presenter.onCancelPaintClick()
        }
    }

    override fun enableClearPaintState() {
        // Brings the controls back and turns the draw button into a delete button that calls
        // presenter.onClearPaintClick.
        changeButtonsVisibility(true, true, false)
        changePaintButtonStyle(R.drawable.bg_button_icon_danger, R.drawable.ic_delete, ColorDesc.iconWhite) {
            presenter.onClearPaintClick()
        }
    }

    override fun removePolygon() {
        map.removePolygon()
    }

    override fun showMap() {
        stubSwitcher.display(map)
    }

    override fun changeCountFilledFields(count: Int) {
        // The list button's counter is always hidden. The count reaches only the old filter button
        // (OLD type) and the notification dot on the double button. A negative count leaves the
        // dot unchanged, because neither branch runs.
        estateListButton.setCounterVisibility(false)

        if (mapButtonType == EstateSearchButtonType.OLD) {
            mapBinding.oldFilterButton.count = count
        }

        if (count > 0) {
            mapBinding.mapFilterButton.setLeftImageNotification()
        } else if (count == 0) {
            mapBinding.mapFilterButton.removeLeftImageNotification()
        }
    }

    override fun updateCurrentLocation(coordinates: LatLng, accuracy: Float) {
        // Converts LatLng to the map's Point. The location button then stops loading and shows its
        // filled icon.
        map.setCurrentLocation(Point(coordinates.latitude, coordinates.longitude))
        mapBinding.currentLocation.setLoading(false)
        mapBinding.currentLocation.setIcon(R.drawable.ic_near_me_filled, ColorDesc.uiNear)
    }

    override fun requestLocationPermission() {
        // The checkPermission results decide what to request: both permissions, only coarse, or
        // only fine. If none of the three conditions holds, location starts at once. The request
        // code here must match the one handled in onRequestPermissionsResult.
        when {
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    && checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                getPermission(
                    66,
                    arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                )
            }
            checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION) -> {
                getPermission(66, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
            }
            checkPermission(Manifest.permission.ACCESS_FINE_LOCATION) -> {
                getPermission(66, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
            }
            else -> {
                initLocationManager(locationPresenter)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            66 -> {
                // Location starts only when the result is non-empty and every permission was
                // granted. Otherwise, the location presenter is told only if some permission is
                // permanently denied. Any other denial does nothing.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    initLocationManager(locationPresenter)
                } else if (getPermanentlyDeniedPermissions(this, permissions, grantResults).isNotEmpty()
                ) {
                    locationPresenter.permissionAlwaysDenied()
                }
            }
        }
    }

    override fun connectionFailed() {
        mapBinding.currentLocation.setLoading(false)
        // The alert's button runs the whole permission and location flow again. Closing the alert
        // goes through the presenter.
        fillAlert(AlertUi.SimpleError(onButtonClick = { requestLocationPermission() }, onCloseClick = { presenter.hideAlert() })

        )
    }

    override fun moveToCurrentLocation() {
        map.moveToCurrentLocation()
    }

    override fun setLocationButtonLoading(isLoading: Boolean) {
        mapBinding.currentLocation.setLoading(isLoading)
    }

    override fun showInfoBanner(mapBannerState: MapBannerState) {
        // Only EMPTY shows a title and an avatar icon. Only UNAVAILABLE_COORDINATES shows a close
        // icon, whose listener calls presenter.hideMessage. The banner is made visible after any
        // of the three branches.
        when (mapBannerState) {
            MapBannerState.EMPTY -> {
                infoBanner.apply {
                    setTitle(getString(R.string.shared_nothing_found))
                    setText(getString(R.string.shared_change_search_params))
                    setCloseIconVisible(false)
                    decorateAvatar {
                        isVisible = true
                        setBackground(R.drawable.ic_search_off)
                    }
                }
            }
            MapBannerState.UNAVAILABLE_COORDINATES -> {
                infoBanner.apply {
                    setTitle(null)
                    setText(getString(R.string.search_map_coordinates_not_available))
                    setCloseIconVisible(true)
                    decorateAvatar {
                        isVisible = false
                    }
                }
            }
            MapBannerState.DRAW -> {
                infoBanner.apply {
                    setTitle(null)
                    setText(getString(R.string.map_paint))
                    setCloseIconVisible(false)
                    decorateAvatar {
                        isVisible = false
                    }
                }
            }
        }
        infoBanner.setVisible()
    }

    override fun hideInfoBanner() {
        infoBanner.setGone()
    }

    override fun setDrawButtonVisibility(visibility: Boolean) {
        // While the disabled-map placeholder is visible, the draw button stays hidden whatever
        // visibility is requested.
        if (mapBinding.disabledMapPlaceholder.isVisible) {
            mapBinding.drawButton.setGone()
        } else {
            mapBinding.drawButton.setGone(!visibility)
        }
    }

    override fun updateSubtitle(searchSubtitle: SearchSubtitle) {
        // Only a SubtitleWithStatus whose status is LOADING_OBJECTS shows the loader icon. Any
        // other subtitle clears the icon.
        if (searchSubtitle is SubtitleWithStatus && searchSubtitle.status == SearchSubtitleStatus.LOADING_OBJECTS) {
            mapBinding.topBar.setTitleIconType(TopBarTitleIconType.LOADER)
        } else {
            mapBinding.topBar.setTitleIconType(TopBarTitleIconType.NONE)
        }
        mapBinding.topBar.setSubtitle(
            searchSubtitle.buildCountText(resources, requireContext())
        )
    }

    override fun fillAlert(ui: AlertUi) {
        mapBinding.alertView.fill(ui)
    }

    override fun showDisabledMapPlaceholder() {
        // Swaps the map for the placeholder first, then hides all map controls. Because the
        // placeholder is now visible, later calls to setDrawButtonVisibility keep the draw button
        // hidden.
        stubSwitcher.display(mapBinding.disabledMapPlaceholder)
        mapBinding.disabledMapPlaceholder.fill(
            PlaceholderUi(
                titleRes = R.string.shared_map_unavailable,
                textRes = R.string.search_map_is_not_exist_new,
                imageRes = R.drawable.map_unavailable
            )
        )
        changeButtonsVisibility(false)
    }

    override fun updateIconIsVisible(visible: Boolean, position: Int) {
        mapBinding.topBar.decorateItemIcon(position) {
            setVisible(visible)
        }
    }

    /**
     * Open so subclasses can add to the top bar. An override that does not call super loses the
     * back navigation.
     */
    open fun configureTopBar() {
        mapBinding.topBar.apply {
            setOnNavigationClickListener { presenter.onBackClick() }
        }
    }

    override fun onDestroyView() {
        // Removes the listeners that onViewCreated set, before the view is destroyed.
        map.removeClusterSelectionListener()
        map.removeOnPaintingEndedListener()
        super.onDestroyView()
    }

    override fun setItemPopupMenu(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        // The listener captures this call's count, class and cottage flag. A later call replaces
        // the listener with new values.
        selectObjectsView.setOnButtonClickListener {
            presenter.onSelectObjectsClick(count, estateClass, isCottageVillage)
        }
    }

    override fun showSelectedObjectsBottomSheet(items: List<SheetSelectorParamsItem>) {
        // Shows the items in a single-choice sheet and passes the chosen item to the presenter.
        showSingleCellSelectSheet(
            R.string.shared_select_action_common, items
        ) { item ->
            presenter.onSelectedObjectsSheetItemClick(item)
        }
    }

    override fun hideSelectObjects() {
        selectObjectsView.setGone()
    }

    override fun showSelectObjects() {
        selectObjectsView.setVisible()
    }

    /**
     * Restyles the draw button and replaces its click action. Each of the three paint states calls
     * it with its own background, icon, tint and presenter callback.
     */
    private fun changePaintButtonStyle(
        @DrawableRes backgroundRes: Int,
        @DrawableRes iconRes: Int,
        iconTintDesc: ColorDesc,
        onClick: () -> Unit
    ) {
        mapBinding.drawButton.apply {
            setBackgroundResource(backgroundRes)
            setIcon(iconRes, iconTintDesc)
            setOnClickListener { onClick() }
        }
    }

    /**
     * Shows or hides the map controls together. The filter button is changed only when asked, and
     * the one changed depends on mapButtonType. The draw button is changed by default, through
     * setDrawButtonVisibility, so the placeholder rule still applies. Example: (false, true,
     * false) hides zoom, location and the filter button but leaves the draw button as it is.
     */
    private fun changeButtonsVisibility(
        visibility: Boolean,
        includeFilterButton: Boolean = false,
        includeDrawButton: Boolean = true
    ) {
        mapBinding.apply {
            if (includeFilterButton) {
                when (mapButtonType) {
                    EstateSearchButtonType.OLD -> oldFilterButton.setGone(!visibility)
                    EstateSearchButtonType.NEW_DOUBLE -> mapFilterButton.setGone(!visibility)
                    EstateSearchButtonType.NEW_SINGLE -> estateListButton.setGone(!visibility)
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
}
