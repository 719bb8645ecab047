/*
 * Shows a paged list of new-build flats, driven by a mutable search filter, a sort option and a
 * room selector. initial() starts the paginator and subscribes to the room filter holder and to
 * the page relay. The paginator calls requestPage for each page and passes the loaded list to the
 * relay, where it is joined with the selected flat ids before it reaches the view. A change of
 * filter, sort or room selection scrolls the view to the top and restarts the paginator, so page 1
 * is fetched again and the subtitle count is refetched.
 */
package com.veltario.objectsui.newcomplex.flatlist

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
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.previewphoto.PreviewPhotoScreen
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.newhouses.NewHouseFilterInteractor
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.filter.space.toNewHousesFilter
import com.veltario.models.data.address.getFirstOrDefault
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.objectsui.ObjectsNavigator
import com.veltario.objectsui.R
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.analytics.NewComplexAnalyticsEvent
import com.veltario.objectsui.combineFlatsWithSelectedIds
import com.veltario.objectsui.newcomplex.flatlist.BaseFlatListFragment.Rooms
import com.veltario.objectsui.newcomplex.flatlist.adapter.FlatsListAdapter
import com.veltario.objectsui.newcomplex.flatlist.roomfilter.RoomFilterHolder
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.selected.SelectObjectsInteractor
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single

/**
 * Subclasses supply filter, isRies and parameters, and must call initial() for anything to load or
 * reach the view.
 */
abstract class BaseFlatListPresenter(
    final override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val objectsNavigator: ObjectsNavigator,
    private val stubFacade: StubFacade,
    private val currencyInteractor: CurrencyInteractor,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val filterDataHolder: RoomFilterHolder,
    private val dialogRouter: DialogRouter,
    private val newHouseFilterInteractor: NewHouseFilterInteractor,
    protected open val selectObjectsInteractor: SelectObjectsInteractor
) :
    RxMvpPresenter<BaseFlatListView>(),
    FlatsListAdapter.OnFlatItemClickListener, PlaceholderView.Listener {

    /**
     * The same type is used as the key for observing and clearing selected objects and is passed
     * to the compilation screen.
     */
    protected val objectsType = ObjectType.NewComplexFlat()

    /**
     * requestPage reads this on every page request, so a replacement takes effect from the next
     * request; combineFilter and onFilterSelected replace it.
     */
    abstract var filter: SpaceSearchFilter

    abstract val isRies: Boolean

    abstract val parameters: FlatListParamsParcelable

    /**
     * Sent with every page request; only onSortOptionSelected changes it.
     */
    private var sortNewHouse = NewHouseSortingOptions.PRICE_MIN_NEWHOUSE_ASC

    @Suppress("MemberVisibilityCanBePrivate")
    protected fun initial() {
        // The relay subscription below is made after this call, which is fine because a
        // BehaviorRelay replays its latest list to a new subscriber.
        paginator.restart()
        bindSubscriptionAsync(
            filterDataHolder.observe().skip(1),
            {
                // The merge copies the current filter, so fields it does not set, such as rooms
                // and address, are kept, while fallback values come from searchFilter.
                filter = filter.combineFilter(it)
                viewState.showNotification(
                    filterDataHolder.isFilledFilterFields()
                )
                viewState.scrollToTop()
                paginator.restart()
            }
        )

        // Each loaded list is paired with the selected ids; distinctUntilChanged stops the same
        // selection from re-emitting the pair.
        bindSubscriptionAsync(
            relay.observeOn(schedulers.io()).combineFlatsWithSelectedIds(
                selectObjectsInteractor.observe(objectsType).distinctUntilChanged()
            ),
            {
                viewState.showFlats(it.first)
                // The selection bar shows only when at least one flat is selected, and its title
                // carries that count.
                viewState.setSelectedFlats(
                    isVisible = it.second.isNotEmpty(),
                    title = resourceManager.getString(
                        R.string.select_objects_newflats_with_param,
                        it.second.size
                    )
                )
            }
        )
    }

    // Values not set in the new filter are taken from the search filter
    private fun SpaceSearchFilter.combineFilter(filter: NewHousesFilter): SpaceSearchFilter {
        val priceFrom = setFilterValue(filter.price.from, searchFilter.price.from, true)
        // Upper bound example: value 8_000_000 and oldValue 6_000_000 give 6_000_000; with
        // oldValue null or 0 the result is 8_000_000.
        val priceTo = setFilterValue(filter.price.to, searchFilter.price.to)
        // The new filter's square bounds are converted to Long before they are compared with the
        // search filter's.
        val square = Range(
            setFilterValue(filter.square.from?.toLong(), searchFilter.square.from, true),
            setFilterValue(filter.square.to?.toLong(), searchFilter.square.to)
        )
        val floors = Range(
            setFilterValue(filter.floorNumber.from, searchFilter.floorNumber.from, true),
            setFilterValue(filter.floorNumber.to, searchFilter.floorNumber.to)
        )
        // Empty lists fall back to the search filter's. A false flag becomes null through takeIf
        // and then takes the search filter's flag, so each flag ends up true if either side is
        // true.
        return copy(
            price = filter.price.copy(from = priceFrom, to = priceTo),
            square = square,
            floorNumber = filter.floorNumber.copy(from = floors.from, to = floors.to),
            deadlines = filter.deadlines.takeIf { it.isNotEmpty() } ?: searchFilter.deadlines,
            repairs = filter.repairs.takeIf { it.isNotEmpty() } ?: searchFilter.repairs,
            ready = filter.ready.takeIf { it } ?: searchFilter.ready,
            notFirstFloor = filter.notFirstFloor.takeIf { it } ?: searchFilter.notFirstFloor,
            notLastFloor = filter.notLastFloor.takeIf { it } ?: searchFilter.notLastFloor
        )
    }

    /**
     * A null or zero value keeps oldValue as it is, null included. Otherwise a lower bound is the
     * larger of the two, with a null oldValue counted as zero, and an upper bound is the smaller
     * of the two, with a null or zero oldValue ignored. Example for a lower bound: value 5_000_000
     * and oldValue 3_000_000 give 5_000_000; value 0 and oldValue 3_000_000 give 3_000_000.
     */
    private fun setFilterValue(
        value: Long?,
        oldValue: Long?,
        isFrom: Boolean = false,
    ): Long? = when {
        value.isNullOrZero() -> oldValue
        isFrom -> kotlin.math.max(oldValue.orZero(), value.orZero())
        oldValue.isNotNullOrZero() -> kotlin.math.min(oldValue.orZero(), value.orZero())
        else -> value
    }

    private fun requestPage(page: Int): Single<List<FlatsPreviewUi>> {
        // Only the first page also asks for the total flat count, so the subtitle is refreshed
        // once per restart.
        if (page == 1) {
            bindSubscriptionAsync(
                newHouseFilterInteractor.getFlatsNewComplexCount(
                    filter.toNewHousesFilter()
                ),
                { viewState.updateSubtitle(SubtitleNewHouseWithCount(it.countFlats.orZero())) },
                { viewState.updateSubtitle(SubtitleWithError(it)) }
            )
        }
        // Pages hold 15 items. Items whose toPreviewUi returns null are dropped, so a page can
        // have fewer than 15. The request runs on the io scheduler and its result is delivered on
        // main.
        return searchFilterInteractor.getFlatsNewComplex(
            filter = filter.toNewHousesFilter(),
            sortOption = sortNewHouse,
            paginationParams = PaginationParams.create(page, 15)
        ).map { it.mapNotNull { it.toPreviewUi(resourceManager, isRies) } }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
    }

    override fun onFlatItemClick(flat: FlatsPreviewUi) {
        // isSearchByFilter is passed through unchanged from the screen parameters.
        objectsNavigator.forwardToDetailedFlat(
            flatId = flat.id,
            shouldDisplayNewComplex = true,
            isSearchByFilter = parameters.isSearchByFilter
        )
    }

    override fun onImageItemClick(link: String) {
        dialogRouter.forward(PreviewPhotoScreen(link))
    }

    /**
     * Restarts from page 1, the same as onRetry.
     */
    override fun onStubErrorActionClick() {
        onRetry()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Recomputed on every read from the interactor's stored filter. When searching by filter, the
     * stored filter is kept, but if roomsCount.any() is false and isStudio is false, all four room
     * counts and studio are switched on. Otherwise a fresh filter with only the stored address and
     * all rooms plus studio is returned.
     */
    protected val searchFilter: SpaceSearchFilter
        get() {
            return searchFilterInteractor.get().run {
                val hasSelectedRooms = roomsCount.any() || isStudio
                if (parameters.isSearchByFilter) {
                    copy(
                        roomsCount = if (hasSelectedRooms) roomsCount else RoomsCount(true, true, true, true),
                        isStudio = if (!hasSelectedRooms) true else isStudio
                    )
                } else SpaceSearchFilter(address).copy(
                    roomsCount = RoomsCount(true, true, true, true),
                    isStudio = true
                )
            }
        }

    open fun onSelectFlatsClick() {
        // The sheet always offers the same three actions; the choice comes back through
        // onPopupItemClick.
        viewState.showSelectedFlatsBottomSheet(
            listOf(SelectPopupItem.SELECTED_NEW_FLATS, SelectPopupItem.SEND_SELECTION, SelectPopupItem.CLEAR_ALL)
        )
    }

    fun onPopupItemClick(selectedItem: SelectPopupItem) {
        // Each handled item sends its analytics event before it acts; any other item is ignored.
        when (selectedItem) {
            SelectPopupItem.SELECTED_NEW_FLATS -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)
                objectsNavigator.forwardToSelectedFlatsScreen(hideButton = true)
            }
            SelectPopupItem.SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                objectsNavigator.forwardToCompilationTicketScreen(objectsType.toParcelable())
            }
            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                clearSelectObjectList()
            }
            else -> Unit
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun onSortClick() {
        // The current option is sent so the dialog can mark it among all values of the enum.
        viewState.showSortOptionsDialog(sortNewHouse, NewHouseSortingOptions.values().toList())
    }

    /**
     * Changing the sort scrolls to the top and reloads from page 1, since existing pages were
     * fetched with the old order.
     */
    open fun onSortOptionSelected(option: NewHouseSortingOptions) {
        sortNewHouse = option
        viewState.scrollToTop()
        paginator.restart()
    }

    /**
     * Each call flips one flag on the presenter's own filter and does not touch the filter holder.
     * For example, ONE with one = false sets one = true, and a second call clears it again.
     */
    open fun onFilterSelected(room: Rooms) {
        val filterRoom = this.filter.roomsCount
        val filter = when (room) {
            Rooms.ONE -> {
                this.filter.copy(
                    roomsCount = filterRoom.copy(one = !filterRoom.one)
                )
            }
            Rooms.TWO -> {
                this.filter.copy(
                    roomsCount = filterRoom.copy(two = !filterRoom.two)
                )
            }
            Rooms.THREE -> {
                this.filter.copy(
                    roomsCount = filterRoom.copy(three = !filterRoom.three)
                )
            }
            Rooms.FOUR -> {
                this.filter.copy(
                    roomsCount = filterRoom.copy(four = !filterRoom.four)
                )
            }
            Rooms.STUDIO -> {
                this.filter.copy(isStudio = !this.filter.isStudio)
            }
        }
        this.filter = filter
        // The view receives the updated room and studio state so its selector shows the same
        // values the next request will use.
        viewState.changeSelectorColor(this.filter.roomsCount, this.filter.isStudio)
        viewState.scrollToTop()
        paginator.restart()
    }

    fun onRetry() {
        paginator.restart()
    }

    /**
     * Reaching the end and retrying a failed page both go through loadNewPage; only onRetry starts
     * over from page 1.
     */
    fun onEndReached() {
        paginator.loadNewPage()
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    fun onFilterRoom(cityId: Long) {
        AnalyticsInteractor.sendEvent(NewComplexAnalyticsEvent.OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_FILTER)
        // The office id comes from the first office of the current filter's address, through
        // getFirstOrDefault.
        objectsNavigator.forwardToRoomFilterFlatScreen(
            cityId = cityId,
            officeId = filter.address.offices.getFirstOrDefault().id
        )
    }

    private fun clearSelectObjectList() {
        // Clears only selections of the new-build flat type, the same key used to observe them.
        selectObjectsInteractor.clearByObjectType(objectsType)
    }

    /**
     * Holds the latest list the paginator hands over, so a subscriber that arrives later still
     * gets it.
     */
    private val relay: BehaviorRelay<List<FlatsPreviewUi>> = BehaviorRelay.create()

    @Suppress("Detekt.TooGenericExceptionCaught")
    private val paginator: PaginatorV2<FlatsPreviewUi> = PaginatorV2(
        requestFactory = { requestPage(it) },
        viewController = object : PaginatorV2.EmptyViewController<FlatsPreviewUi> {
            // A failure with nothing loaded shows the error in both the subtitle and the main
            // screen state.
            override fun showEmptyError(error: Throwable) {
                viewState.updateSubtitle(SubtitleWithError(error))
                viewState.showError(error)
            }

            override fun showEmptyView() {
                viewState.showErrorEmpty()
            }

            // The list is pushed to the relay; the subscription in initial() forwards it to the
            // view.
            override fun showData(data: List<FlatsPreviewUi>) {
                relay.accept(data)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageProgress()
            }

            // The first load sets the subtitle to a loading status, which requestPage's count
            // request then replaces.
            override fun showEmptyProgress() {
                viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
                viewState.showProgress()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )
}
