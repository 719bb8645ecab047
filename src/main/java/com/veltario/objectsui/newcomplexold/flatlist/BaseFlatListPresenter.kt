/*
 * Presents a paged list of flats in a new complex and lets the user narrow it by rooms, sort order
 * and an extra filter. Pages come from requestPage through the paginator. Each loaded list goes
 * into a behavior relay, is combined with the currently selected object ids, and only then reaches
 * the view. Subclasses supply filter, parameters and isRies, and must call initial() to start the
 * first load and the subscriptions. Every room toggle, sort choice or room-filter emission
 * rewrites the shared filter or sort state, scrolls to the top and restarts the paginator, which
 * reloads from page 1.
 */
package com.veltario.objectsui.newcomplexold.flatlist

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.Range
import com.core.models.data.filter.RoomsCount
import com.core.models.data.flat.list.FlatListParamsParcelable
import com.core.models.data.flat.list.FlatsPreviewUi
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SubtitleNewHouseWithCount
import com.core.models.data.objectssearch.SubtitleWithError
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.previewphoto.PreviewPhotoScreen
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.SearchFilter
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.filter.business.SortTypes
import com.veltario.filter.newhouses.NewHouseFilterInteractor
import com.veltario.filter.newhouses.NewHousesFilter
import com.veltario.filter.toNewHousesFilter
import com.veltario.objectsui.R
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.combineFlatsWithSelectedIds
import com.veltario.objectsui.newcomplex.flatlist.adapter.FlatsListAdapter
import com.veltario.objectsui.newcomplexold.flatlist.roomfilter.RoomFilterHolder
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

/**
 * Also acts as the adapter's item click listener and the placeholder's listener, so flat taps,
 * photo taps and stub buttons are all handled here.
 */
abstract class BaseFlatListPresenter(
        final override val schedulers: SchedulersProvider,
        private val fragmentRouter: FragmentRouter,
        private val resourceManager: ResourceManager,
        private val objectsNavigator: ObjectsNavigator,
        private val stubFacade: StubFacade,
        private val currencyInteractor: CurrencyInteractor,
        private val searchFilterInteractor: SearchFilterInteractor,
        private val sortTypes: SortTypes,
        private val filterDataHolder: RoomFilterHolder,
        private val dialogRouter: DialogRouter,
        private val newHouseFilterInteractor: NewHouseFilterInteractor,
        protected open val selectObjectsInteractor: SelectObjectsInteractor
) : RxMvpPresenter<BaseFlatListView>(),
        FlatsListAdapter.OnFlatItemClickListener, PlaceholderView.Listener {

    companion object {
        // Page size for flat list requests
        private const val PAGINATION_SIZE = 15
    }

    /**
     * Key for the selection store: it is observed in initial(), cleared by clear-all and passed to
     * the compilation ticket screen.
     */
    protected val objectsType = ObjectType.NewComplexFlat()

    /**
     * Read by requestPage on every page request, so any replacement takes effect at the next
     * paginator restart or page load.
     */
    abstract var filter: SearchFilter

    /**
     * Its isSearchByFilter flag chooses the branch in getSearchFilter and is passed on when a
     * flat's details are opened.
     */
    abstract val parameters: FlatListParamsParcelable

    /**
     * Starts at DEFAULT and is changed only by onSortOptionSelected; it is read for each page
     * request and to preselect the sort dialog.
     */
    private var sortNewHouse = NewHouseSortingOptions.DEFAULT

    /**
     * Passed to toPreviewUi for every flat that requestPage maps.
     */
    abstract val isRies: Boolean

    /**
     * Holds the latest loaded list, so the combination in initial() can re-emit it whenever the
     * selection changes without a new request.
     */
    private val relay = BehaviorRelay.create<List<FlatsPreviewUi>>()

    /**
     * Turns paginator states into view calls; loaded data is not shown directly but handed to the
     * relay.
     */
    private val paginator: PaginatorV2<FlatsPreviewUi> = PaginatorV2(this::requestPage, object : PaginatorV2.EmptyViewController<FlatsPreviewUi> {

        override fun showEmptyView() {
            viewState.showErrorEmpty()
        }

        override fun showEmptyError(error: Throwable) {
            // A failed first load also replaces the subtitle, so it no longer shows the loading
            // status set in showEmptyProgress.
            viewState.updateSubtitle(SubtitleWithError(error))
            viewState.showError(error)
        }

        override fun showData(data: List<FlatsPreviewUi>) {
            // The subscription in initial() shows this list once it is paired with the selected
            // ids.
            relay.accept(data)
        }

        override fun showPageLoadingProgress() = viewState.showPageProgress()

        override fun hidePageLoadingProgress() = viewState.hidePageProgress()

        override fun showEmptyProgress() {
            viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
            viewState.showProgress()
        }

        override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)

        override fun hidePageLoadingError() = viewState.hidePageLoadingError()
    })

    /**
     * Resolves the currency from the filter's city on each call, so a city change in the filter is
     * reflected at the next request.
     */
    private fun requestPage(page: Int): Single<List<FlatsPreviewUi>> {
        val cityCurrency = currencyInteractor.getByCityId(filter.address.city.id)
        // The total count is fetched only with the first page, so restarts refresh the subtitle
        // but scrolling further does not; the count arrives on its own subscription, independent
        // of the page result.
        if (page == 1) {
            bindSubscriptionAsync(newHouseFilterInteractor.getFlatsNewComplexCount(filter.toNewHousesFilter(null), cityCurrency), { count ->
                viewState.updateSubtitle(SubtitleNewHouseWithCount(count))
            }, { error ->
                viewState.updateSubtitle(SubtitleWithError(error))
            })
        }
        // Items whose toPreviewUi returns null are dropped, so a page can hold fewer than
        // PAGINATION_SIZE flats; work runs on io and results arrive on main.
        return searchFilterInteractor.getFlatsNewComplex(filter.toNewHousesFilter(null), sortNewHouse, PaginationParams.create(page, PAGINATION_SIZE), cityCurrency)
                .map { it.mapNotNull { it.toPreviewUi(resourceManager, cityCurrency, isRies) } }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
    }

    /**
     * The paginator starts before the subscriptions. The holder's first emission is skipped, so
     * only later room-filter changes merge into the filter and trigger a second restart.
     */
    protected fun initial() {
        paginator.restart()
        bindSubscriptionAsync(filterDataHolder.observe().skip(1), { newFilter ->
            filter = combineFilter(filter, newFilter)
            // The notification flag reflects whether the holder reports any filled fields.
            viewState.showNotification(filterDataHolder.isFilledFilterFields())
            viewState.scrollToTop()
            paginator.restart()
        })
        // The selection stream ignores repeated equal values. A new flat list or a real selection
        // change re-renders the list and the selection bar.
        bindSubscriptionAsync(relay.observeOn(schedulers.io()).combineFlatsWithSelectedIds(
                selectObjectsInteractor.observe(objectsType).distinctUntilChanged()
        ), { (flats, selectedIds) ->
            viewState.showFlats(flats)
            // The bar is active when at least one flat is selected, and its text carries the
            // number selected.
            viewState.setSelectedFlats(selectedIds.isNotEmpty(), resourceManager.getString(R.string.select_objects_newflats_with_param, selectedIds.size))
        })
    }

    override fun onFlatItemClick(flat: FlatsPreviewUi) {
        // Opens the flat's details with the fixed arguments 0 and true, plus the search-by-filter
        // flag.
        objectsNavigator.forwardToDetailedFlat(flat.id, 0, true, parameters.isSearchByFilter)
    }


    override fun onImageItemClick(link: String) = dialogRouter.forward(PreviewPhotoScreen(link))

    /**
     * Retrying from the error stub restarts from page 1 rather than reloading only the failed
     * page.
     */
    override fun onStubErrorActionClick() = onRetry()

    override fun onStubActionClick() = stubFacade.onActionClick()

    /**
     * In filter mode, the stored filter is kept when any room or studio is chosen; if none is
     * chosen, studio and all four room counts are switched on. Otherwise a fresh filter keeps only
     * the address, with every room and studio enabled.
     */
    protected fun getSearchFilter(): SearchFilter {
        val filter = searchFilterInteractor.get()
        val isSelectedRoom = filter.roomsCount.any() || filter.isStudio
        return if (parameters.isSearchByFilter) {
            filter.copy(
                    isStudio = if (isSelectedRoom) filter.isStudio else true,
                    roomsCount = if (isSelectedRoom) filter.roomsCount else RoomsCount(true, true, true, true)
            )
        } else {
            SearchFilter(
                    roomsCount = RoomsCount(true, true, true, true),
                    address = filter.address,
                    isStudio = true
            )
        }
    }

    /**
     * The order of this list fixes the positions that onPopupItemClick matches: 0 selected flats,
     * 1 send selection, 2 clear all.
     */
    open fun onSelectFlatsClick() {
        val items = listOf(
                SelectPopupItem.SELECTED_NEW_FLATS,
                SelectPopupItem.SEND_SELECTION,
                SelectPopupItem.CLEAR_ALL
        )
        viewState.showSelectedFlatsBottomSheet(items.map { item ->
            item.toSheetItem()
        })
    }

    /**
     * Any position other than 0 or 1 falls into the clear-all branch.
     */
    open fun onPopupItemClick(position: Int) {
        when (position) {
            1 -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                objectsNavigator.forwardToCompilationTicketScreen(objectsType.toParcelable())
            }
            0 -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)
                objectsNavigator.forwardToSelectedFlatsScreen(true)
            }
            else -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                clearSelectObjectList()
            }
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onSortClick() {
        viewState.showSortOptionsDialog(sortNewHouse, sortTypes.newHouseFlatsSortOptions)
    }

    /**
     * The new option is used by the next requestPage, which the restart triggers at page 1.
     */
    open fun onSortOptionSelected(option: NewHouseSortingOptions) {
        sortNewHouse = option
        viewState.scrollToTop()
        paginator.restart()
    }

    /**
     * Each tap flips one flag, so tapping the same chip twice restores it; for example, ONE with
     * one=false becomes one=true. The selector colors are updated from the new filter before
     * reloading.
     */
    open fun onFilterSelected(room: BaseFlatListFragment.Rooms) {
        val currentRoom = filter.roomsCount
        filter = when (room) {
            BaseFlatListFragment.Rooms.STUDIO -> {
                filter.copy(
                        isStudio = !filter.isStudio
                )
            }
            BaseFlatListFragment.Rooms.ONE -> {
                filter.copy(
                        roomsCount = currentRoom.copy(one = !currentRoom.one)
                )
            }
            BaseFlatListFragment.Rooms.TWO -> {
                filter.copy(
                        roomsCount = currentRoom.copy(two = !currentRoom.two)
                )
            }
            BaseFlatListFragment.Rooms.THREE -> {
                filter.copy(
                        roomsCount = currentRoom.copy(three = !currentRoom.three)
                )
            }
            BaseFlatListFragment.Rooms.FOUR -> {
                filter.copy(
                        roomsCount = currentRoom.copy(four = !currentRoom.four)
                )
            }
        }
        viewState.changeSelectorColor(filter.roomsCount, filter.isStudio)
        viewState.scrollToTop()
        paginator.restart()
    }

    /**
     * onRetry reloads from page 1, while reaching the end and retrying a page both request the
     * next page.
     */
    fun onRetry() = paginator.restart()

    fun onEndReached() = paginator.loadNewPage()

    fun onPageRetryClick() = paginator.loadNewPage()

    /**
     * The city id comes from the caller and is passed unchanged to the room filter screen.
     */
    fun onFilterRoom(cityId: Long) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_FILTER)
        objectsNavigator.forwardToRoomFilterFlatScreen(cityId)
    }

    private fun clearSelectObjectList() {
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    /**
     * Starts from the current filter, keeping its rooms and address, and overlays the holder's
     * values onto the base from getSearchFilter. Ranges go through setFilterValue, and square is
     * converted to Long first. A false flag from the holder or an empty list yields the base
     * value; only true or a non-empty list overrides it.
     */
    private fun combineFilter(filter: SearchFilter, filterArgs: NewHousesFilter): SearchFilter {
        val searchFilter = getSearchFilter()
        return filter.copy(
                price = filterArgs.price.copy(
                        from = setFilterValue(filterArgs.price.from, searchFilter.price.from, isFrom = true),
                        to = setFilterValue(filterArgs.price.to, searchFilter.price.to)
                ),
                square = Range(
                        from = setFilterValue(filterArgs.square.from?.toLong(), searchFilter.square.from, isFrom = true),
                        to = setFilterValue(filterArgs.square.to?.toLong(), searchFilter.square.to)
                ),
                floorNumber = filterArgs.floorNumber.copy(
                        from = setFilterValue(filterArgs.floorNumber.from, searchFilter.floorNumber.from, isFrom = true),
                        to = setFilterValue(filterArgs.floorNumber.to, searchFilter.floorNumber.to)
                ),
                deadlines = if (filterArgs.deadlines.isEmpty()) searchFilter.deadlines else filterArgs.deadlines,
                ready = filterArgs.ready.takeIf { it } ?: searchFilter.ready,
                lastFloor = filterArgs.excludeLastFloor.takeIf { it } ?: searchFilter.lastFloor,
                firstFloor = filterArgs.excludeFirstFloor.takeIf { it } ?: searchFilter.firstFloor,
                repairs = filterArgs.repairs.ifEmpty { searchFilter.repairs }
        )
    }

    /**
     * A null or zero new value counts as unset and the base value is returned unchanged. Otherwise
     * a lower bound takes the larger of the two, with a null base counted as 0, and an upper bound
     * takes the smaller, with a null or zero base counted as unset. For example, new 0 and
     * base 5 give 5; new 3 and base null give 3; for a lower bound new 3 and base 7 give 7.
     */
    private fun setFilterValue(newValue: Long?, baseValue: Long?, isFrom: Boolean = false): Long? {
        val filterValueLong = newValue.takeIf { it.isNotNullOrZero() }
        return if (filterValueLong != null) {
            if (isFrom) {
                maxOf(baseValue.orZero(), filterValueLong)
            } else {
                // For an upper bound, new 10 with base 8 gives 8, while new 10 with base 0 gives
                // 10.
                baseValue.takeIf { it.isNotNullOrZero() }?.let { minOf(it, filterValueLong) } ?: filterValueLong
            }
        } else baseValue
    }
}
