/*
 * Drives the search-results map screen: it loads the coordinates that match the current search
 * filter and turns them into price markers. It also pages the objects of a tapped cluster into a
 * bottom slider. Filter changes flow through filterChanged into loadObjects, which cancels any
 * earlier load through loadingObjectsDisposable before it starts. A cluster tap sets
 * selectedClusterIds and restarts the paginator, whose requestPage reads those ids; each loaded
 * page goes into relay, is decorated by searchMap and is drawn with a circle around centerPoint.
 * The polygon actions rewrite the filter, and needToUpdateMapLocation tells the next load to keep
 * the camera where it is.
 */
package searchmap.old.ui

import com.talmetec.AnalyticsInteractor.sendEvent
import com.core.models.data.common.Count
import com.core.models.data.coordinates.LatLng
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.estate.Estate
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.estate.EstateMiniPreviewUi
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectType
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.objectsnearwithme.ObjectsNearWithMe
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SearchType
import com.core.models.data.objectssearch.SubtitleWithCount
import com.core.models.data.objectssearch.SubtitleWithError
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.data.slider.CottageVillageSliderCardListener
import com.core.models.data.slider.EstateSliderCardListener
import com.core.models.data.slider.NewComplexSliderCardListener
import com.core.models.data.slider.ObjectSliderCardListener
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.EstateClass.COMMERCIAL
import com.core.models.mnemonics.estate.EstateClass.COTTAGES
import com.core.models.mnemonics.estate.EstateClass.FLATS
import com.core.models.mnemonics.estate.EstateClass.GARAGES
import com.core.models.mnemonics.estate.EstateClass.NEW_HOUSES
import com.core.models.mnemonics.estate.TenantAction
import com.core.models.mnemonics.estate.isNewhouse
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusService
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.filter.business.SearchSortingOptions.DEFAULT
import com.veltario.filter.business.SearchSortingOptions.PRICE_ASC
import com.veltario.filter.getObjectType
import com.veltario.searchmap.R
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.city.CityInteractor
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.estate.EstateInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.mapkit.geometry.Point
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.Observables
import java.text.NumberFormat
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_LIST_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_RENT_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_RENT_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_FLATS_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_FLATS_RENT_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_GARAGE_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_JK_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECTS_MAP_VILLAGE_OPEN
import searchmap.analytics.MapAnalyticsEvent.OBJECT_MAP_SELECT_AREA
import searchmap.analytics.MapAnalyticsEvent.OBJECT_MAP_TAP_MARKER
import searchmap.data.MapBannerState
import searchmap.old.implementation.SearchMap
import searchmap.old.view.SearchMapView
import searchmap.ui.isClient
import searchmap.ui.toFormattedPrice
import timber.log.Timber

class SearchMapPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val cityInteractor: CityInteractor,
    private val currencyInteractor: CurrencyInteractor,
    private val resource: ResourceManager,
    private val estateInteractor: EstateInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    private val newComplexInteractor: NewComplexInteractor,
    private val stubFacade: StubFacade,
    private val searchMap: SearchMap,
    private val networkStatusService: NetworkStatusService,
    private val deniedActionInteractor: DeniedActionInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    selectObjectsInteractor: SelectObjectsInteractor,
) :
    RxMvpPresenter<SearchMapView>(), EstateSliderCardListener,
    NewComplexSliderCardListener, CottageVillageSliderCardListener, ObjectSliderCardListener,
    PlaceholderView.Listener {
    /**
     * Holds the running loadObjects chain, so that a newer load, the start of painting or
     * onDestroy can cancel it.
     */
    private var loadingObjectsDisposable: Disposable? = null
    /**
     * Holds the latest page list from the paginator. It starts empty, so subscribers and
     * onSelectedObjectsSheetItemClick always have a value; its elements are Estate, CottageVillage
     * or NewComplex, depending on the filter.
     */
    private val relay = BehaviorRelay.createDefault(emptyList<Any>())
    /**
     * Recomputed on every load: it is true when any loaded coordinate reports itself as
     * inaccurate.
     */
    private var isCoordsInaccurate: Boolean = false

    /**
     * Pages the objects of the selected cluster through requestPage. Every state callback goes
     * straight to the view except showData, which goes through relay so the items can be decorated
     * first.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<Any> {
            override fun showData(data: List<Any>) {
                relay.accept(data)
            }

            override fun showEmptyProgress() {
                viewState.showEmptyProgress()
            }

            override fun hideData() {
                viewState.hideObjects()
            }

            override fun showEmptyError(error: Throwable) {
                viewState.showObjectsEmptyError(error)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    /**
     * Set to true once the user dismisses a banner through hideMessage; after that the
     * unavailable-coordinates banner is not shown again.
     */
    private var showedMessagesEmptyCoordinates: Boolean = false
    /**
     * Holds the ids of the tapped cluster, or null when no cluster is selected; in the null case
     * requestPage pages without an id filter.
     */
    private var selectedClusterIds: List<Long>? = null
    /**
     * Saved when a cluster is selected and used as the circle center once its decorated objects
     * arrive.
     */
    private var centerPoint: Point? = null

    /**
     * The paint actions clear this flag so that the next loadObjects skips one camera move;
     * loadObjects then sets it back to true.
     */
    private var needToUpdateMapLocation: Boolean = true

    init {
        searchTypeHolder.searchType = SearchType.MAP
        val searchFilter = searchFilterInteractor.get()

        // The map is disabled only when the city check returns true and the filter class is FLATS.
        // In that case only the count subtitle is shown, and initMap never runs, so no filter
        // observation is started.
        deniedActionInteractor.singleCheckDisplayHouseNumByCityId(searchFilter.address.city.id)
            .map { it && searchFilter.`class` == EstateClass.FLATS }
            .bindSubscriptionAsync { needHideFlatsMap ->
                viewState.updateIconIsVisible(
                    !searchMap.needHideFirstIcon(searchFilter, needHideFlatsMap),
                    0
                )
                if (needHideFlatsMap) {
                    viewState.showDisabledMapPlaceholder()
                    searchFilterInteractor.getCount(searchFilter)
                        .map {
                            it.toFilterCount(searchFilter.`class`)
                        }.bindSubscriptionAsync { count ->
                            viewState.updateSubtitle(
                                SubtitleWithCount(
                                    estateCount = count,
                                    searchFilter.isCottageVillage
                                )
                            )
                        }
                } else {
                    initMap()
                }
            }

        // switchMap drops the decoration of an older list once a newer one arrives. The type of
        // the first element picks the decorator, so an empty list goes to decorateNewComplexes.
        relay.switchMap { estates ->
            when (estates.firstOrNull()) {
                is Estate -> searchMap.implementFavorite(listEstates = estates as List<Estate>)
                is CottageVillage -> searchMap.decorateCottageVillages(estates as List<CottageVillage>)
                else -> searchMap.decorateNewComplexes(estates as List<NewComplex>)
            }
        }.bindSubscriptionAsync {
            // Only estate previews carry a radius; for any other list the circle is drawn with
            // radius 0.
            var radius = 0f
            if (it.firstOrNull() is EstateMiniPreviewUi) {
                radius = (it.first() as EstateMiniPreviewUi).radius
            }

            viewState.drawCircle(
                centerPoint,
                radius
            )
            viewState.showObjects(it)
        }

        // Re-renders the selected-objects label and menu whenever either the selection or the
        // filter changes. The object type passed to observe is read once, at construction.
        Observables.combineLatest(
            selectObjectsInteractor.observe(getCurrentObjectType()),
            searchFilterInteractor.observe()
        ).distinctUntilChanged()
            .bindSubscriptionAsync {
                val first = it.first
                val second = it.second
                // Example: class COTTAGES with isCottageVillage true picks the villages string,
                // while COTTAGES without it falls through to the flat string.
                val stringId = when {
                    second.`class` == NEW_HOUSES -> R.string.select_objects_complex_with_param
                    second.`class` == COTTAGES && second.isCottageVillage -> R.string.select_objects_villages_with_param
                    else -> R.string.select_objects_flat_with_param
                }
                val text = resource.getString(stringId, first.size)
                viewState.setSelectedObjectsText(text)
                viewState.setItemPopupMenu(first.size, second.`class`, second.isCottageVillage)
                when {
                    first.isEmpty() -> {
                        viewState.hideSelectObjects()
                    }

                    first.isNotEmpty() -> {
                        viewState.showSelectObjects()
                    }
                }
            }
    }

    fun loadObjects(searchFilter: SearchFilter) {
        viewState.showLoadingIndicator()
        // Disposing first means only the result for the latest filter reaches the view.
        loadingObjectsDisposable?.dispose()
        loadingObjectsDisposable = searchFilterInteractor.getObjectsCoordinates(searchFilter)
            .flatMap {
                // Looks up the city center. A missing city, missing coordinates or a failed lookup
                // all fall back to one fixed point.
                cityInteractor.singleGetById(searchFilter.address.city.id)
                    .map {
                        val coordinates = it?.coordinates ?: throw IllegalStateException()
                        Point(coordinates.latitude, coordinates.longitude)
                    }.onErrorReturnItem(Point(57.15, 65.52))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .unsubscribeOn(schedulers.io())
                    .doOnSuccess {
                        // Runs on the main thread for the view calls and then moves back to io.
                        // The point only moves the camera; the coordinates list is what continues
                        // down the chain.
                        viewState.goneBottomSlider()
                        viewState.hideBottomSlider()
                        viewState.hideObjects()
                        // Example: after onCancelPaintClick clears the flag, this load skips
                        // moveTo and resets the flag, so the following load moves the camera
                        // again.
                        if (needToUpdateMapLocation) {
                            viewState.moveTo(it, 10f)
                        } else {
                            needToUpdateMapLocation = true
                        }
                    }
                    .observeOn(schedulers.io())
                    .map { _ -> it }
            }.flatMap {
                // Picks the titles for zoomed markers. New houses get complex names, and cottage
                // villages get village names wrapped as NewComplexCatalog. Any other class gets
                // one placeholder with id 0, which leaves the titles empty.
                when {
                    searchFilter.`class` == EstateClass.NEW_HOUSES -> {
                        newComplexInteractor.getByIds(
                            NEW_HOUSES,
                            it.map { it.id }
                        ).map { titles ->
                            return@map it to titles
                        }
                    }

                    searchFilter.isCottageVillage -> {
                        estateInteractor.getCottageVillagesByIds(it.map { it.id })
                            .map { cottageVillages ->
                                return@map it to cottageVillages.map {
                                    NewComplexCatalog(
                                        it.id,
                                        it.name ?: String.empty()
                                    )
                                }
                            }
                    }

                    else -> {
                        val defaultItem = listOf(NewComplexCatalog(0, String.empty()))
                        Single.just(it to defaultItem)
                    }
                }
            }.map {
                val uiModels = it.first
                val catalogs = it.second
                // The formatter and the unit strings are built once per load and shared by all
                // markers.
                val formatter = NumberFormat.getInstance()
                val unit = resource.getString(R.string.shared_from).lowCase()
                val thousand = resource.getString(R.string.search_map_amount_thousands)
                val million = resource.getString(R.string.search_map_amount_million)

                isCoordsInaccurate = uiModels.any(ObjectCoordinates::isCoordsInaccurate)
                // The inaccuracy snackbar is shown only to client users.
                if (isClient() && isCoordsInaccurate) {
                    showCordsInnacurate()
                }
                // Objects without coordinates are dropped, so there can be fewer markers than the
                // count says. An object without a price still gets a marker, but with null data.
                uiModels.mapNotNull {
                    it.coordinate?.let { coordinates ->
                        YandexMapPoint(
                            id = it.id,
                            point = Point(coordinates.latitude, coordinates.longitude),
                            data = it.price?.let { price ->
                                MapData(
                                    price = MapData.Price(
                                        raw = price.toDouble(),
                                        formatted = price.toDouble().toFormattedPrice(
                                            filter = searchFilter,
                                            currencyInteractor = currencyInteractor,
                                            formatter = formatter,
                                            from = unit,
                                            thousands = thousand,
                                            million = million
                                        ),
                                        fromString = unit
                                    ),
                                    zoomedTitle = catalogs.find { catalog -> catalog.id == it.id }
                                        ?.let { complex ->
                                            if (searchFilter.`class` == NEW_HOUSES) {
                                                "${resource.getString(R.string.shared_new_complex)} \"${complex.name}\""
                                            } else if (searchFilter.isCottageVillage) {
                                                resource.getString(R.string.shared_cottage_village) + " " + complex.name
                                            } else {
                                                String.empty()
                                            }
                                        } ?: String.empty()
                                )
                            })
                    }
                }
            }
            .zipWith(
                searchFilterInteractor.getCount(searchFilter),
                BiFunction<List<YandexMapPoint>, Count, Pair<Count, List<YandexMapPoint>>> { markers, count ->
                    return@BiFunction count to markers
                })
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .unsubscribeOn(schedulers.io())
            .subscribe({
                val (count, markers) = it
                // The raw count is converted for the filter class before it is shown in both the
                // counter and the subtitle.
                val newCount = count.toFilterCount(searchFilter.`class`)
                viewState.showObjectsCount(newCount)
                viewState.updateSubtitle(
                    SubtitleWithCount(
                        newCount,
                        searchFilter.isCottageVillage
                    )
                )
                // Example: count 20 with 0 markers shows EMPTY, and count 0 also shows EMPTY.
                // Count 20 with 18 markers, not yet dismissed, shows the markers plus
                // UNAVAILABLE_COORDINATES; 20 markers out of 20 hides the banner.
                if (markers.isEmpty() && count.value > 0) {
                    viewState.showInfoBanner(MapBannerState.EMPTY)
                } else if (count.value == 0) {
                    viewState.showInfoBanner(MapBannerState.EMPTY)
                } else {
                    viewState.showMap()
                    viewState.showMarkers(markers)
                    if (markers.size != count.value && !showedMessagesEmptyCoordinates) {
                        viewState.showInfoBanner(MapBannerState.UNAVAILABLE_COORDINATES)
                    } else {
                        viewState.hideInfoBanner()
                    }
                }
                // Area drawing is offered for every search except cottage villages.
                viewState.setDrawButtonVisibility(!searchFilter.isCottageVillage)
            }, {
                // On failure, network errors get a NetworkError alert and other errors a
                // ServiceError alert. Both retry actions close the alert and rerun the load with
                // the same filter.
                Timber.e(it)
                viewState.showNetworkError(it)
                if (it.isNetworkError()) {
                    viewState.fillAlert(
                        AlertUi.NetworkError(
                            {
                                hideAlert()
                                loadObjects(searchFilter)
                            },
                            ::hideAlert
                        )
                    )
                } else {
                    viewState.fillAlert(
                        AlertUi.ServiceError(
                            {
                                hideAlert()
                                loadObjects(searchFilter)
                            },
                            ::hideAlert
                        )
                    )
                }
            })
    }

    /**
     * The filter button and the back button both leave this screen by exiting the router.
     */
    fun onFilterClick() {
        fragmentRouter.exit()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onEstateListClick() {
        sendEvent(OBJECTS_LIST_OPEN)
        // Which list screen opens depends on whether the filter class is a new-house class.
        searchMap.forwardToEstateList(searchFilterInteractor.get().`class`.isNewhouse)
    }

    /**
     * Sets up the map at the city center, using the same fallback point as loadObjects, with a
     * start zoom of 10 bounded between 5 and 17. It then reacts to each distinct filter it
     * observes through filterChanged.
     */
    private fun initMap() {
        viewState.showMap()

        cityInteractor.singleGetById(searchFilterInteractor.get().address.city.id)
            .map {
                val coordinates = it?.coordinates ?: throw IllegalStateException()
                Point(coordinates.latitude, coordinates.longitude)
            }.onErrorReturnItem(Point(57.15, 65.52))
            .bindSubscriptionAsync {
                viewState.initializeMap(
                    MapConfiguration(
                        startPoint = it,
                        startZoom = 10f,
                        minZoom = 5f,
                        maxZoom = 17f
                    )
                )
            }

        searchFilterInteractor.observe()
            .distinctUntilChanged()
            .bindSubscriptionAsync {
                filterChanged(it)
            }
    }

    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        sendEvent(OBJECT_MAP_TAP_MARKER)
        // requestPage reads selectedClusterIds, so the ids are stored before the paginator
        // restarts.
        selectedClusterIds = ids
        paginator.restart()
        viewState.showBottomSlider()
        viewState.centralizeCluster(
            centerPoint
        )
        this.centerPoint = centerPoint
    }

    fun onClusterUnselected() {
        // With the ids cleared, later page requests run without an id filter. The circle is
        // removed by drawing it with a null center and radius 0.
        selectedClusterIds = null
        viewState.hideBottomSlider()
        viewState.setDrawButtonVisibility(!searchFilterInteractor.get().isCottageVillage)
        viewState.drawCircle(null, 0f)
    }

    override fun onEstateClick(
        id: Long,
        estateClass: EstateClass,
    ) {
        // Navigation below happens right away, while the analytics event is worked out
        // asynchronously from the loaded estate. A null from fromCallable completes the Maybe
        // empty, so no event is sent; for example, RENT with GARAGES maps to null.
        estateInteractor.getById(id).flatMapMaybe { Maybe.fromCallable {
            when (it.dealType) {
                TenantAction.SALE -> {
                    when (it.classType) {
                        FLATS -> {
                            OBJECTS_MAP_FLATS_OPEN
                        }

                        COTTAGES -> {
                            OBJECTS_MAP_COTTAGES_OPEN
                        }

                        COMMERCIAL -> {
                            OBJECTS_MAP_COMMERCE_OPEN
                        }

                        GARAGES -> {
                            OBJECTS_MAP_GARAGE_OPEN
                        }

                        else -> null
                    }
                }

                TenantAction.RENT -> {
                    when (it.classType) {
                        FLATS -> {
                            OBJECTS_MAP_FLATS_RENT_OPEN
                        }

                        COTTAGES -> {
                            OBJECTS_MAP_COTTAGES_RENT_OPEN
                        }

                        COMMERCIAL -> {
                            OBJECTS_MAP_COMMERCE_RENT_OPEN
                        }

                        else -> null
                    }
                }

                else -> null
            }
        } }.bindSubscriptionAsync {
            it?.let {
                sendEvent(it)
            }
        }
        searchMap.forwardToEstateScreen(
            id
        )
    }

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        // Toggling the selection is handed to searchMap together with the object type.
        searchMap.onSelectClick(id, objectType, isSelected)
    }

    override fun onNewComplexClick(id: Long) {
        sendEvent(OBJECTS_MAP_JK_OPEN)
        searchMap.forwardToNewComplexScreen(id)
    }

    override fun onCottageVillageClick(id: Long) {
        sendEvent(OBJECTS_MAP_VILLAGE_OPEN)
        searchMap.forwardToCottageVillageScreen(id)
    }

    override fun onObjectClick(id: Long) {
        // Generic object cards navigate without sending any analytics event.
        searchMap.forwardToEstateScreen(id)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The error stub's retry refreshes the paginator and does not restart it.
        paginator.refresh()
    }

    /**
     * Builds one page for the current filter class. When a cluster is selected, the page is
     * limited to its ids and sorted by ascending price; otherwise the default paging is used. The
     * result is delivered on the main thread.
     */
    private fun requestPage(page: Int): Single<List<Any>> {
        val ids = selectedClusterIds
        val newhouse = searchFilterInteractor.get().`class` == EstateClass.NEW_HOUSES
        val cottageVillage = searchFilterInteractor.get().isCottageVillage

        val single = when {
            newhouse -> {
                ids?.let {
                    searchFilterInteractor.getNewComplexes(
                        page,
                        PER_PAGE,
                        it,
                        sortOption = SearchSortingOptions.PRICE_MIN_NEWHOUSE_ASC
                    ) ?: searchFilterInteractor.getNewComplexes(page, PER_PAGE)
                } ?: searchFilterInteractor.getNewComplexes(page, PER_PAGE)
            }

            cottageVillage -> {
                ids?.let {
                    searchFilterInteractor.getCottageVillages(
                        page,
                        PER_PAGE,
                        it,
                        sortOption = SearchSortingOptions.PRICE_ASC_BY_MIN
                    ) ?: searchFilterInteractor.getCottageVillages(page, PER_PAGE)
                } ?: searchFilterInteractor.getCottageVillages(page, PER_PAGE)
            }

            else -> {
                ids?.let {
                    searchFilterInteractor.getEstates(page, PER_PAGE, it, sortOption = PRICE_ASC)
                        ?: searchFilterInteractor.getEstates(page, PER_PAGE, DEFAULT)
                } ?: searchFilterInteractor.getEstates(page, PER_PAGE, DEFAULT)
            }

        }


        return single.doOnError { error -> Timber.e(error) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main()) as Single<List<Any>>
    }

    fun onSelectObjectsClick(
        count: Int,
        estateClass: EstateClass,
        isCottageVillage: Boolean,
    ) {
        // The selection options from searchMap are converted to sheet items and shown in a bottom
        // sheet.
        val list =
            searchMap.onSelectObjectsClick(count, estateClass, isCottageVillage).map {
                it.toSheetItem()
            }
        viewState.showSelectedObjectsBottomSheet(list)
    }

    fun onBind(position: Int, itemsCount: Int) {
        // Example: with 15 items, the threshold condition is position > 15 - 7 = 8, so binding
        // position 9 or later loads the next page. A list shorter than PER_PAGE never triggers
        // paging.
        val remainedItemsToShowThreshold = 6
        val isNeedShowFooter = itemsCount >= PER_PAGE
        val isReachThreshold = position > itemsCount - (remainedItemsToShowThreshold + 1)
        if (isNeedShowFooter && isReachThreshold) {
            paginator.loadNewPage()
        }
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadObjects subscribes directly instead of through the presenter's bindings, so its
        // disposable is released here.
        loadingObjectsDisposable?.dispose()
    }

    fun onCreatePaintClick() {
        sendEvent(OBJECT_MAP_SELECT_AREA)
        // Cancelling the running load stops a late result from replacing the DRAW banner while the
        // user paints.
        loadingObjectsDisposable?.dispose()
        viewState.enableCancelPaintState()
        viewState.showInfoBanner(MapBannerState.DRAW)
    }

    fun onCancelPaintClick() {
        // Reloads with the unchanged filter and keeps the camera in place.
        needToUpdateMapLocation = false
        viewState.enableCreatePaintState()
        loadObjects(searchFilterInteractor.get())
    }

    fun onClearPaintClick() {
        needToUpdateMapLocation = false
        // Clearing removes both the drawn polygon and the nearby-me area from the filter. The
        // camera flag is cleared beforehand so the view stays put.
        searchFilterInteractor.newSearch(
            searchFilterInteractor.get().copy(
                objectsNearWithMe = ObjectsNearWithMe.Disabled,
                polygon = null
            )
        )
        viewState.enableCreatePaintState()
        viewState.removePolygon()
    }

    fun onPaintingEnded(points: List<Point>) {
        needToUpdateMapLocation = false
        // Points are deduplicated through a HashSet, and at least three must remain to form an
        // area. Otherwise the outline is removed and the screen stays in drawing mode.
        if (HashSet(points).size >= 3) {
            val searchFilter = searchFilterInteractor.get()
            searchFilterInteractor.newSearch(
                searchFilter.copy(
                    polygon = points.map {
                        LatLng(
                            it.latitude.toFloat(),
                            it.longitude.toFloat()
                        )
                    }
                )
            )
        } else {
            viewState.removePolygon()
            viewState.enableCancelPaintState()
        }
    }

    /**
     * Draws the filter's polygon, then the nearby-me area if one is enabled, so when both exist
     * the area is drawn second. It then reloads the objects and updates the filled-fields counter.
     */
    private fun filterChanged(searchFilter: SearchFilter) {
        val polygon = searchFilter.polygon
        if (polygon != null && polygon.isNotEmpty()) {
            viewState.drawPolygon(polygon.map { Point(it.latitude, it.longitude) })
            viewState.enableClearPaintState()
        } else {
            viewState.removePolygon()
            viewState.enableCreatePaintState()
        }
        (searchFilter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let { notNullObjectsNearWithMe ->
            viewState.drawPolygon(notNullObjectsNearWithMe.buildArea().map { Point(it.latitude, it.longitude) })
            viewState.enableClearPaintState()
        }
        loadObjects(searchFilter)
        val count = searchFilterInteractor.filledFilterFieldsCount()
        viewState.changeCountFilledFields(count)
    }

    fun setSubtitleStatus(searchSubtitleStatus: SearchSubtitleStatus) {
        viewState.updateSubtitle(SubtitleWithStatus(searchSubtitleStatus))
    }

    fun setSubtitleError(error: Throwable) {
        viewState.updateSubtitle(SubtitleWithError(error))
    }

    fun showBottomSlider() {
        viewState.showBottomSlider()
    }

    fun hideMessage() {
        // Dismissing a banner this way also suppresses every later unavailable-coordinates banner
        // from this presenter.
        showedMessagesEmptyCoordinates = true
        viewState.hideInfoBanner()
    }

    fun hideAlert() {
        // Filling the alert with AlertUi.Empty is how an open alert is closed.
        viewState.fillAlert(AlertUi.Empty)
    }

    fun onSelectedObjectsSheetItemClick(position: Int) {
        // The sheet position is passed to searchMap together with the current relay list, or an
        // empty list if the relay holds no value.
        searchMap.onSelectPopupItemClick(position, relay.value.orEmpty())
    }

    private fun getCurrentObjectType(): ObjectType {
        // The object type comes from the current filter, with isFromSearch set to true.
        return searchFilterInteractor.get().getObjectType(isFromSearch = true)
    }

    private fun showCordsInnacurate() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                message = R.string.coordinates_inaccurate_and_correspond_coordinates_center_districts,
                iconStyle = SnackbarIconStyle.Info
            )
        )
    }

    companion object {
        /**
         * PER_PAGE sets the page size of each request and also the minimum list size at which
         * onBind starts paging.
         */
        private const val PER_PAGE = 15
    }
}
