/*
 * Drives a map search screen from the shared search filter. At startup it checks whether the map
 * may be shown for the filter's city; if it may, initMap starts watching the filter, and each
 * change runs loadObjects, which fetches coordinates, moves the camera to the city, builds priced
 * markers and updates counts and banners. Selecting a cluster stores its ids and restarts a
 * paginator whose pages pass through a BehaviorRelay, are decorated by SearchMap according to the
 * type of the first item, and reach the bottom slider. Paint actions change the filter or reload,
 * and needToUpdateMapLocation keeps the camera still on those reloads.
 */
package searchmap.ui

import com.talmetec.AnalyticsInteractor
import com.core.models.data.coordinates.LatLng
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
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.filter.space.getObjectType
import com.veltario.models.data.address.DEFAULT_SPACE_CITY_ID
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.searchmap.R
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.catalogs.deniedaction.DeniedActionInteractor
import com.quararo.map.view.MapConfiguration
import com.quararo.map.view.MapData
import com.quararo.map.view.YandexMapPoint
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.quararo.parsecatalogs.city.CitySpaceInteractor
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import com.yandex.mapkit.geometry.Point
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import searchmap.analytics.MapAnalyticsEvent
import searchmap.data.MapBannerState
import searchmap.implementation.SearchMap
import searchmap.view.SearchMapView
import timber.log.Timber
import java.text.NumberFormat

/**
 * City-level zoom, used as the start zoom of the map and for every camera move in loadObjects.
 */
private const val DEFAULT_CITY_ZOOM = 10f
/**
 * Used as maxZoom of the MapConfiguration built in initMap.
 */
private const val DEFAULT_OBJECT_ZOOM = 17f
/**
 * Used as minZoom of the MapConfiguration built in initMap.
 */
private const val DEFAULT_CAPTION_SCENE_SCALE = 5f

/**
 * Implements the card listener interfaces and PlaceholderView.Listener, so slider cards and the
 * stub placeholder call straight into it; selectObjectsInteractor is used only inside init, so it
 * is not kept as a property.
 */
class SearchMapPresenter(
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val citySpaceInteractor: CitySpaceInteractor,
    private val currenciesInteractor: CurrenciesInteractor,
    private val resource: ResourceManager,
    private val objectInteractor: ObjectInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    private val stubFacade: StubFacade,
    private val searchMap: SearchMap,
    private val deniedActionInteractor: DeniedActionInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val relatedCitiesInteractor: RelatedCitiesInteractor,
    selectObjectsInteractor: SelectObjectsInteractor
) : RxMvpPresenter<SearchMapView>(),
    EstateSliderCardListener,
    NewComplexSliderCardListener,
    CottageVillageSliderCardListener,
    ObjectSliderCardListener,
    PlaceholderView.Listener {

    /**
     * Center of the last selected cluster, set in onClusterSelected and passed to drawCircle each
     * time decorated slider objects arrive; null until a cluster is chosen.
     */
    private var centerPoint: Point? = null
    /**
     * Overwritten on every coordinate load with whether any returned item is flagged inaccurate.
     */
    private var isCoordsInaccurate : Boolean = false

    /**
     * Handle of the running loadObjects chain. It is disposed before a new load starts, when
     * painting begins and on destroy, so at most one load updates the view.
     */
    private var loadingObjectsDisposable: Disposable? = null
    /**
     * When non-null, requestPage limits the query to these ids with a price-ascending sort; when
     * null it pages over the whole filter.
     */
    private var selectedClusterIds: List<Long>? = null
    /**
     * Set to true by hideMessage; after that the unavailable-coordinates banner is not shown again
     * for the lifetime of this presenter.
     */
    var showedMessagesEmptyCoordinates : Boolean = false
    /**
     * Holds the current slider list and starts empty. The latest value is also read by
     * onSelectedObjectsSheetItemClick.
     */
    private val relay = BehaviorRelay.createDefault<List<Any>>(emptyList())
    /**
     * Pages are fetched through requestPage and every progress and error state goes to the view,
     * but data goes into the relay instead, so SearchMap can decorate it before it is shown.
     */
    private val paginator = PaginatorV2(
        requestFactory = { page -> requestPage(page) },
        viewController = object : PaginatorV2.EmptyViewController<Any> {
            // Pushes the list handed over by the paginator into the relay; the switchMap set up in
            // init decorates it before display.
            override fun showData(data: List<Any>) = relay.accept(data)

            override fun showEmptyProgress() = viewState.showEmptyProgress()

            override fun hideData() = viewState.hideObjects()

            override fun showEmptyError(error: Throwable) = viewState.showObjectsEmptyError(error)

            override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

            override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

            override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError()

            override fun hidePageLoadingError() = viewState.hidePageLoadingError()
        })

    /**
     * While true, the next loadObjects moves the camera to the city center. The paint handlers set
     * it to false so that the reload they cause keeps the current view.
     */
    private var needToUpdateMapLocation: Boolean = false

    init {
        // Set to true so the first load after startup centers the map on the city.
        needToUpdateMapLocation = true

        searchTypeHolder.searchType = SearchType.MAP

        val currentFilter = searchFilterInteractor.get()

        // Maps the filter's first office city id to a space city id; when no mapping exists,
        // DEFAULT_SPACE_CITY_ID is used.
        val citySpaceId = relatedCitiesInteractor.getBySpaceId(
            currentFilter.address.offices.getFirstOrDefault().cityId
        ) ?: DEFAULT_SPACE_CITY_ID

        // True only when house-number display is restricted for that city and the filter searches
        // flats; in that case the map is replaced by a placeholder.
        val needIgnoreShowHouseNumWithCity = deniedActionInteractor
            .singleCheckDisplayHouseNumByCityId(citySpaceId)
            .map { it && currentFilter.`class` == ObjectClass.FLATS }

        // SearchMap decides from the filter and the restriction whether the icon at position 0
        // stays visible.
        bindSubscriptionAsync(
            single = needIgnoreShowHouseNumWithCity,
            onSuccess = { needHideHouseNumBanner ->
                viewState.updateIconIsVisible(
                    visible = !searchMap.needHideFirstIcon(
                        currentFilter,
                        needHideHouseNumBanner
                    ), position = 0
                )
                if (needHideHouseNumBanner) {
                    // The map is disabled: only the count goes to the subtitle, and because
                    // initMap is never called here, filter changes are not observed and no markers
                    // load.
                    viewState.showDisabledMapPlaceholder()
                    bindSubscriptionAsync(
                        single = searchFilterInteractor.getCount(currentFilter)
                            .map { it.toFilterCount(currentFilter.`class`) },
                        onSuccess = { count ->
                            viewState.updateSubtitle(
                                SubtitleWithCount(
                                    estateCount = count,
                                    isCottageVillage = currentFilter.isCottageVillage
                                )
                            )
                        }
                    )
                } else {
                    // Only this branch starts the filter subscription in initMap, which drives
                    // every later loadObjects call.
                    initMap()
                }
            }
        )

        // The decoration is picked from the type of the first element: a TicketObject list goes to
        // implementFavorite, a CottageVillage list to decorateCottageVillages, and anything else,
        // including the initial empty list, to decorateNewComplexes. switchMap drops an older
        // decoration once a newer list arrives.
        val observeCurrentObject = relay.switchMap { objects ->
            when (objects.firstOrNull()) {
                is TicketObject -> searchMap.implementFavorite(objects as List<TicketObject>)
                is CottageVillage -> searchMap.decorateCottageVillages(objects as List<CottageVillage>)
                else -> searchMap.decorateNewComplexes(objects as List<NewComplex>)
            }
        }

        // Each decorated list redraws the radius-0 circle at the selected cluster center before
        // the objects are shown.
        bindSubscriptionAsync(
            observable = observeCurrentObject,
            onNext = { objects ->
                viewState.drawCircle(centerPoint, 0f)
                viewState.showObjects(objects)
            }
        )

        // Rebuilds the selected-objects text and popup whenever the selection or the filter
        // changes. The object type passed to observe is read once, from the filter as it is when
        // the presenter is built.
        bindSubscriptionAsync(
            observable = Observables.combineLatest(
                selectObjectsInteractor.observe(objectType = getCurrentObjectType()),
                searchFilterInteractor.observe()
            )
                .distinctUntilChanged(),
            onNext = { (items, filter) ->
                val message =
                    resource.getString(
                        when {
                            // Picks the plural string by class: new houses count complexes,
                            // cottages with the village flag count villages, and everything else
                            // counts flats; items.size fills the parameter.
                            filter.`class` == ObjectClass.NEW_HOUSES ->
                                R.string.select_objects_complex_with_param

                            filter.`class` == ObjectClass.COTTAGES && filter.isCottageVillage ->
                                R.string.select_objects_villages_with_param

                            else -> R.string.select_objects_flat_with_param
                        },
                        items.size
                    )
                viewState.setSelectedObjectsText(message)
                viewState.setItemPopupMenu(
                    count = items.size,
                    estateClass = filter.`class`,
                    isCottageVillage = filter.isCottageVillage
                )
                when {
                    // The selection panel is visible only while at least one object is selected.
                    items.isEmpty() -> viewState.hideSelectObjects()

                    items.isNotEmpty() -> viewState.showSelectObjects()
                }
            }
        )
    }

    /**
     * Cancels any earlier load, then fetches coordinates for the filter, resolves the city center,
     * builds markers with formatted prices, zips them with the total count and updates the view on
     * the main thread. On error it shows an alert whose button reruns this method with the same
     * filter.
     */
    fun loadObjects(filter: SpaceSearchFilter) {
        viewState.showLoadingIndicator()
        loadingObjectsDisposable?.dispose()
        // The city center is looked up from the filter currently held by the interactor, not from
        // the filter argument.
        val disposable = searchFilterInteractor.getObjectsCoordinates(filter)
            .flatMap { coordinates ->
                citySpaceInteractor.singleById(
                    searchFilterInteractor.get()
                        .address.offices.getFirstOrDefault().cityId
                )
                    .map { space ->
                        val coords = space.coordinates ?: throw IllegalStateException()
                        // A city without coordinates throws here, so the onErrorReturnItem
                        // fallback point is used; any other lookup error falls back the same way.
                        Point(coords.latitude, coords.longitude)
                    }
                    .onErrorReturnItem(Point(57.15, 65.52)) //hardcode tyumen
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .unsubscribeOn(schedulers.io())
                    .doOnSuccess { point ->
                        viewState.goneBottomSlider()
                        // The slider and old markers are cleared on the main thread before the
                        // camera step.
                        viewState.hideBottomSlider()
                        viewState.hideObjects()
                        // the flag skips a single camera move and is reset afterwards
                        if (needToUpdateMapLocation) {
                            viewState.moveTo(point, DEFAULT_CITY_ZOOM)
                        } else {
                            needToUpdateMapLocation = true
                        }

                    }
                    .observeOn(schedulers.io())
                    .map { coordinates }
            }
            .flatMap { coordinates -> Single.just(coordinates to listOf(NewComplexCatalog(0L, String.empty()))) }
            .map { (coordinates, catalogs) ->
                val formatter = NumberFormat.getInstance()
                // These strings are resolved once per load and shared by all markers; the "from"
                // prefix is lower-cased because it sits in front of a price.
                val from = resource.getString(R.string.shared_from).lowCase()
                val million = resource.getString(R.string.search_map_amount_million)
                val thousand = resource.getString(R.string.search_map_amount_thousands)

                // if any coordinate is inaccurate, the client gets a warning
                isCoordsInaccurate = coordinates.any { it.isCoordsInaccurate == true }

                // Shows the inaccuracy snackbar only when isClient() is true and at least one item
                // in this load is flagged.
                if(isClient() && isCoordsInaccurate){
                    showCordsInnacurate()
                }

                // Items without a coordinate are dropped, so the marker count can be lower than
                // the total count, and that gap triggers the unavailable-coordinates banner below.
                // Items without a price still get a marker, with null data.
                coordinates.mapNotNull { item ->
                    val coordinate = item.coordinate ?: return@mapNotNull null
                    YandexMapPoint(
                        id = item.id,
                        point = Point(
                            coordinate.latitude,
                            coordinate.longitude
                        ),
                        data = item.price?.let { price ->
                            MapData(
                                price = MapData.Price(
                                    raw = price.toDouble(),
                                    formatted = price.toDouble().toFormattedPrice(
                                        filter = filter,
                                        currencyInteractor = currenciesInteractor,
                                        formatter = formatter,
                                        from = from,
                                        thousands = thousand,
                                        million = million,
                                        useCurrency = true
                                    ),
                                    fromString = from
                                ),
                                zoomedTitle = String.empty()
                            )
                        }
                    )
                }
            }
            .zipWith(
                searchFilterInteractor.getCount(filter)
            ) { markers, newCount -> newCount to markers }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .unsubscribeOn(schedulers.io())
            .subscribe(
                { (count, markers) ->
                    val counts = count.toFilterCount(filter.`class`)
                    // The raw count is converted for the filter class, and that one value feeds
                    // both the count label and the subtitle.
                    viewState.showObjectsCount(counts)
                    viewState.updateSubtitle(
                        SubtitleWithCount(
                            estateCount = counts,
                            isCottageVillage = filter.isCottageVillage
                    )
                    )

                    when {
                        // `&&` binds tighter than `||`, so the empty banner shows when the count
                        // is 0, or when it is positive but no marker has a coordinate. Count 5
                        // with 0 markers gives EMPTY, count 0 gives EMPTY, and count 5 with 3
                        // markers shows the map.
                        markers.isEmpty() && count.value>0 || count.value == 0 -> {
                            viewState.showInfoBanner(MapBannerState.EMPTY)
                        }
                        else -> {
                            viewState.showMap()
                            viewState.showMarkers(markers)

                            // Count 5 with 3 markers shows the unavailable-coordinates banner
                            // unless the user has already dismissed it; count 5 with 5 markers
                            // hides the banner.
                            if (markers.size!=count.value && !showedMessagesEmptyCoordinates) {
                                viewState.showInfoBanner(MapBannerState.UNAVAILABLE_COORDINATES)
                            } else {
                                viewState.hideInfoBanner()
                            }
                        }
                    }
                    // The draw-area button is hidden for cottage village searches.
                    viewState.setDrawButtonVisibility(visibility = !filter.isCottageVillage)
                },
                { error ->
                    Timber.e(error)
                    // Both alert kinds behave the same: the button hides the alert and reruns
                    // loadObjects with the same filter, which disposes the failed chain first;
                    // only the alert style depends on whether the error is a network error.
                    viewState.showNetworkError(error)
                    if (error.isNetworkError()) {
                        viewState.fillAlert(
                            AlertUi.NetworkError(
                                onButtonClick = {
                                    hideAlert()
                                    loadObjects(filter)
                                },
                                onCloseClick = {
                                    hideAlert()
                                },
                            )
                        )
                    } else {
                        viewState.fillAlert(
                            AlertUi.ServiceError(
                                onButtonClick = {
                                    hideAlert()
                                    loadObjects(filter)
                                },
                                onCloseClick = {
                                    hideAlert()
                                },
                            )
                        )
                    }
                }
            )
        // Stored so that the next load, the start of painting or destruction can cancel this
        // chain.
        loadingObjectsDisposable = disposable
    }

    fun onFilterClick() {
        // Leaves the map screen through the router, the same as the back button.
        fragmentRouter.exit()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onEstateListClick(searchId: Long) {
        AnalyticsInteractor.sendEvent(
            MapAnalyticsEvent.OBJECTS_LIST_OPEN
        )
        // Passes whether the current class is a new-house class together with the search id.
        searchMap.forwardToEstateList(searchFilterInteractor.get().`class`.isNewhouse, searchId)
    }

    /**
     * Initializes the map once, centered on the filter's city with the fixed zoom bounds, and then
     * subscribes to the filter; distinctUntilChanged skips a filter equal to the previous one, so
     * it does not reload.
     */
    private fun initMap() {
        viewState.showMap()
        bindSubscriptionAsync(
            single = citySpaceInteractor.singleById(
                searchFilterInteractor.get()
                    .address.offices.getFirstOrDefault().cityId
            )
                .map {
                    val coords = it.coordinates ?: throw IllegalStateException()
                    Point(coords.latitude, coords.longitude)
                }
                .onErrorReturnItem(Point(57.15, 65.52)), //hardcode tyumen
            onSuccess = { coordinates ->
                viewState.initializeMap(
                    MapConfiguration(
                        startPoint = coordinates,
                        startZoom = DEFAULT_CITY_ZOOM,
                        minZoom = DEFAULT_CAPTION_SCENE_SCALE,
                        maxZoom = DEFAULT_OBJECT_ZOOM
                    )
                )
            }
        )

        bindSubscriptionAsync(
            observable = searchFilterInteractor
                .observe()
                .distinctUntilChanged(),
            onNext = { filter -> filterChanged(filter) }
        )
    }

    /**
     * Stores the ids before restarting the paginator, so its first requestPage queries only this
     * cluster; the center is kept for the circle drawn when the pages arrive.
     */
    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        AnalyticsInteractor.sendEvent(
            MapAnalyticsEvent.OBJECT_MAP_TAP_MARKER
        )
        selectedClusterIds = ids
        paginator.restart()
        viewState.showBottomSlider()
        viewState.centralizeCluster(centerPoint)
        this.centerPoint = centerPoint
    }

    /**
     * With the ids cleared, the next paginator request covers the whole filter; a null center
     * removes the circle, and the draw button follows the village flag again.
     */
    fun onClusterUnselected() {
        selectedClusterIds = null
        viewState.hideBottomSlider()
        viewState.setDrawButtonVisibility(visibility = !searchFilterInteractor.get().isCottageVillage)
        viewState.drawCircle(null, 0f)
    }

    /**
     * Estate card clicks do nothing here; opening objects goes through onObjectClick.
     */
    override fun onEstateClick(id: Long, estateClass: EstateClass) = Unit

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        searchMap.onSelectClick(id, objectType, isSelected)
    }

    override fun onNewComplexClick(id: Long) {
        AnalyticsInteractor.sendEvent(
            MapAnalyticsEvent.OBJECTS_MAP_JK_OPEN
        )
        searchMap.forwardToNewComplexScreen(id)
    }

    override fun onCottageVillageClick(id: Long) {
        AnalyticsInteractor.sendEvent(
            MapAnalyticsEvent.OBJECTS_MAP_VILLAGE_OPEN
        )
        searchMap.forwardToCottageVillageScreen(id)
    }

    /**
     * Picks the analytics event from ticket type and object class in the background. Pairs not
     * listed, such as RENT_OUT with GARAGES, give null, so the Maybe completes empty and no event
     * is sent.
     */
    override fun onObjectClick(id: Long) {
        objectInteractor.getFullObjectById(id)
                .flatMapMaybe { Maybe.fromCallable {
                    when (it.ticketType) {
                        TicketType.SELL -> when (it.type.objectClass) {
                            ObjectClass.FLATS -> MapAnalyticsEvent.OBJECTS_MAP_FLATS_OPEN
                            ObjectClass.COTTAGES -> MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_OPEN
                            ObjectClass.OFFICES -> MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_OPEN
                            ObjectClass.GARAGES -> MapAnalyticsEvent.OBJECTS_MAP_GARAGE_OPEN
                            else -> null
                        }
                        TicketType.RENT_OUT -> when (it.type.objectClass) {
                            ObjectClass.FLATS -> MapAnalyticsEvent.OBJECTS_MAP_FLATS_RENT_OPEN
                            ObjectClass.COTTAGES -> MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_RENT_OPEN
                            ObjectClass.OFFICES -> MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_RENT_OPEN
                            else -> null
                        }
                        else -> null
                    }
                } }.bindSubscriptionAsync(
            onSuccess = { event ->
                event?.let(AnalyticsInteractor::sendEvent)
            }
        )


        // Navigation does not wait for the analytics lookup started above.
        searchMap.forwardToEstateScreen(id)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retry on the error placeholder refreshes the paginator.
        paginator.refresh()
    }

    fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        // A null result from SearchMap is treated as an empty item list.
        viewState.showSelectedObjectsBottomSheet(searchMap.onSelectObjectsClick(count, estateClass, isCottageVillage).orEmpty().map(SelectPopupItem::toSheetItem))
    }

    fun onBind(position: Int, itemsCount: Int) {
        // Near the end of the list this loads the next page. With 30 items, positions 24 to 29
        // trigger it (position > 23); a list under 15 items, shorter than one requestPage page,
        // never asks for more.
        if (itemsCount >= 15 && position > itemsCount - 7) {
            paginator.loadNewPage()
        }
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    /**
     * Cancels the running load so the markers do not change during drawing, then shows the draw
     * banner.
     */
    fun onCreatePaintClick() {
        AnalyticsInteractor.sendEvent(
            MapAnalyticsEvent.OBJECT_MAP_SELECT_AREA
        )
        loadingObjectsDisposable?.dispose()
        viewState.enableCancelPaintState()
        viewState.showInfoBanner(MapBannerState.DRAW)
    }

    /**
     * Reloads with the current filter; the cleared flag keeps the camera where the user left it.
     */
    fun onCancelPaintClick() {
        // keep the current map location on the next load
        needToUpdateMapLocation = false
        viewState.enableCreatePaintState()
        loadObjects(searchFilterInteractor.get())
    }

    /**
     * Writes a filter without polygon and with near-me disabled through newSearch; the flag set
     * here keeps the camera still on the next loadObjects.
     */
    fun onClearPaintClick() {
        // keep the current map location on the next load
        needToUpdateMapLocation = false
        searchFilterInteractor.newSearch(
            searchFilterInteractor.get().copy(
                polygon = null,
                objectsNearWithMe = ObjectsNearWithMe.Disabled
            )
        )
        viewState.enableCreatePaintState()
        viewState.removePolygon()
    }

    /**
     * A polygon needs at least 3 distinct points, counted after a HashSet removes equal points;
     * the stored polygon still uses the original list. The flag is cleared before the check, so it
     * stays false even when the drawing is rejected.
     */
    fun onPaintingEnded(points: List<Point>) {
        needToUpdateMapLocation = false
        val withoutDuplicats = HashSet(points)
        // Four points where two are equal leave 3 distinct points and are accepted; three points
        // with two equal leave 2 and are rejected.
        if (withoutDuplicats.size >= 3) {
            val currentFilter = searchFilterInteractor.get()
            searchFilterInteractor.newSearch(
                currentFilter.copy(
                    polygon = points.map {
                        // LatLng holds floats, so the double coordinates lose precision here.
                        LatLng(
                            it.latitude.toFloat(),
                            it.longitude.toFloat()
                        )
                    }
                )
            )
        } else {
            // A rejected drawing is erased and the screen stays in the cancel-paint state, so the
            // user can draw again.
            viewState.removePolygon()
            viewState.enableCancelPaintState()
        }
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
        // Remembers the dismissal so that loadObjects does not show the unavailable-coordinates
        // banner again.
        showedMessagesEmptyCoordinates = true
        viewState.hideInfoBanner()
    }

    fun hideAlert() {
        // AlertUi.Empty replaces the current alert, which hides it.
        viewState.fillAlert(AlertUi.Empty)
    }

    fun onSelectedObjectsSheetItemClick(position: Int) {
        // Passes the current slider list, or an empty list, along with the clicked position.
        searchMap.onSelectPopupItemClick(position, relay.value.orEmpty())
    }

    @Suppress("DEPRECATION")
    private fun filterChanged(filter: SpaceSearchFilter) {
        when {
            filter.polygon?.isNotEmpty() == true -> {
                filter.polygon?.let { latlngPolygon ->
                    viewState.drawPolygon(
                        latlngPolygon.map { point -> Point(point.latitude, point.longitude) }
                    )
                }
                viewState.enableClearPaintState()
            }
            else -> {
                viewState.removePolygon()
                viewState.enableCreatePaintState()
            }
        }

        when (val state = filter.objectsNearWithMe) {
            is ObjectsNearWithMe.Enabled -> {
                viewState.drawPolygon(
                    state.buildArea().map { point ->
                        Point(point.latitude, point.longitude)
                    }
                )
                viewState.enableClearPaintState()
            }
            else -> {}
        }

        loadObjects(filter)

        // The count comes from the interactor's own filter, not from the filter argument.
        val filterFieldsFilledNumber = searchFilterInteractor.filledFilterFieldsCount()

        viewState.changeCountFilledFields(filterFieldsFilledNumber)

    }

    @Suppress("UNCHECKED_CAST")
    private fun requestPage(page: Int): Single<List<Any>> {
        val clusterIds = selectedClusterIds
        // The class is read on each request, so a filter change between pages switches the source
        // of later pages.
        val isNewHouses = searchFilterInteractor.get().`class` == ObjectClass.NEW_HOUSES

        val isCottageVillage = searchFilterInteractor.get().isCottageVillage

        val observable = when {
            isNewHouses -> clusterIds?.let {
                searchFilterInteractor.getNewComplexes(page, pageSize = 15, ids = it, sortOption = SearchSortingOptions.NEW_HOUSE_PRICE_ASC)
            } ?: searchFilterInteractor
                .getNewComplexes(page, pageSize = 15)

            isCottageVillage -> clusterIds?.let {
                searchFilterInteractor.getCottageVillages(
                    page, 15, it, SearchSortingOptions.COTTAGE_VILLAGE_PRICE_ASC
                )
            } ?: searchFilterInteractor
                .getCottageVillages(page, pageSize = 15)

            else -> clusterIds?.let {
                // Cluster estates are sorted by price ascending, while the unfiltered estate list
                // is sorted by DATE_RISING.
                searchFilterInteractor.getEstates(
                    page, 15, it, sortOption = SearchSortingOptions.PRICE_ASC
                )
            } ?: searchFilterInteractor
                .getEstates(page, pageSize = 15, sortOption = SearchSortingOptions.DATE_RISING)
        }

        return observable
            .doOnError { error -> Timber.e(error) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main()) as Single<List<Any>>
    }

    override fun onDestroy() {
        super.onDestroy()
        // The load chain is disposed by hand here because it is not bound through
        // bindSubscriptionAsync.
        loadingObjectsDisposable?.dispose()
    }

    /**
     * Derived from the filter held by the interactor at the moment of the call.
     */
    private fun getCurrentObjectType() =
        searchFilterInteractor.get().getObjectType(isFromSearch = true)

    companion object

    /**
     * Shows an info snackbar saying coordinates are inaccurate and match district centers.
     */
    private fun showCordsInnacurate(){
        snackBarInteractor.showSnackbarV2(
            data = SnackbarData(
                icon = SnackbarIconStyle.Info,
                message = R.string.coordinates_inaccurate_and_correspond_coordinates_center_districts,
            )
        )
    }
}
