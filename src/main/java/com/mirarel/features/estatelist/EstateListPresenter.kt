/*
 * Drives a paged list of estate search results: it picks a network delegate from the filter's
 * object class, lets a PaginatorV2 fetch pages through it, and turns each loaded list into preview
 * items for the view. Every filter emission picks a sort option and restarts paging. Loaded lists
 * go through a relay, where they are mapped to previews and combined with the expanded new
 * complexes and the current selection before the view gets them. Selection lives in the
 * select-objects interactor, keyed by the current object type, and drives the selected-objects
 * bar, the bottom-sheet menu and the long-click show actions. Page loads are triggered when items
 * near the list end are bound, and some load errors lead to an IP block check.
 */
package com.mirarel.features.estatelist

import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.estate.ObjectType
import com.core.models.data.filter.SearchFilterCount
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.objects.`object`.UnknownEstateObjectTypeException
import com.core.models.data.objects.`object`.ries.EstateObjectPreviewRies
import com.core.models.data.objectssearch.EstateSearchTypeHolder
import com.core.models.data.objectssearch.SearchSubtitleStatus
import com.core.models.data.objectssearch.SearchType
import com.core.models.data.objectssearch.SubtitleWithCount
import com.core.models.data.objectssearch.SubtitleWithError
import com.core.models.data.objectssearch.SubtitleWithStatus
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.data.objects.`object`.FullObjectResponsible
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.ObjectClass.COTTAGES
import com.core.models.space.mnemonics.objects.ObjectClass.FLATS
import com.core.models.space.mnemonics.objects.ObjectClass.GARAGES
import com.core.models.space.mnemonics.objects.ObjectClass.NEW_HOUSES
import com.core.models.space.mnemonics.objects.ObjectClass.OFFICES
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.numbers.isNotNullOrZero
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.SortingAnalyticsEvent
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.filter.space.business.SortTypes
import com.veltario.filter.space.getObjectType
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.EstateListActionType
import com.veltario.models.data.tips.TipType
import com.veltario.models.mnemonic.searchhistory.SearchHistoryScreenType
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.cottagevillage.toPreviewUi
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
import com.veltario.searchhistory.analytics.SearchHistoryAnalyticEvent
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerItemData
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.banner.toItemData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.objects.newcomplex.NewComplexInteractor
import com.quararo.objects.`object`.ObjectInteractor
import com.quararo.profile.ries.ProfileInteractorRies
import com.quararo.profile.ries.data.Profile
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.di.SearchHistoryId
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.ipaddress.IpAddressFacadeImpl
import com.mirarel.features.shows.selectshowticket.CreateEstateShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListShowDelegate
import com.mirarel.features.shows.selectshowticket.FinishFromListSingleShowDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.estatelist.CottagesDelegate
import com.mirarel.network.estatelist.CottagesVillageDelegate
import com.mirarel.network.estatelist.MainDelegate
import com.mirarel.network.estatelist.NewComplexesDelegate
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import kotlin.math.absoluteValue
import searchmap.analytics.MapAnalyticsEvent

/**
 * Presenter for the estate list screen. It is also the listener for placeholder stub actions, list
 * item delegates and application banners, so clicks from those views come back to it.
 */
class EstateListPresenter(
    override val schedulers: SchedulersProvider,
    @SearchHistoryId historyId: PrimitiveWrapper<Long>,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val searchTypeHolder: EstateSearchTypeHolder,
    private val updateEstateHolder: UpdateEstateHolder,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val sortTypes: SortTypes,
    private val fragmentRouter: FragmentRouter,
    private val objectInteractor: ObjectInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val profileInteractor: ProfileInteractorRies,
    private val newComplexInteractor: NewComplexInteractor,
    private val dialogRouter: DialogRouter,
    private val resourceManager: ResourceManager,
    private val screenActionInteractor: ScreenActionInteractor,
    private val tipsInteractor: TipsInteractor,
    private val trainingInteractor: TrainingInteractor,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ipAddressFacade: IpAddressFacadeImpl,
    currencyInteractor: CurrencyInteractor
) : RxMvpPresenter<EstateListView>(), PlaceholderView.Listener,
    CottageVillageDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    ApplicationBannerListener {

    companion object {
        /**
         * Only city ids above this value are treated as real; onFlatsClick falls back to the
         * filter's default city for this value or anything below it.
         */
        private const val DEFAULT_CITY_ID: Long = 0L
        /**
         * How far from the end of the list a bound item must be before onBind asks for the next
         * page.
         */
        private const val DELTA_BEFORE_LAST_ITEM_TO_LOAD_NEXT_PAGE = 7
    }

    /**
     * A fixed exception instance that onBind passes to the view as a page loading error when no
     * page request can be made and the network is down. It is never thrown.
     */
    object NextPageNoOp : Exception("Shouldn't load next page. This is a controled exception.")

    /**
     * Menu shown in the selected-objects bottom sheet. It starts as every SelectPopupItem and is
     * replaced on each onSelectObjectsClick, so sheet positions index into the list built by the
     * latest call.
     */
    private var menuItems: List<SelectPopupItem> = SelectPopupItem.values().toList()
    private var countSelectObjects: List<Long> = emptyList()

    private val historyId: Long = historyId.value
    /**
     * Ids of new complexes whose nested rows are expanded. The relay holds one mutable
     * LinkedHashSet and re-emits that same instance after each change.
     */
    private val expandedNewComplexes = BehaviorRelay.createDefault<MutableSet<Long>>(LinkedHashSet())
    /**
     * Object class read once from the filter at construction. Later filter changes do not change
     * it, so the delegate choice and the selection mappings keep following the class the screen
     * opened with.
     */
    private val objectClass = searchFilterInteractor.get().class_2
    /**
     * Guard so that binding several items near the end requests only one page. It is cleared when
     * a page is requested and set again when data arrives or the user taps retry.
     */
    private var shouldLoadNextPage = true
    /**
     * Holds the latest full list the paginator delivered. doSelectObjects and the menu builder
     * read its value, and the preview pipeline in init subscribes to it.
     */
    private val relay = BehaviorRelay.create<List<EstateObject>>()

    /**
     * Total result count reported by the delegate through onGetCount. It limits select-all and
     * decides whether the select-all menu item is offered.
     */
    private var countObjects = 0
    private var selectObjectsCallback: Disposable? = null
    private var selectedCount = 0

    /**
     * Pages are fetched through requestPage. The controller maps each paginator state onto the
     * view and puts loading or error text into the subtitle. Data does not go to the view
     * directly: it goes into the relay first.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<EstateObject> {
            override fun showEmptyProgress() {
                viewState.showEmptyProgress()
                viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
            }

            override fun showEmptyView() {
                viewState.showEmptyView()
            }

            // For an error on the first load, this reports to analytics, shows the error, may
            // start the IP unblock flow, and puts the error into the subtitle.
            override fun showEmptyError(error: Throwable) {
                AnalyticsInteractor.reportError(EstateAnalyticEvents.OBJECTS_LIST_LOAD_ERROR, error)
                viewState.showEmptyError(error)
                // Only some errors go on to the unblock check; checkIpIsBlocked filters them.
                checkIpIsBlocked(error)
                viewState.updateSubtitle(SubtitleWithError(error))
            }

            override fun showRefreshProgress() {
                viewState.showRefreshProgress()
                viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
            }

            override fun hideRefreshProgress() {
                viewState.hideRefreshProgress()
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoadingProgress()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoadingProgress()
            }

            override fun showRefreshError(error: Throwable) {
                viewState.showRefreshError(error)
                viewState.updateSubtitle(SubtitleWithError(error))
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            // Every delivered list re-enables next-page loading. That is how a later onBind can
            // ask for another page after one has arrived.
            override fun showData(data: List<EstateObject>) {
                relay.accept(data)
                shouldLoadNextPage = true
            }

            // Clears the list by sending an empty list straight to the view. The relay is not
            // touched, so relay.value keeps the last loaded list.
            override fun hideData() {
                viewState.showData(emptyList())
            }
        }
    )

    /**
     * The delegate is chosen once from objectClass. FLATS, OFFICES and GARAGES use MainDelegate.
     * COTTAGES split on the filter's cottage-village flag at construction time. Every other class
     * uses NewComplexesDelegate. Each delegate starts with its own sort option and reports totals
     * through onGetCount.
     */
    private val presenterDelegate = when (objectClass) {
        FLATS, OFFICES, GARAGES -> MainDelegate(
            schedulers, resourceManager,
            sortOption = SearchSortingOptions.DATE_RISING,
            searchFilterInteractor,
            ::onGetCount
        )

        // A cottage filter can mean either single cottages or cottage villages, and each needs a
        // different delegate and default sort.
        COTTAGES -> {
            if (searchFilterInteractor.get().isCottageVillage) {
                CottagesVillageDelegate(
                    schedulers, resourceManager, sortOption = SearchSortingOptions.COTTAGE_VILLAGE_PRICE_ASC,
                    searchFilterInteractor,
                    ::onGetCount
                )
            } else {
                CottagesDelegate(
                    schedulers, resourceManager, sortOption = SearchSortingOptions.DATE_RISING,
                    searchFilterInteractor,
                    ::onGetCount
                )
            }
        }
        else -> NewComplexesDelegate(
            schedulers, resourceManager, sortOption = SearchSortingOptions.NEW_HOUSE_PRICE_ASC,
            searchFilterInteractor,
            ::onGetCount
        )
    }

    /**
     * Subscriptions set up here live for the lifetime of the presenter. The search type is marked
     * as LIST before anything loads, and a snapshot of the current selection is taken first.
     */
    init {
        searchTypeHolder.searchType = SearchType.LIST
        changeSelectObjectsCount()

        // On every filter emission, in this order: choose the sort, send analytics that include
        // the chosen sort, update the top bar and filter badges, then restart the paginator.
        // Restarting last means the new request uses the updated sort option.
        searchFilterInteractor.observe()
            .bindSubscriptionAsync { filter ->
                val options = sortTypes.getSortingOptions(filter)
                val fillFieldsCount = searchFilterInteractor.filledFilterFieldsCount()
                val isEmptyListCodesFilter = filter.listCodes.isEmpty()

                // DATE_RISING is preferred whenever the filter offers it; otherwise the first
                // offered option is used. If no options are offered, the delegate keeps its
                // current sort.
                if (options.isNotEmpty()) {
                    if (options.contains(SearchSortingOptions.DATE_RISING)) {
                        presenterDelegate.sortOption = SearchSortingOptions.DATE_RISING
                    } else {
                        presenterDelegate.sortOption = options.first()
                    }
                }

                AnalyticsInteractor.sendEvent(
                    FilterAnalyticsEvent.OBJECTS_LIST_FILTER_APPLIED,
                    mapOf(
                        "filterClass" to filter.class_2.shortKey,
                        "objectClass" to objectClass.shortKey,
                        "sort" to "${presenterDelegate.sortOption.name}"
                    )
                )
                // The top bar is set only for a saved search (historyId nonzero) that is neither a
                // new-houses search nor a cottage-village search. This historyId is the
                // constructor wrapper, not the unwrapped property.
                viewState.setTopbar(!filter.isCottageVillage && filter.class_2 != NEW_HOUSES && historyId.value.isNotNullOrZero())
                viewState.updateIconIsVisible(isEmptyListCodesFilter, position = 0)
                viewState.changeCountFilledFields(fillFieldsCount)
                // Any filter change discards loaded pages and loads from the first page again.
                paginator.restart()
            }

        // Each list from the paginator becomes preview items. The mapping picks a preview builder
        // by runtime type, so a list can mix tickets, new complexes and cottage villages.
        relay
            .map { list: List<EstateObject> ->
                list.map {
                    // Any other EstateObject subtype throws, and the empty onError below ends the
                    // stream quietly. After that, later lists no longer reach the view.
                    when (it) {
                        is TicketObject -> it.toPreviewUi(
                            resourceManager = resourceManager,
                            action = searchFilterInteractor.get().action
                        )
                        is NewComplex -> it.toPreviewUi(resourceManager)
                        is CottageVillage -> it.toPreviewUi(resourceManager)
                        else -> throw UnknownEstateObjectTypeException
                    }
                }
            }
            .combineNewComplexPreviewsWithExpanded(expandedNewComplexes)
            .combineEstateObjectWithSelected(selectObjectsInteractor.observe(getCurrentObjectType()))
            .bindSubscriptionAsync({ data ->
                viewState.showData(data)
                // Runs on every emitted preview list, including re-emissions caused by expand or
                // selection changes, so the training check can run many times.
                showActionsMenuTrainingIfNeed(data)
            }, onError = { })

        // Keeps the selected-objects bar in step with both the selection and the filter.
        // distinctUntilChanged compares the whole pair, so a new emission from either source with
        // equal contents is skipped.
        Observables.combineLatest(
            selectObjectsInteractor.observe(getCurrentObjectType()),
            searchFilterInteractor.observe()
        )
            .distinctUntilChanged()
            .bindSubscriptionAsync { (selectedObjects, filter) ->
                val filterClass = filter.class_2
                // The label is a quantity string filled with the selection size. New houses get
                // the complex wording, cottage villages the village wording, and every other class
                // the flat wording.
                val text =
                    resourceManager.getString(
                        when {
                            filterClass == NEW_HOUSES -> R.string.shared_selected_complexes_with_param
                            filter.class_2 == COTTAGES && filter.isCottageVillage ->
                                R.string.select_objects_villages_with_param
                            else -> R.string.select_objects_flat_with_param
                        },
                        selectedObjects.size
                    )
                viewState.setSelectedObjectsText(text)

                selectedCount = selectedObjects.size

                viewState.setSelectedViewListener(
                    selectedObjects.size,
                    if (filterClass == NEW_HOUSES) NEW_HOUSES else filterClass,
                    filter.isCottageVillage
                )

                // The bar is hidden when nothing is selected and shown when at least one object is
                // selected.
                if (selectedObjects.isEmpty()) {
                    viewState.hideSelectObjects()
                } else if (selectedObjects.isNotEmpty()) {
                    viewState.showSelectObjects()
                }
            }

        // Shows the notification banner raised after an object was edited. The presenter is
        // attached as the banner listener; when the source completes, an Empty banner replaces it.
        appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.OBJECT_EDITED)
            .distinctUntilChanged()
            .map { it.toItemData(this) }
            .doOnComplete {
                viewState.setApplicationBanner(
                    ApplicationBannerItemData(ApplicationBanner.Empty, this)
                )
            }
            .bindSubscriptionAsync(viewState::setApplicationBanner)
    }

    /**
     * Flips an id in the expanded set. Whether the id is already in the set decides whether it is
     * added or removed. Re-accepting the set makes the preview pipeline emit again with the new
     * expanded state.
     */
    override fun onExpandListener(id: Long, isExpanded: Boolean) {
        expandedNewComplexes.apply {
            val list = value!!
            if (list.contains(id)) {
                list.remove(id)
            } else {
                list.add(id)
            }
        }.accept(expandedNewComplexes.value)
    }

    /**
     * From a saved search this opens the filter screen in place of the list. Otherwise it exits,
     * which returns to whatever screen opened the list.
     */
    fun onFilterClick() {
        AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_LIST_FILTER)

        if (searchFilterInteractor.get().isCottageVillage) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_COTTAGE_VILLAGE_FILTER)
        }

        if (historyId.isNotNullOrZero()) {
            fragmentRouter.replace(Screens.SearchFilterScreen)
        } else {
            fragmentRouter.exit()
        }
    }

    /**
     * Sends a sort analytics event chosen by the filter class, and nothing for classes without a
     * mapping. It then opens the dialog with the current sort marked among the options the filter
     * allows.
     */
    fun onSortClick() {
        val filter = searchFilterInteractor.get()
        val event = when (filter.class_2) {
            FLATS -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_VTOR
            OFFICES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_COM
            GARAGES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_GAR
            COTTAGES -> if (filter.isCottageVillage) {
                SortingAnalyticsEvent.OBJECTS_LIST_SORT_VILLAGE
            } else {
                SortingAnalyticsEvent.OBJECTS_LIST_SORT_OUT
            }
            NEW_HOUSES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_JK
            else -> null
        }
        if (event != null) {
            AnalyticsInteractor.sendEvent(event)
        }

        val sortingOptions = sortTypes.getSortingOptions(searchFilterInteractor.get())
        viewState.showSortOptionsDialog(presenterDelegate.sortOption, sortingOptions)
    }

    /**
     * Analytics uses the option's event for the current filter class, or its default event if
     * there is none, or nothing at all. The new option is stored on the delegate before the
     * restart so the first page uses it.
     */
    fun onSortOptionSelected(searchSortingOptions: SearchSortingOptions) {
        val filter = searchFilterInteractor.get()
        val classEvent = searchSortingOptions.classEvents[filter.class_2]
        if (classEvent == null) {
            searchSortingOptions.defaultEvent?.let {
                AnalyticsInteractor.sendEvent(it)
            }
        } else {
            AnalyticsInteractor.sendEvent(classEvent)
        }
        presenterDelegate.sortOption = searchSortingOptions
        paginator.restart()
    }

    fun onBackClick() {
        fragmentRouter.exit()
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_BACK)
    }

    /**
     * Opens the demand-creation flow for the saved search this list belongs to.
     */
    fun onCreateDemandClick() {
        SearchHistoryAnalyticEvent.OBJECT_LIST_DEMAND_ADD.sendToAnalytic()
        dialogRouter.forward(Screens.DetailedSearchHistoryScreen(historyId, SearchHistoryScreenType.CREATE_DEMAND.id))
    }

    override fun onCottageVillageClick(id: Long) {
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OPEN_COTTAGE_VILLAGE_FROM_LIST)
        fragmentRouter.forward(Screens.CottageVillageScreen(id))
    }

    /**
     * When isSelect is true the clear event is reported; otherwise the select event is reported.
     * The interactor put always follows, and then the selection snapshot is refreshed. The estate
     * and new complex handlers below follow the same pattern.
     */
    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_VILLAGE)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_VILLAGE)
        }
        selectObjectsInteractor.put(EstateListObject.CottageVillage(id))

        changeSelectObjectsCount()
    }

    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_OBJECT)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_OBJECT)
        }
        selectObjectsInteractor.put(EstateListObject.Estate(estateId))

        changeSelectObjectsCount()
    }

    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_JK)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_JK)
        }
        selectObjectsInteractor.put(EstateListObject.NewComplexes(id))

        changeSelectObjectsCount()
    }

    /**
     * Example: a cityId of 0 or below goes to the filter's default city, while 12 is kept. The
     * flats list opens as a filter-driven search with an empty name.
     */
    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
        val city =
            if (cityId > DEFAULT_CITY_ID) cityId else searchFilterInteractor.getDefaultCity().id
        fragmentRouter.forward(
            Screens.FlatsListNewComplexScreen(
                FlatListByNewComplex(
                    id, roomsCount, city, "",
                    isSearchByFilter = true
                )
            )
        )
    }

    /**
     * The object request is started with an empty consumer and its result is not used. Navigation
     * happens right away without waiting for it.
     */
    override fun onEstateClick(objectId: Long) {
        objectInteractor.getById(objectId).bindSubscription { }
        fragmentRouter.forward(Screens.EstateScreen(objectId))
    }

    /**
     * Estates offer four long-click actions, handled in onEstateActionSelected after the view
     * reports the choice.
     */
    override fun onEstateLongClick(objectId: Long) {
        val longClickActions = listOf(
            EstateLongClickActions.COPY_ID,
            EstateLongClickActions.SEND_COMPILATION,
            EstateLongClickActions.SCHEDULE_SHOW,
            EstateLongClickActions.FINISH_SHOW,
        )
        viewState.showEstateLongClickActions(longClickActions, objectId)
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_OPEN_RECOMEND)
        fragmentRouter.forward(Screens.RecommendationsScreen(objectId, ticketId))
    }

    override fun onNewComplexClick(id: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_NEW_COMPLEX_FROM_LIST)
        fragmentRouter.forward(Screens.NewComplexScreen(newcomplexId = id))
    }

    /**
     * New complexes offer only scheduling a show on long click.
     */
    override fun onNewComplexLongClick(id: Long) {
        val longClickActions = listOf(
            NewComplexLongClickActions.SCHEDULE_SHOW,
        )
        viewState.showNewComplexLongClickActions(longClickActions, id)
    }

    /**
     * The position indexes menuItems as filtered by the last onSelectObjectsClick, so the sheet
     * must have been built from that same list. A position outside it throws.
     */
    fun onSelectedObjectsSheetItemClick(position: Int) {
        val menuItem = menuItems[position]
        when (menuItem) {
            SelectPopupItem.SELECT_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_ALL)
                // countObjects is the total reported by the delegate, not the number of loaded
                // rows. Example: a total of 16, or 0, shows the maximum-objects dialog instead of
                // selecting.
                if (countObjects in 1..15) { // Количественный лимит
                    doSelectObjects()
                } else {
                    showMessage(R.string.selected_maximum_number_of_objects_new)
                }
            }
            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                doUnselectObjects()
            }
            SelectPopupItem.SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                // The compilation screen is opened with the current object type.
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(getCurrentObjectType().toParcelable()))
            }
            SelectPopupItem.SELECTED_OBJECTS,
            SelectPopupItem.SELECTED_NEW_FLATS,
            SelectPopupItem.SELECTED_NEW_HOUSES -> {
                when (objectClass) {
                    NEW_HOUSES -> AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_SHOW_JK_SELECTED)
                    else -> AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST)
                }
                // The selected objects screen opens only if the current type has a selection. The
                // second flag is true for new houses.
                if (selectObjectsInteractor.get(getCurrentObjectType()).isNotEmpty()) {
                    fragmentRouter.forward(Screens.SelectedObjectsScreen(true, objectClass == NEW_HOUSES))
                }
            }
            // New houses and all other classes go to ticket selection with different show-creation
            // delegates.
            SelectPopupItem.CREATE_SELECTION -> {
                when (objectClass) {
                    NEW_HOUSES -> {
                        dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateNewComplexShowDelegate))
                    }
                    else -> {
                        dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateFromListShowDelegate))
                    }
                }
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }
            // This only opens ticket selection with the multi-object finish delegate.
            SelectPopupItem.FINISH_SHOW -> {
                dialogRouter.forward(TicketScreens.TicketSelectScreen(FinishFromListShowDelegate))
            }
            SelectPopupItem.SUBMIT_ADS -> {
                EstateSelectionAnalyticEvents.OBJECTS_MENU_UNLOAD.sendToAnalytic()
                fragmentRouter.forward(Screens.AdsMassSubmittingScreen(true))
            }
            else -> Unit
        }
    }

    /**
     * Rebuilds menuItems for the current state and shows it. count is the selection size the view
     * passed through setSelectedViewListener. estateClass and cottageVillage decide which kind of
     * object the menu acts on.
     */
    fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, cottageVillage: Boolean) {
        // A null relay value means no list has been delivered yet. In that case select-all is
        // hidden even when a total count is known.
        val relayIsNull = relay.value == null
        val isNewHouses = estateClass == NEW_HOUSES
        val isCottageVillageObject = estateClass == COTTAGES && cottageVillage
        AnalyticsInteractor.sendEvent(
            when {
                isNewHouses -> EstateSelectionAnalyticEvents.OBJECTS_LIST_JK_OPEN_MENU
                isCottageVillageObject -> EstateSelectionAnalyticEvents.OBJECTS_LIST_VILLAGE_OPEN_MENU
                else -> EstateSelectionAnalyticEvents.OBJECTS_LIST_OPEN_MENU
            }
        )
        // Each filter drops one item by comparing resource ids, unless its condition holds. The
        // first condition reads as (countObjects != 0 && !relayIsNull) || …. With count 0, the
        // clear, send, create, finish, selected and submit items all go. Example for new houses
        // with count 2: SELECTED_NEW_HOUSES and CREATE_SELECTION stay, while SEND_SELECTION,
        // SELECTED_OBJECTS, FINISH_SHOW and SUBMIT_ADS go. SEND_RESEND and SELECTED_NEW_FLATS are
        // always removed.
        menuItems = SelectPopupItem.values()
            .filter { countObjects != 0 && !relayIsNull || it.res != SelectPopupItem.SELECT_ALL.res }
            .filter { !isNewHouses || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { (!isNewHouses && count != 0) || it.res != SelectPopupItem.SELECTED_OBJECTS.res }
            .filter { (isNewHouses && count != 0) || it.res != SelectPopupItem.SELECTED_NEW_HOUSES.res }
            .filter { count != 0 || it.res != SelectPopupItem.CLEAR_ALL.res }
            .filter { count != 0 || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { count != 0 || it.res != SelectPopupItem.CREATE_SELECTION.res }
            .filter { count != 0 || it.res != SelectPopupItem.FINISH_SHOW.res }
            .filter { (!isNewHouses && !isCottageVillageObject)
                    || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { !isCottageVillageObject || it.res != SelectPopupItem.CREATE_SELECTION.res }
            .filter { (!isNewHouses && !isCottageVillageObject)
                    || it.res != SelectPopupItem.FINISH_SHOW.res }
            .filter { it.res != SelectPopupItem.SEND_RESEND.res }
            .filter { it.res != SelectPopupItem.SELECTED_NEW_FLATS.res }
            .filter { (!isNewHouses && count != 0) || it.res != SelectPopupItem.SUBMIT_ADS.res }
        // The sheet gets items in menuItems order, which keeps its positions aligned with
        // onSelectedObjectsSheetItemClick.
        viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
    }

    /**
     * Runs base cleanup first, then disposes the stored selection callback if one is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        selectObjectsCallback?.dispose()
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner = banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(applicationBanner = banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(applicationBanner = banner)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * The error stub's action restarts paging from the first page.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    /**
     * Example: with 20 items the threshold is |20 − 7| = 13, so binding positions 14 to 19 asks
     * for a page. With 5 items the threshold is |5 − 7| = 2, so positions 3 and 4 ask. While a
     * request is pending and the network is down, the page error is shown with NextPageNoOp
     * instead.
     */
    fun onBind(position: Int, itemsCount: Int) {
        // Next page is requested once the bound item gets close to the end of the list
        if (position > (itemsCount - DELTA_BEFORE_LAST_ITEM_TO_LOAD_NEXT_PAGE).absoluteValue) {
            if (shouldLoadNextPage) {
                paginator.loadNewPage()
                shouldLoadNextPage = false
            } else if (!networkStatusReceiver.isNetworkAvailable()) {
                // Uses the fixed marker exception, because there is no real request error to
                // report here.
                viewState.showPageLoadingError(error = NextPageNoOp)
            }
        }
    }

    /**
     * Retrying requests the page right away and re-enables the onBind trigger.
     */
    fun onPageRetryClick() {
        paginator.loadNewPage()
        shouldLoadNextPage = true
    }

    /**
     * A refresh goes through the paginator's refresh path. That path uses the refresh-progress
     * callbacks, not the empty-progress ones.
     */
    fun onSwipeToRefresh() {
        paginator.refresh()
    }

    /**
     * Cottage-village searches report the village map event; everything else reports the generic
     * map event. The map then replaces the list, keeping the new-house flag and the saved search
     * id.
     */
    fun onMapClick() {
        if (objectClass == COTTAGES && searchFilterInteractor.get().isCottageVillage) {
            MapAnalyticsEvent.OBJECTS_MAP_VILLAGE_OPEN.sendToAnalytic()
        } else {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_MAP_OPEN)
        }
        fragmentRouter.replace(Screens.SearchMapScreen(searchFilterInteractor.get().class_2.isNewhouse, historyId))
    }

    /**
     * Sends each long-click action to its handler. The estate id becomes a string for copying.
     */
    fun onEstateActionSelected(action: EstateLongClickActions, estateId: Long) {
        when (action) {
            EstateLongClickActions.COPY_ID -> onCopyClick(estateId.toString())
            EstateLongClickActions.SEND_COMPILATION -> onSendCompilationsClick(estateId)
            EstateLongClickActions.SCHEDULE_SHOW -> onCreateShow(estateId)
            EstateLongClickActions.FINISH_SHOW -> onFinishShowClick(estateId)
            else -> Unit
        }
    }

    /**
     * Scheduling and finishing a show both go through the same helpers the estate actions use.
     */
    fun onNewComplexActionSelected(action: NewComplexLongClickActions, newComplexId: Long) {
        when (action) {
            NewComplexLongClickActions.SCHEDULE_SHOW -> onCreateShow(newComplexId)
            NewComplexLongClickActions.FINISH_SHOW -> onFinishShowClick(newComplexId)
            else -> Unit
        }
    }

    /**
     * Takes a fresh snapshot of the selected ids for the current object type. It is called after
     * each change this presenter makes to the selection.
     */
    private fun changeSelectObjectsCount() {
        countSelectObjects = selectObjectsInteractor.get(getCurrentObjectType())
    }

    /**
     * Shows a dialog the user cannot cancel, with a single acknowledge button.
     */
    private fun showMessage(@StringRes message: Int) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                message = message,
                positiveButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    /**
     * Selects only the objects in the last delivered list, meaning the pages loaded so far, not
     * the whole result count. Nothing happens if no list has arrived yet.
     */
    private fun doSelectObjects() {
        relay.value?.let {
            val filter = searchFilterInteractor.get()
            // The cottage-village case is checked before the class list, because COTTAGES appears
            // in both. A village search must map its items to village entries, not estates.
            val list: List<EstateListObject> = when {
                objectClass == COTTAGES && filter.isCottageVillage -> {
                    it.map { estate -> EstateListObject.CottageVillage(estate.id) }
                }
                objectClass in listOf(FLATS, COTTAGES, GARAGES, OFFICES) -> {
                    it.map { estate -> EstateListObject.Estate(estate.id) }
                }
                objectClass == NEW_HOUSES -> {
                    it.map { estate -> EstateListObject.NewComplexes(estate.id) }
                }
                else -> {
                    // For a class that none of the branches cover, an empty list is put, so the
                    // selection does not change.
                    emptyList()
                }
            }
            selectObjectsInteractor.put(list)
            changeSelectObjectsCount()
        }
    }

    /**
     * Clears the selection only for the current object type; selections kept for other types stay.
     */
    private fun doUnselectObjects() {
        selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
        changeSelectObjectsCount()
    }

    /**
     * The object type comes from the filter as it is now, so selection reads and writes follow
     * filter changes, even though objectClass does not.
     */
    private fun getCurrentObjectType(): ObjectType =
        searchFilterInteractor.get().getObjectType(isFromSearch = true)

    /**
     * The actions-menu training is checked when data is not empty. For flats it is checked even on
     * an empty list. Once that training has been shown, the demand tip check runs instead.
     */
    private fun showActionsMenuTrainingIfNeed(data: List<EstateObjectPreviewRies>) {
        if (objectClass == FLATS || data.isNotEmpty()) {
            trainingInteractor.isShowedActionsMenuTraining()
                .bindSubscriptionAsync { isShowed ->
                    if (!isShowed) {
                        dialogRouter.forward(Screens.ActionsMenuTrainingScreen)
                    } else {
                        showDemandTrainingIfNeed()
                    }
                }
        }
    }

    private fun showDemandTrainingIfNeed() {
        // The tracking call runs before the tip check, and it runs every time this method is
        // reached, whether or not the tip is then shown.
        trackShowedTrainingCreateDemand()
        tipsInteractor
            .needShowTip(TipType.CreateDemand)
            .bindSubscriptionAsync { needShow ->
                if (needShow) {
                    viewState.showCreateDemandsTip()
                }
            }
    }

    /**
     * Records the demand-training action for this screen. The result is subscribed to but not
     * used.
     */
    private fun trackShowedTrainingCreateDemand() {
        screenActionInteractor.trackAction(
            screenType = ScreenType.EstateList,
            actionType = EstateListActionType.SHOWED_TRAINING_CREATE_DEMAND
        ).bindSubscriptionAsync()
    }

    /**
     * Callback passed to every delegate. It stores the total for the select-all limit and shows
     * the count in the subtitle. Example: a value of 16 means select-all will refuse.
     */
    private fun onGetCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        countObjects = count.value
        viewState.updateSubtitle(SubtitleWithCount(count, isCottageVillage))
    }

    /**
     * The paginator calls this for every page it needs. The delegate does the fetch with its
     * current sort option, and sendMetrics reports when loading starts and when it fails.
     */
    private fun requestPage(page: Int): Single<List<EstateObject>> {
        return presenterDelegate.requestPage(page)
            .sendMetrics(
                EstateAnalyticEvents.ESTATE_LIST_METRICS_START_LOADING,
                EstateAnalyticEvents.ESTATE_LIST_METRICS_ERROR_LOADING,
            )
    }

    /**
     * Only errors that are not plain network errors and that match the failed-connection check
     * start the unblock flow. If unblocking fails, an alert is shown whose positive button
     * restarts paging.
     */
    private fun checkIpIsBlocked(error: Throwable) {
        if (error.isNetworkError().not() && error.isFailedConnectToDevelopers()) {
            ipAddressFacade
                .checkBlockedAndUnblockIfNeed(UnblockIpScreenName.OBJECTS)
                .bindSubscriptionAsync(
                    onError = {
                        ipAddressFacade.showUnblockErrorAlert(
                            screenName = UnblockIpScreenName.OBJECTS,
                            onPostiveClick = { paginator.restart() }
                        )
                    }
                )
        }
    }

    /**
     * Copies the code, confirms with a snackbar, reports the event, then exits the dialog router.
     */
    private fun onCopyClick(code: String) {
        viewState.copyToClipBoard(code)
        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.object_code_copied))
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_COPY_COD)
        dialogRouter.exit()
    }

    /**
     * The object becomes the single selected object before the compilation screen opens. This
     * object type is taken without the isFromSearch flag, unlike getCurrentObjectType.
     */
    private fun onSendCompilationsClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PODBOR)
        saveObjectIdInSelected(id)
        val obj = searchFilterInteractor.get().getObjectType()
        dialogRouter.exit()
        fragmentRouter.forward(TicketScreens.CompilationTicketScreen(obj.toParcelable()))
    }

    /**
     * The kind of object saved to the selection decides the route: new complexes go straight to
     * ticket selection, and every other kind first loads the object to check who is responsible
     * for it.
     */
    private fun onFinishShowClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_FINISH_SHOW)
        val finishShowObject = saveObjectIdInSelected(id)
        when (finishShowObject) {
            is EstateListObject.NewComplexes -> openFinishShowForNewComplex()
            else -> openFinishShowForEstate(id)
        }
    }

    /**
     * The object is saved as the single selection before the ticket picker opens, so the
     * show-creation delegate can find it there.
     */
    private fun onCreateShow(estateId: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PLAN_SHOW)
        saveObjectIdInSelected(estateId)
        dialogRouter.exit()
        dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateEstateShowDelegate))
    }

    /**
     * Maps an id to its selection kind by objectClass, using the cottage-village flag for
     * cottages. It stores the result as the only selected object and returns it. Example: a
     * COTTAGES screen with a village filter gives CottageVillage(id).
     */
    private fun saveObjectIdInSelected(id: Long): EstateListObject {
        val obj = when (objectClass) {
            FLATS, OFFICES, GARAGES -> EstateListObject.Estate(id)
            COTTAGES -> when (searchFilterInteractor.get().isCottageVillage) {
                false -> EstateListObject.Estate(id)
                true -> EstateListObject.CottageVillage(id)
            }
            else -> EstateListObject.NewComplexes(id)
        }
        selectObjectsInteractor.putSingleObject(obj)
        return obj
    }

    /**
     * When the loaded object's responsible id equals the cached profile id, the side-choosing
     * screen opens. Otherwise, including when there is no responsible person, the single-show
     * ticket picker opens.
     */
    private fun openFinishShowForEstate(estateId: Long) {
        objectInteractor.getById(estateId).bindSubscriptionAsync { estate ->
            val responsible: FullObjectResponsible? = estate.responsible
            val screen: DialogScreen =
                if (responsible != null && responsible.id == (profileInteractor.getFromCache() as Profile).id) {
                    Screens.ChoosingSideScreen()
                } else {
                    TicketScreens.TicketSelectScreen(FinishFromListSingleShowDelegate)
                }
            dialogRouter.forward(screen)
        }
    }

    /**
     * New complexes skip the responsible check and go straight to the single-show ticket picker.
     */
    private fun openFinishShowForNewComplex() {
        dialogRouter.forward(
            TicketScreens.TicketSelectScreen(FinishFromListSingleShowDelegate)
        )
    }
}
