/*
 * Drives the map search screen: it reads the current search filter, turns object coordinates and
 * prices into map markers, and pages the objects of a tapped cluster into a bottom slider.
 * Construction chooses between a disabled-map placeholder and initMap. Once the map is up, each
 * distinct filter emission goes through filterChanged to loadObjects, and each new load cancels
 * the one before it. The paginator asks requestPage for pages limited by selectedClusterIds and
 * pushes each list into relay, whose subscriber decorates the list and shows it. Drawing an area
 * writes a polygon into the filter, and needToUpdateMapLocation lets the reload that follows keep
 * the camera where the user left it.
 */
package searchmap.halfold.ui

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
import com.veltario.models.data.address.firstOrDefault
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
import java.text.NumberFormat
import java.util.HashSet
import searchmap.analytics.MapAnalyticsEvent
import searchmap.data.MapBannerState
import searchmap.halfold.implementation.SearchMap
import searchmap.halfold.view.SearchMapView
import searchmap.ui.isClient
import searchmap.ui.toFormattedPrice
import timber.log.Timber

open class SearchMapPresenter(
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
    selectObjectsInteractor: SelectObjectsInteractor,
) : RxMvpPresenter<SearchMapView>(),
    EstateSliderCardListener,
    NewComplexSliderCardListener,
    CottageVillageSliderCardListener,
    ObjectSliderCardListener,
    PlaceholderView.Listener {

    companion object {
        /**
         * Pagination only starts once the list holds at least this many items. This equals the
         * page size used in requestPage, so a list shorter than one full page never asks for more.
         */
        private const val MIN_FETCH_COUNT_FOR_PAGINATION = 15
        /**
         * How close to the end a bound position must be before the next page is fetched; onBind
         * has a worked case.
         */
        private const val PAGINATION_ITEM_OFFSET = 7
    }

    /**
     * Holds the current loadObjects subscription so that a newer load, drawing mode or onDestroy
     * can cancel it.
     */
    private var loadingObjectsDisposable: Disposable? = null
    /**
     * Center of the selected cluster; the relay subscriber draws a circle here each time slider
     * objects are shown.
     */
    private var centerPoint: Point? = null
    /**
     * Ids of the tapped cluster. When non-null, requestPage limits its pages to these ids; null
     * means pages are not restricted.
     */
    private var selectedClusterIds: List<Long>? = null
    /**
     * Latest list pushed by the paginator, starting empty; its value is also handed to the
     * popup-item handler.
     */
    private val relay = BehaviorRelay.createDefault<List<Any>>(listOf())
    /**
     * Set on every loadObjects run to whether any loaded coordinate is flagged as inaccurate.
     */
    private var isCoordsInaccurate = false
    /**
     * When false, the next loadObjects skips moving the camera once and then sets the flag back to
     * true; the drawing actions clear it.
     */
    private var needToUpdateMapLocation: Boolean = true

    /**
     * Флаг, который устанавливается в true, когда пользователь скрыл информационный баннер
     */
    private var showedMessagesEmptyCoordinates: Boolean = false

    /**
     * Pages reach the slider through showData into relay rather than going straight to the view,
     * so they can be decorated first.
     */
    private val paginator = PaginatorV2<Any>(
        requestFactory = { requestPage(it) },
        viewController = object : PaginatorV2.EmptyViewController<Any> {
            override fun showData(data: List<Any>) {
                relay.accept(data)
            }

            override fun showEmptyProgress() {
                getViewState().showEmptyProgress()
            }

            override fun hideData() {
                getViewState().hideObjects()
            }

            override fun showEmptyError(error: Throwable) {
                getViewState().showObjectsEmptyError(error)
            }

            override fun showPageLoadingProgress() {
                getViewState().showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                getViewState().hidePageLoadingProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                getViewState().showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                getViewState().hidePageLoadingError()
            }
        }
    )

    /**
     * Estate clicks from the slider do nothing in this presenter.
     */
    override fun onEstateClick(estateId: Long, estateClass: EstateClass) = Unit

    init {
        // Marks the shared search type as MAP before anything else is loaded.
        searchTypeHolder.searchType = SearchType.MAP

        val filter = searchFilterInteractor.get()
        // Maps the filter's first office city to a related city id; when none is found, the check
        // below uses DEFAULT_SPACE_CITY_ID.
        val cityId = relatedCitiesInteractor.getBySpaceId(filter.address.offices.firstOrDefault.cityId)
        // The map is disabled only when the city check returns true and the filter class is FLATS;
        // any other class gives false.
        val singleCheckDisplayHouseNumByCityId = deniedActionInteractor
            .singleCheckDisplayHouseNumByCityId(cityId ?: DEFAULT_SPACE_CITY_ID)
            .map { it && filter.`class` == ObjectClass.FLATS }

        bindSubscriptionAsync(singleCheckDisplayHouseNumByCityId, {
            getViewState().updateIconIsVisible(!searchMap.needHideFirstIcon(filter, it), 0)
            // Disabled case: the placeholder is shown and the subtitle gets the filter's count.
            // initMap is never called on this path, so filter changes are not observed.
            if (it) {
                getViewState().showDisabledMapPlaceholder()
                val countSingle = searchFilterInteractor.getCount(filter)
                    .map { itg -> itg.toFilterCount(filter.`class`) }
                bindSubscriptionAsync(countSingle) { count ->
                    getViewState().updateSubtitle(
                        SubtitleWithCount(count, filter.isCottageVillage)
                    )
                }
            } else {
                initMap()
            }
        })

        // Decoration is chosen by the first item. Ticket objects get favorite marks, and anything
        // else, an empty list included, goes to decorateNewComplexes. switchMap drops a pending
        // decoration when a newer list arrives.
        val objectsSingle = relay.switchMap { estates ->
            if (estates.firstOrNull() is TicketObject) {
                searchMap.implementFavorite(estates as List<TicketObject>)
            } else {
                searchMap.decorateNewComplexes(estates as List<NewComplex>)
            }
        }

        // Each decorated list is shown, and the circle is redrawn at the current cluster center.
        bindSubscriptionAsync(objectsSingle) {
            getViewState().drawCircle(centerPoint, 0F)
            getViewState().showObjects(it)
        }

        // The object type is read once here, so a later change of filter class does not change
        // which selection is observed.
        val selectedObjectsObs = selectObjectsInteractor.observe(getCurrentObjectType())
        val filterObs = searchFilterInteractor.observe()

        // Emits whenever either the selection or the filter changes, and skips consecutive pairs
        // that are equal.
        val combinedObs = Observables.combineLatest(selectedObjectsObs, filterObs).distinctUntilChanged()

        bindSubscriptionAsync(combinedObs, { (list, filter) ->

            val objectsWithParam = resource.getString(
                when {
                    // The plural string is picked by class, and cottages also need the village
                    // flag. For example, three selected new houses use
                    // select_objects_complex_with_param with 3.
                    filter.`class` === ObjectClass.NEW_HOUSES -> R.string.select_objects_complex_with_param
                    filter.`class` === ObjectClass.COTTAGES && filter.isCottageVillage -> R.string.select_objects_villages_with_param
                    else -> R.string.select_objects_flat_with_param
                },
                list.size
            )
            getViewState().setSelectedObjectsText(objectsWithParam)
            getViewState().setItemPopupMenu(list.size, filter.`class`, filter.isCottageVillage)

            // The selection bar is visible only when at least one object is selected.
            if (list.isEmpty()) {
                getViewState().hideSelectObjects()
            } else if (list.isNotEmpty()) getViewState().showSelectObjects()
        })
    }

    /**
     * Loads marker coordinates and the total count for the filter and applies both to the view.
     * Only the newest call takes effect, because the previous subscription is disposed first.
     */
    internal fun loadObjects(filter: SpaceSearchFilter) {
        getViewState().showLoadingIndicator()

        loadingObjectsDisposable?.dispose()

        val objectsSingle = searchFilterInteractor
            .getObjectsCoordinates(filter)
            .flatMap {
                // Looks up the city of the interactor's stored filter, not the parameter, in order
                // to move the camera, then passes the coordinates list on unchanged. Any failure,
                // including a city without coordinates, falls back to a fixed point.
                citySpaceInteractor
                    .singleById(searchFilterInteractor.get().address.offices.firstOrDefault.cityId)
                    .map {
                        with(it.coordinates) {
                            when (this) {
                                null -> throw IllegalStateException()
                                else -> Point(latitude, longitude)
                            }
                        }
                    }
                    .onErrorReturnItem(Point(57.15, 65.52))
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.main())
                    .unsubscribeOn(schedulers.io())
                    .doOnSuccess {
                        // Runs on the main thread. It clears the slider and the objects, then
                        // either moves the camera to the city at zoom 10 or, when a drawing action
                        // cleared the flag, skips the move once and re-arms the flag.
                        getViewState().goneBottomSlider()
                        getViewState().hideBottomSlider()
                        getViewState().hideObjects()
                        when (needToUpdateMapLocation) {
                            true -> getViewState().moveTo(it, 10f)
                            false -> needToUpdateMapLocation = true
                        }
                    }
                    .observeOn(schedulers.io())
                    .map { _ ->
                        it
                    }
            }
            .flatMap {
                Single.just(it to listOf(NewComplexCatalog(0, String.empty())))
            }
            .map { (coordinates, _) ->
                val formatter = NumberFormat.getInstance()
                // These strings are read once per load, not once per marker.
                val sharedFrom = resource.getString(R.string.shared_from).lowCase()
                val thousandsSuffix = resource.getString(R.string.search_map_amount_thousands)
                val millionSuffix = resource.getString(R.string.search_map_amount_million)

                // A single inaccurate coordinate is enough to set the flag; the snackbar is shown
                // only when isClient() is true.
                isCoordsInaccurate = coordinates.any { it.isCoordsInaccurate }
                if (isClient() && isCoordsInaccurate) showCordsInnacurate()

                // Objects with no coordinate are dropped, so there can be fewer markers than the
                // count. An object without a price still gets a marker, with null data.
                coordinates.mapNotNull { objectCoordinates ->
                    objectCoordinates.coordinate?.let { latLng ->
                        YandexMapPoint(
                            id = objectCoordinates.id,
                            point = Point(latLng.latitude, latLng.longitude),
                            data = objectCoordinates.price?.let { data ->
                                val dataPriceAsDouble = data.toDouble()
                                // Keeps the raw price as a Double next to its formatted label,
                                // with an empty zoomed title.
                                MapData(
                                    price = MapData.Price(
                                        dataPriceAsDouble,
                                        dataPriceAsDouble.toFormattedPrice(
                                            filter,
                                            currenciesInteractor,
                                            formatter,
                                            sharedFrom,
                                            thousandsSuffix,
                                            millionSuffix
                                        ),
                                        sharedFrom
                                    ),
                                    zoomedTitle = String.empty()
                                )
                            }
                        )
                    }
                }
            }
            .zipWith(searchFilterInteractor.getCount(filter)) { markers, newCount ->
                Pair(newCount, markers)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .unsubscribeOn(schedulers.io())


        // The result pairs the filter count with the markers. The count and the subtitle are
        // updated first, whichever branch follows.
        loadingObjectsDisposable = objectsSingle.subscribe({ (count, markers) ->
            getViewState().showObjectsCount(count.toFilterCount(filter.`class`))
            getViewState().updateSubtitle(
                SubtitleWithCount(count.toFilterCount(filter.`class`), filter.isCottageVillage)
            )

            // Both of the first two branches end in the EMPTY banner and skip showMap and
            // showMarkers.
            if (markers.isEmpty() && count?.value ?: 0 > 0) {
                getViewState().showInfoBanner(MapBannerState.EMPTY)
            } else if (count.value == 0) {
                getViewState().showInfoBanner(MapBannerState.EMPTY)
            } else {
                // Markers are drawn only in this branch.
                getViewState().showMap()
                getViewState().showMarkers(markers)
                // A size mismatch means some objects had no coordinates, for example 40 counted
                // and 37 markers. The banner stays hidden once hideMessage has been called.
                if (markers.size != count.value && !showedMessagesEmptyCoordinates) {
                    getViewState().showInfoBanner(MapBannerState.UNAVAILABLE_COORDINATES)
                } else getViewState().hideInfoBanner()
            }
            // The draw button is hidden for cottage village searches.
            getViewState().setDrawButtonVisibility(!filter.isCottageVillage)
        }, {
            // Errors are logged, shown and turned into a retry alert. Retry hides the alert and
            // reloads with this same filter, not the latest one.
            Timber.e(it)
            getViewState().showNetworkError(it)
            // Network errors get the network alert; anything else gets the service alert.
            if (it.isNetworkError()) {
                getViewState()
                    .fillAlert(AlertUi.NetworkError({ hideAlert(); loadObjects(filter) }, { hideAlert() }))
            } else {
                getViewState()
                    .fillAlert(AlertUi.ServiceError({ hideAlert(); loadObjects(filter) }, { hideAlert() }))
            }
        })
    }

    /**
     * Both the filter and back actions leave the screen through the router.
     */
    fun onFilterClick() {
        fragmentRouter.exit()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onEstateListClick() {
        AnalyticsInteractor.sendEvent(MapAnalyticsEvent.OBJECTS_LIST_OPEN)
        // The list screen opens in new-complex mode when the filter class is a new-house class.
        searchMap.forwardToEstateList(isNewComplex = searchFilterInteractor.get().`class`.isNewhouse)
    }

    /**
     * Called only when the map is not disabled. It starts the camera at the filter's city and
     * begins observing the filter.
     */
    private fun initMap() {
        getViewState().showMap()

        // Uses the same city lookup and fallback point as loadObjects, here for the initial
        // camera.
        val initObs = citySpaceInteractor
            .singleById(searchFilterInteractor.get().address.offices.firstOrDefault.cityId)
            .map {
                when (val coordinates = it.coordinates) {
                    null -> throw IllegalStateException()
                    else -> Point(coordinates.latitude, coordinates.longitude)
                }
            }
            .onErrorReturnItem(Point(57.15, 65.52))

        bindSubscriptionAsync(initObs) {
            // The map starts at zoom 10 and is limited to zooms 5 through 17.
            getViewState().initializeMap(
                MapConfiguration(
                    startPoint = it,
                    startZoom = 10f,
                    minZoom = 5f,
                    maxZoom = 17f
                )
            )
        }

        // Every distinct filter emission triggers filterChanged and with it a full reload of the
        // markers.
        val configurationObs = searchFilterInteractor.observe().distinctUntilChanged()
        bindSubscriptionAsync(configurationObs, { filterChanged(it) })
    }

    /**
     * The ids are stored before paginator.restart so that requestPage builds the first page from
     * this cluster.
     */
    fun onClusterSelected(ids: List<Long>, centerPoint: Point) {
        AnalyticsInteractor.sendEvent(MapAnalyticsEvent.OBJECT_MAP_TAP_MARKER)
        selectedClusterIds = ids
        paginator.restart()
        getViewState().showBottomSlider()
        getViewState().centralizeCluster(centerPoint)
        // Stored for the relay subscriber, which draws the circle around this point.
        this.centerPoint = centerPoint
    }

    fun onClusterUnselected() {
        // Clears the cluster restriction without restarting the paginator, so later page requests
        // are unrestricted.
        selectedClusterIds = null
        getViewState().hideBottomSlider()
        getViewState().setDrawButtonVisibility(!searchFilterInteractor.get().isCottageVillage)
        // A null center removes the circle.
        getViewState().drawCircle(null, 0F)
    }

    override fun onSelectClick(id: Long, objectType: ObjectType, isSelected: Boolean) {
        searchMap.onSelectClick(id, objectType, isSelected)
    }

    override fun onNewComplexClick(complexId: Long) {
        AnalyticsInteractor.sendEvent(MapAnalyticsEvent.OBJECTS_MAP_JK_OPEN)
        searchMap.forwardToNewComplexScreen(complexId)
    }

    override fun onCottageVillageClick(villageId: Long) {
        AnalyticsInteractor.sendEvent(MapAnalyticsEvent.OBJECTS_MAP_VILLAGE_OPEN)
        searchMap.forwardToCottageVillageScreen(villageId)
    }

    /**
     * Opens the object screen at once; the analytics event is sent separately, once the full
     * object has loaded.
     */
    override fun onObjectClick(objectId: Long) {
        val sendSingle = objectInteractor.getFullObjectById(objectId)
            .flatMapMaybe { Maybe.fromCallable {
                when (it.ticketType) {
                    TicketType.SELL -> {
                        when (it.type.objectClass) {
                            ObjectClass.FLATS -> MapAnalyticsEvent.OBJECTS_MAP_FLATS_OPEN
                            ObjectClass.COTTAGES -> MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_OPEN
                            ObjectClass.OFFICES -> MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_OPEN
                            ObjectClass.GARAGES -> MapAnalyticsEvent.OBJECTS_MAP_GARAGE_OPEN
                            else -> null
                        }
                    }
                    TicketType.RENT_OUT -> {
                        when (it.type.objectClass) {
                            ObjectClass.FLATS -> MapAnalyticsEvent.OBJECTS_MAP_FLATS_RENT_OPEN
                            ObjectClass.COTTAGES -> MapAnalyticsEvent.OBJECTS_MAP_COTTAGES_RENT_OPEN
                            ObjectClass.OFFICES -> MapAnalyticsEvent.OBJECTS_MAP_COMMERCE_RENT_OPEN
                            else -> null
                        }
                    }
                    else -> null
                }
            } }

        sendSingle.bindSubscriptionAsync {
            if (it != null) AnalyticsInteractor.sendEvent(it)
        }

        searchMap.forwardToEstateScreen(objectId)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retry from the error stub refreshes the slider pages.
        paginator.refresh()
    }

    fun onSelectObjectsClick(objectCount: Int, estateClass: ObjectClass, isCottageVillage: Boolean) {
        // A null result from searchMap gives an empty sheet.
        val items = searchMap.onSelectObjectsClick(objectCount, estateClass, isCottageVillage)
        getViewState().showSelectedObjectsBottomSheet(items.orEmpty().map { it.toSheetItem() })
    }

    /**
     * Asks for the next page as the user nears the end. With 20 items, binding any position above
     * 13 loads more; lists under 15 items never trigger it.
     */
    fun onBind(position: Int, itemsCount: Int) {

        if (itemsCount >= MIN_FETCH_COUNT_FOR_PAGINATION) {
            if (position > itemsCount - PAGINATION_ITEM_OFFSET) paginator.loadNewPage()
        }
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    fun onCreatePaintClick() {
        AnalyticsInteractor.sendEvent(MapAnalyticsEvent.OBJECT_MAP_SELECT_AREA)
        // Cancels any pending load so that its result cannot replace the view while the user is
        // drawing.
        loadingObjectsDisposable?.dispose()
        getViewState().enableCancelPaintState()
        getViewState().showInfoBanner(MapBannerState.DRAW)
    }

    fun onCancelPaintClick() {
        // Keeps the camera still for the reload that follows.
        needToUpdateMapLocation = false
        getViewState().enableCreatePaintState()
        loadObjects(searchFilterInteractor.get())
    }

    fun onClearPaintClick() {
        // Removes both the drawn polygon and the near-me area from the filter, so neither limits
        // the search any more; the camera stays put on the next load.
        needToUpdateMapLocation = false
        searchFilterInteractor.newSearch(
            searchFilterInteractor.get().copy(polygon = null, objectsNearWithMe = ObjectsNearWithMe.Disabled)
        )
        getViewState().enableCreatePaintState()
        getViewState().removePolygon()
    }

    fun onPaintingEnded(points: List<Point>) {
        needToUpdateMapLocation = false
        // At least three distinct points are needed for an area. A stroke that records only two
        // distinct points is discarded, and drawing mode is kept.
        if (HashSet(points).size >= 3) {
            val filter = searchFilterInteractor.get()
            // Coordinates are narrowed to Float for LatLng.
            val polygon = points.map { LatLng(it.latitude.toFloat(), it.longitude.toFloat()) }
            searchFilterInteractor.newSearch(filter.copy(polygon = polygon))
        } else {
            getViewState().removePolygon()
            getViewState().enableCancelPaintState()
        }
    }

    fun setSubtitleStatus(status: SearchSubtitleStatus) {
        getViewState().updateSubtitle(SubtitleWithStatus(status))
    }

    fun setSubtitleError(error: Throwable) {
        getViewState().updateSubtitle(SubtitleWithError(error))
    }

    fun showBottomSlider() {
        getViewState().showBottomSlider()
    }

    fun hideMessage() {
        // Remembers the dismissal so that later loads do not show the unavailable-coordinates
        // banner again.
        showedMessagesEmptyCoordinates = true
        getViewState().hideInfoBanner()
    }

    fun hideAlert() {
        // AlertUi.Empty clears the alert.
        getViewState().fillAlert(AlertUi.Empty)
    }

    fun onSelectedObjectsSheetItemClick(position: Int) {
        // Passes the slider's latest list, or an empty list if the relay holds none.
        searchMap.onSelectPopupItemClick(position, relay.value.orEmpty())
    }

    /**
     * Syncs the drawing controls with the filter, reloads the markers and updates the filled-field
     * counter.
     */
    private fun filterChanged(filter: SpaceSearchFilter) {
        // A non-empty polygon is drawn and switches the controls to clear mode; a null or empty
        // one removes the polygon.
        if (filter.polygon?.isNotEmpty() == true) {
            filter.polygon?.let { polygon ->
                getViewState().drawPolygon(polygon.map { Point(it.latitude, it.longitude) })
            }
            getViewState().enableClearPaintState()
        } else {
            getViewState().removePolygon()
            getViewState().enableCreatePaintState()
        }

        (filter.objectsNearWithMe as? ObjectsNearWithMe.Enabled)?.let { objectsNearWithMe ->
            getViewState().drawPolygon(objectsNearWithMe.buildArea().map { Point(it.latitude, it.longitude) })
            // An enabled near-me area counts as a drawn area too, so clear mode is set even when
            // no polygon exists.
            getViewState().enableClearPaintState()
        }
        loadObjects(filter)

        // The filled-field count comes from the interactor's stored filter, not from the argument.
        val count = searchFilterInteractor.filledFilterFieldsCount()
        getViewState().changeCountFilledFields(count)
    }

    /**
     * Page size is fixed at 15, and new houses are checked before cottage villages. With a cluster
     * selected, pages are limited to its ids and sorted by ascending price. Otherwise estates come
     * by DATE_RISING, and complexes and villages come in the interactor's default order.
     */
    private fun requestPage(page: Int): Single<List<Any>> {
        val isNewHouse = searchFilterInteractor.get().`class` == ObjectClass.NEW_HOUSES
        val isCottageVillage = searchFilterInteractor.get().isCottageVillage
        val estatesSingle = when {
            isNewHouse -> {
                selectedClusterIds?.let {
                    searchFilterInteractor.getNewComplexes(
                        page = page,
                        pageSize = 15,
                        ids = it,
                        sortOption = SearchSortingOptions.NEW_HOUSE_PRICE_ASC
                    )
                } ?: searchFilterInteractor.getNewComplexes(page, 15)
            }
            isCottageVillage -> {
                selectedClusterIds?.let {
                    searchFilterInteractor.getCottageVillages(
                        page = page,
                        pageSize = 15,
                        ids = it,
                        sortOption = SearchSortingOptions.PRICE_ASC
                    )
                } ?: searchFilterInteractor.getCottageVillages(page, 15)
            }
            else -> {
                selectedClusterIds?.let {
                    searchFilterInteractor.getEstates(
                        page = page,
                        pageSize = 15,
                        ids = it,
                        sortOption = SearchSortingOptions.PRICE_ASC
                    )
                }
                    ?: searchFilterInteractor.getEstates(page, 15, SearchSortingOptions.DATE_RISING)
            }
        }

        // Failures are logged here before the paginator handles them.
        return estatesSingle
            .doOnError { Timber.e(it) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main()) as Single<List<Any>>
    }

    override fun onDestroy() {
        super.onDestroy()
        // This subscription is held directly rather than through bindSubscriptionAsync, so it is
        // disposed by hand.
        loadingObjectsDisposable?.dispose()
    }

    /**
     * Object type as seen from search, taken from the stored filter.
     */
    private fun getCurrentObjectType() = searchFilterInteractor.get().getObjectType(isFromSearch = true)

    /**
     * Shows an informational snackbar about inaccurate coordinates.
     */
    private fun showCordsInnacurate() {
        snackBarInteractor.showSnackbarV2(
            SnackbarData(
                message = R.string.coordinates_inaccurate_and_correspond_coordinates_center_districts,
                icon = SnackbarIconStyle.Info,
            )
        )
    }
}
