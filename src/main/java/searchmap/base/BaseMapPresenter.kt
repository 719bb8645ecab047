/*
 * Drives the search map screen: it first checks whether the map is allowed for the city, then
 * wires the facade's slider, filter-option, map-move and snackbar streams to view commands.
 * Filter-option emissions lead to loadObjects, which turns the facade's coordinate items into map
 * markers, a total count for the subtitle, and a banner choice. Cluster taps store ids in the
 * facade and open the bottom slider, whose card clicks go to the facade or to SearchMap screens.
 * Shared mutable state is the current load subscription, a flag that mutes the missing-coordinates
 * banner once dismissed, and a relay that deduplicates the inaccurate-location snackbar.
 */
package searchmap.base

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectType
import com.core.models.data.objects.`object`.veltario.EstateObjectMiniPreview
import com.core.models.data.objectssearch.SimpleSubtitleCount
import com.core.models.data.objectssearch.SimpleSubtitleWithError
import com.core.models.data.slider.CottageVillageSliderCardListener
import com.core.models.data.slider.EstateSliderCardListener
import com.core.models.data.slider.NewComplexSliderCardListener
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.filterOptions.FilterOption
import com.core.models.mnemonics.filterOptions.ItemOption
import com.core.models.mnemonics.filterOptions.hasNotObjectsByThisOption
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacadeImpl
import com.veltario.searchmap.R
import com.veltario.uikit.StubView
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.mapkit.geometry.Point
import io.reactivex.disposables.Disposable
import java.text.NumberFormat
import searchmap.data.MapBannerState
import searchmap.data.MapSliderState
import searchmap.data.PageLoadingState
import searchmap.implementation.MapFacade
import searchmap.old.implementation.SearchMap
import searchmap.ui.toFormattedPrice
import timber.log.Timber

class BaseMapPresenter(
    override val schedulers: SchedulersProvider,
    private val mapFacade: MapFacade,
    private val stubFacade: StubFacadeImpl,
    private val searchMap: SearchMap,
    private val resourceManager: ResourceManager,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val fragmentRouter: FragmentRouter,
    private val deniedActionInteractor: DeniedActionInteractor,
): RxMvpPresenter<BaseMapView>(),
    EstateSliderCardListener,
    NewComplexSliderCardListener,
    CottageVillageSliderCardListener,
    StubView.StubViewListener,
    PlaceholderView.Listener {

    /**
     * Holds the latest coordinates request so that a new loadObjects call, or onDestroy, can
     * cancel the previous one before its result reaches the view.
     */
    private var loadingObjectsDisposable: Disposable? = null
    /**
     * Set to true by hideMessage and never reset here, so once the user dismisses the
     * missing-coordinates banner, later loads no longer show it.
     */
    private var showedMessagesEmptyCoordinates = false
    private var listOptions: List<ItemOption> = listOf()
    /**
     * Starts at false. With distinctUntilChanged in initPresenter, the snackbar appears only when
     * the value turns from false to true, not on every load that again reports inaccurate
     * coordinates.
     */
    private val needShowSnackbar = BehaviorRelay.createDefault(false)

    init {
        // The city check runs once at construction. On true, only the disabled placeholder is
        // shown and no map subscriptions or map setup run. On false, the streams are wired before
        // the map is initialized.
        bindSubscriptionAsync(
            deniedActionInteractor
                .singleCheckDisplayHouseNumByCityId(mapFacade.cityId),
            { shouldShowData ->
                when (shouldShowData) {
                    true -> {
                        viewState.showDisabledMapPlaceholder()
                    }
                    false -> {
                        initPresenter()
                        initMap()
                    }
                }
            }
        )
    }

    /**
     * Loads the coordinate items and renders markers, the subtitle count and banners. The subtitle
     * always shows the full item count, including items that cannot be placed on the map.
     */
    fun loadObjects() {
        viewState.showLoadingIndicator()
        // Disposing first means that when options change quickly, only the newest response is
        // rendered.
        loadingObjectsDisposable?.dispose()
        loadingObjectsDisposable = mapFacade.getCoordinates()
            .flatMap { coordinates ->
                // The city request only delays the result; the loaded coordinates are passed on unchanged
                mapFacade.getMapCity()
                    .map { city -> (city.coordinates ?: throw IllegalStateException()).let { Point(it.latitude, it.longitude.toDouble()) } }
                    .onErrorReturnItem(MAP_BASE_COORDINATES)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .unsubscribeOn(schedulers.io())
                    .map { coordinates }
            }
            .map { coordinates ->
                val numberFormat = NumberFormat.getInstance()
                val rubleUnit = resourceManager.getString(R.string.shared_from).lowCase()
                val amountMillion = resourceManager.getString(R.string.search_map_amount_million)
                val amountThousands = resourceManager.getString(R.string.search_map_amount_thousands)
                // size counts all items, while the marker list below drops items with a null
                // coordinate; comparing the two later picks the banner.
                val size = coordinates.size
                // One inaccurate item is enough to request the snackbar.
                val shouldShowSnackbar = coordinates.any { coordinateItem -> coordinateItem.isCoordsInaccurate }
                // Items without a price still become markers, only with null data. A priced item
                // gets its raw value plus a text formatted by its class with the thousand and
                // million units, and the lowercased shared_from string is passed both as rubleUnit
                // and as fromString.
                Triple(
                    size,
                    coordinates.mapNotNull { coordinateItem ->
                        coordinateItem.coordinate?.let { coordinate ->
                            YandexMapPoint(
                                id = coordinateItem.id,
                                point = coordinate.let { Point(it.latitude, it.longitude.toDouble()) },
                                data = coordinateItem.price?.let { price ->
                                    MapData(
                                        price = MapData.Price(
                                            raw = price.toDouble(),
                                            formatted = price.toDouble().toFormattedPrice(
                                                coordinateItem.`class`,
                                                numberFormat,
                                                rubleUnit,
                                                amountThousands,
                                                amountMillion,
                                            ),
                                            fromString = rubleUnit
                                        )
                                    )
                                },
                            )
                        }
                    },
                    shouldShowSnackbar
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .unsubscribeOn(schedulers.io())
            .subscribe({ (size, points, shouldShowSnackbar) ->
                viewState.updateSubtitle(SimpleSubtitleCount(Count(size)))
                // Example: 5 items with none located gives size 5 and no points, so the EMPTY
                // banner is shown instead of the map. With 0 items both values are 0, and the else
                // branch shows an empty map.
                if (points.isEmpty() && size > 0) {
                    viewState.showInfoBanner(MapBannerState.EMPTY)
                    viewState.hideAlert()
                } else {
                    viewState.showMap()
                    viewState.changeOnListButtonVisible(true)
                    viewState.showMarkers(points)
                    needShowSnackbar.accept(shouldShowSnackbar)
                    viewState.hideAlert()
                    // Example: 5 items with 3 located gives 3 != 5, so the UNAVAILABLE_COORDINATES
                    // banner shows unless hideMessage was already called. When all 5 are located,
                    // the banner is hidden.
                    if (points.size != size && !showedMessagesEmptyCoordinates) {
                        viewState.showInfoBanner(MapBannerState.UNAVAILABLE_COORDINATES)
                    } else {
                        viewState.hideInfoBanner()
                    }
                }
            }, { error ->
                Timber.e(error)
                // On failure, the map button is hidden and the subtitle carries the error instead
                // of a count.
                viewState.showNetworkError(error)
                viewState.updateSubtitle(SimpleSubtitleWithError(error))
                viewState.hideButtonMap()
            })
    }

    /**
     * Shows the map and, once the city point (or the fallback) is known, moves the camera there.
     * It then configures the map to start at zoom 10 with zoom limited to 5 through 17.
     */
    private fun initMap() {
        viewState.showMap()
        viewState.changeOnListButtonVisible(true)
        getMapCity { coordinates ->
            viewState.moveTo(coordinates, 10f)
            viewState.initializeMap(
                MapConfiguration(
                    startPoint = coordinates,
                    startZoom = 10f,
                    maxZoom = 17f,
                    minZoom = 5f,
                )
            )
        }
    }

    /**
     * A missing city coordinate throws inside map, so that case and any request error both end in
     * the same fallback point; onSuccess therefore receives a point rather than an error.
     */
    private fun getMapCity(onSuccess: (point: Point) -> Unit) {
        bindSubscriptionAsync(
            mapFacade.getMapCity()
                .map { city -> (city.coordinates ?: throw IllegalStateException()).let { Point(it.latitude, it.longitude.toDouble()) } }
                .onErrorReturnItem(MAP_BASE_COORDINATES),
            { point -> onSuccess.invoke(point) }
        )
    }

    companion object {
        /**
         * Point used whenever the city has no coordinates or its request fails, both in getMapCity
         * and in loadObjects.
         */
        private val MAP_BASE_COORDINATES = Point(57.15, 65.52)
    }

    /**
     * The ids are stored in the facade before the slider restarts, and the camera is then centred
     * on the tapped cluster.
     */
    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        mapFacade.setSelectedIds(ids)
        mapFacade.restartSlider()
        viewState.showBottomSlider()
        viewState.centralizeCluster(centerPoint)
    }

    /**
     * Clearing passes null rather than an empty list, and hides the slider without restarting it.
     */
    fun onClusterUnselected() {
        mapFacade.setSelectedIds(null)
        viewState.hideBottomSlider()
    }

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        TODO("Not yet implemented")
    }

    override fun onEstateClick(id: Long, estateClass: EstateClass) {
        mapFacade.onSliderItemClick(id, estateClass)
    }

    override fun onNewComplexClick(id: Long) {
        searchMap.forwardToNewComplexScreen(id)
    }

    override fun onCottageVillageClick(id: Long) {
        searchMap.forwardToCottageVillageScreen(id)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The stub error retry refreshes the whole slider, while onPageRetryClick only requests the
     * next page after a page failure.
     */
    override fun onStubErrorActionClick() {
        mapFacade.refreshSlider()
    }

    fun onPageRetryClick() {
        mapFacade.loadNextSliderPage()
    }

    fun showBottomSlider() {
        viewState.showBottomSlider()
    }

    fun hideMessage() {
        viewState.hideInfoBanner()
        showedMessagesEmptyCoordinates = true
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The coordinates request is subscribed directly rather than through
        // bindSubscriptionAsync, so it is disposed here.
        loadingObjectsDisposable?.dispose()
    }

    fun onFilterOptionSelected(option: FilterOption) {
        mapFacade.setFilterOptions(option)
    }

    /**
     * Wires four facade streams to the view. It runs only when the initial city check returns
     * false.
     */
    private fun initPresenter() {
        bindSubscriptionAsync(
            mapFacade.observeSliderState(),
            { state ->
                when (state) {
                    is MapSliderState.Content -> {
                        // For Content, only the page state drives the view; any other page value
                        // falls through to Unit and changes nothing.
                        when (state.pageState) {
                            PageLoadingState.LOADING -> {
                                viewState.hidePageLoadingError()
                                viewState.showPageLoadingProgress()
                            }

                            PageLoadingState.ERROR -> {
                                viewState.hidePageLoadingProgress()
                                viewState.showPageLoadingError()
                            }

                            PageLoadingState.LOADED -> {
                                viewState.hidePageLoadingProgress()
                                viewState.hidePageLoadingError()
                                viewState.setSliderItems(state.items as List<EstateObjectMiniPreview>)
                            }

                            else -> Unit
                        }
                    }

                    is MapSliderState.Error -> {
                        viewState.showObjectsEmptyError(state.error)
                    }

                    is MapSliderState.Progress -> {
                        viewState.showEmptyProgress()
                    }

                    is MapSliderState.Hidden -> {
                        viewState.hideObjects()
                    }
                }
            }
        )
        bindSubscriptionAsync(
            mapFacade.observeMapState(),
            { options:List<ItemOption> ->
                listOptions = options
                // An empty list leaves no option to validate, so objects load right away.
                if (options.isEmpty()){
                    loadObjects()
                }else {
                    val defaultOption = mapFacade.getDefaultOption()
                    // With no option chosen yet, the default one is in effect.
                    val selectedOption = mapFacade.getSelectedOption() ?: defaultOption

                    // Example: with allowDisable true and a selected non-default option that has
                    // no objects, the selection is switched to the default through
                    // setFilterOptions, and no load happens in this pass. If the default itself
                    // has no objects, the empty placeholder is shown instead. With allowDisable
                    // false, objects load regardless of counts.
                    if (mapFacade.allowDisable && options.hasNotObjectsByThisOption(selectedOption)){
                        if (selectedOption == defaultOption){
                            viewState.showEmptyPlaceholder()
                        }else{
                            onFilterOptionSelected(defaultOption)
                        }
                    } else {
                        loadObjects()
                    }
                }
            }
        )
        // skip(1) drops the first map-move emission. Each later emission fetches the city point,
        // collapses and hides the slider and objects, and moves the camera back to the city at
        // zoom 10.
        bindSubscriptionAsync(
            mapFacade.observeMapMove().skip(1),
            {
                getMapCity { coordinates ->
                    viewState.goneBottomSlider()
                    viewState.hideBottomSlider()
                    viewState.hideObjects()
                    viewState.moveTo(coordinates, 10f)
                }
            }
        )

        // Shows the info snackbar on each false-to-true change of the relay; false values do
        // nothing.
        bindSubscriptionAsync(
            needShowSnackbar
                .distinctUntilChanged(),
            { shouldShowSnackbar ->
                if (shouldShowSnackbar)
                    snackBarInteractor.showSnackbarV2(
                        snackbarData = SnackbarData(
                            textRes = R.string.search_map_objects_location_is_in_center,
                            iconStyle = SnackbarIconStyle.Info,
                        )
                    )
            }
        )
    }

}
