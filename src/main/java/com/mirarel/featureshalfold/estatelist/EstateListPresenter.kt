/*
 * Drives the paged estate list screen. Each filter change from SearchFilterInteractor picks a sort
 * option and restarts the PaginatorV2. The paginator gets its pages from a delegate chosen once by
 * object class and pushes them into relay. That relay is mapped to preview items, combined with
 * the expanded new-complex ids and the current selection, and sent to the view. A second stream of
 * selected objects plus the filter drives the selection text and bar, and user callbacks open
 * screens and dialogs, send analytics events and change the selection through
 * SelectObjectsInteractor. The object class is read once at construction, so the delegate and the
 * class-based selection mapping stay fixed for the presenter's lifetime.
 */
package com.mirarel.featureshalfold.estatelist

import com.talmetec.AnalyticsInteractor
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
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.EstateObject
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.models.space.mnemonics.objects.isNewhouse
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.analytic.sendMetrics
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.network.exstensions.isFailedConnectToDevelopers
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.filter.analytics.FilterAnalyticsEvent
import com.veltario.filter.analytics.SortingAnalyticsEvent
import com.veltario.filter.space.SearchFilterInteractor
import com.veltario.filter.space.getObjectType
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.filter.space.business.SortTypes
import com.veltario.ipaddress.analytic.UnblockIpScreenName
import com.veltario.objectsui.analytics.CottageVillageAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.objectsuiries.estate.toPreviewUi
import com.veltario.objectsuiries.newcomplex.toPreviewUi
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
import com.quararo.ticketsries.navigation.TicketScreens
import com.quararo.ticketsries.ticketselect.delegate.TicketSelectDelegateKey
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.estate.UpdateEstateHolder
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.business.training.TrainingInteractor
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.actionsmenu.EstateLongClickActions
import com.mirarel.features.estatelist.actionsmenu.NewComplexLongClickActions
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.combineNewComplexPreviewsWithExpanded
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
import com.mirarel.network.estatelist.EstateListPresenterDelegate
import com.mirarel.network.estatelist.MainDelegate
import com.mirarel.network.estatelist.NewComplexesDelegate
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import timber.log.Timber

/**
 * Implements the listener interfaces of the item delegates, the placeholder and the banner, so the
 * view can forward clicks straight to it; currencyInteractor is only a constructor parameter and
 * is not stored.
 */
class EstateListPresenter(
    override val schedulers: SchedulersProvider,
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
    private val trainingInteractor: TrainingInteractor,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val ipAddressFacade: IpAddressFacadeImpl,
    currencyInteractor: CurrencyInteractor
) : RxMvpPresenter<EstateListView>(),
    PlaceholderView.Listener,
    CottageVillageDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    ApplicationBannerListener {

    companion object

    /**
     * Ids of new complexes whose previews are expanded; it starts empty, and onExpandListener
     * re-emits it after each toggle so the combined adapter stream recomputes.
     */
    private val expandedNewComplexes = BehaviorRelay.createDefault<Set<Long>>(mutableSetOf())

    /**
     * Class of the filter at construction time; later filter changes do not update it, so delegate
     * choice, select-all mapping, menu branching and saveObjectIdInSelected all use this snapshot.
     */
    private val objectClass = searchFilterInteractor.get().class_2

    /**
     * Latest object list the paginator delivered through showData; it has no value until the first
     * successful load, which onSelectObjectsClick and doSelectObjects check.
     */
    private val relay = BehaviorRelay.create<List<EstateObject>>()

    /**
     * Pages come from requestPage, and the controller turns paginator states into view calls.
     * Full-screen and refresh states also set the subtitle to loading or to the error, while
     * page-level errors leave the subtitle as it is.
     */
    private val paginator = PaginatorV2(
        requestFactory = this::requestPage,
        viewController = object : PaginatorV2.EmptyViewController<EstateObject> {
            override fun showEmptyProgress() {
                viewState.showEmptyProgress()
                viewState.updateSubtitle(SubtitleWithStatus(SearchSubtitleStatus.LOADING_OBJECTS))
            }

            override fun showEmptyView() {
                viewState.showEmptyView()
            }

            override fun showEmptyError(error: Throwable) {
                AnalyticsInteractor.reportError(EstateAnalyticEvents.OBJECTS_LIST_LOAD_ERROR, error)
                viewState.showEmptyError(error)
                // The IP check runs before the subtitle is replaced and only continues for some
                // errors; see checkIpIsBlocked.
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

            override fun showData(data: List<EstateObject>) {
                // Data does not go to the view here: it passes through relay so the mapping and
                // the selection and expanded combination set up in init apply to it.
                relay.accept(data)
            }

            override fun hideData() {
                // Clears the list by sending an empty list straight to the view, bypassing relay,
                // so relay keeps its previous value.
                viewState.showData(listOf())
            }

        }
    )

    /**
     * Chosen once from the snapshot objectClass. Flats, offices and garages share MainDelegate,
     * cottages split on the cottage-village flag read at this moment, and every other class, new
     * houses included, goes to NewComplexesDelegate. Each delegate reports totals back through
     * onGetCount.
     */
    private val presenterDelegate: EstateListPresenterDelegate = when (objectClass) {
        ObjectClass.FLATS, ObjectClass.OFFICES, ObjectClass.GARAGES -> {
            MainDelegate(
                schedulers,
                resourceManager,
                SearchSortingOptions.DATE_RISING,
                searchFilterInteractor,
                ::onGetCount
            )
        }
        ObjectClass.COTTAGES -> {
            if (searchFilterInteractor.get().isCottageVillage) {
                CottagesVillageDelegate(
                    schedulers,
                    resourceManager,
                    SearchSortingOptions.DATE_RISING,
                    searchFilterInteractor,
                    ::onGetCount
                )
            } else {
                CottagesDelegate(
                    schedulers,
                    resourceManager,
                    SearchSortingOptions.DATE_RISING,
                    searchFilterInteractor,
                    ::onGetCount
                )
            }
        }
        else -> {
            // Only this branch starts with NEW_HOUSE_PRICE_ASC; any filter emission with non-empty
            // sorting options later overwrites the starting sort of every delegate.
            NewComplexesDelegate(
                schedulers,
                resourceManager,
                SearchSortingOptions.NEW_HOUSE_PRICE_ASC,
                searchFilterInteractor,
                ::onGetCount
            )
        }
    }

    /**
     * Total from the last onGetCount; it stays 0 until a count arrives, which hides Select all in
     * the menu and makes a select-all click show the limit dialog.
     */
    private var countObjects: Int = 0

    private var selectObjectsCallback: Disposable? = null

    private var selectedCount = 0

    /**
     * Items of the last selection bottom sheet. onSelectedObjectsSheetItemClick indexes into it by
     * position, so it must be the same list that onSelectObjectsClick sent to the view.
     */
    private var menuItems: List<SelectPopupItem> = SelectPopupItem.values().toList()

    /**
     * Snapshot of the selected ids for the current object type, refreshed by
     * changeSelectObjectsCount after each selection change.
     */
    private var countSelectObjects = listOf<Long>()

    fun setSelectedCount(count: Int) {
        selectedCount = count
    }

    init {
        // Marks the shared holder as list mode as soon as the presenter is built, before any
        // subscription starts.
        searchTypeHolder.searchType = SearchType.LIST
        changeSelectObjectsCount()

        // On each filter emission this picks the sort, reports analytics, updates the filter icon
        // and filled-field count, and then restarts paging so the new filter and sort apply from
        // the first page.
        bindSubscriptionAsync(
            searchFilterInteractor.observe(),
            { newFilter ->
                val sortingOptions = sortTypes.getSortingOptions(newFilter)
                val filledFilterFieldsCount = searchFilterInteractor.filledFilterFieldsCount()
                // True when the filter has no list codes; it is passed to updateIconIsVisible
                // together with a constant 0.
                val hasOnlyClassFilter = newFilter.listCodes.isEmpty()

                // DATE_RISING is kept when it is offered, otherwise the first offered option wins:
                // options [X, DATE_RISING] give DATE_RISING and [X, Y] give X. With no options the
                // delegate keeps its current sort, and a sort the user chose earlier is replaced
                // on every filter change.
                if (sortingOptions.isNotEmpty()) {
                    presenterDelegate.sortOption =
                        if (!sortingOptions.contains(SearchSortingOptions.DATE_RISING)) {
                            sortingOptions.first()
                        } else {
                            SearchSortingOptions.DATE_RISING
                        }
                }

                // Reports both the filter's current class and the snapshot objectClass, which can
                // differ once the filter class changes after construction.
                AnalyticsInteractor.sendEvent(
                    FilterAnalyticsEvent.OBJECTS_LIST_FILTER_APPLIED,
                    mapOf(
                        "filterClass" to newFilter.class_2.shortKey,
                        "objectClass" to objectClass.shortKey,
                        "sort" to presenterDelegate.sortOption.name
                    )
                )

                viewState.updateIconIsVisible(hasOnlyClassFilter, 0)
                viewState.changeCountFilledFields(filledFilterFieldsCount)
                paginator.restart()
            }
        )

        // Each loaded object becomes a preview. TicketObject previews also take the current filter
        // action, NewComplex uses its own mapper, and any other type throws
        // UnknownEstateObjectTypeException, which reaches the Timber onError below and ends that
        // subscription.
        val adapterObjects = relay.map { filteredObject ->
            filteredObject.map {
                when (it) {
                    is TicketObject -> it.toPreviewUi(resourceManager,
                        action = searchFilterInteractor.get().action
                    )
                    is NewComplex -> it.toPreviewUi(resourceManager)
                    else -> throw UnknownEstateObjectTypeException
                }
            }
        }

        // Adds the expanded state and the selection; getCurrentObjectType is evaluated once here,
        // so this stream follows the selection of the object type current at construction.
        val adapterObjectWithSelected = adapterObjects
                .combineNewComplexPreviewsWithExpanded(expandedNewComplexes)
                .combineEstateObjectWithSelected(selectObjectsInteractor.observe(getCurrentObjectType()))

        bindSubscriptionAsync(
            adapterObjectWithSelected,
            { items ->
                viewState.showData(items)
                // The training check runs on every emission, including ones caused only by
                // selection or expand changes, and each run adds its own subscription.
                showActionsMenuTrainingIfNeed(items)
            },
            onError = { Timber.e(it) }
        )

        // Emits when either the selection for the current type or the filter changes;
        // distinctUntilChanged drops a pair equal to the previous one.
        val countSelectedObserver = Observables.combineLatest(
            selectObjectsInteractor.observe(getCurrentObjectType()),
            searchFilterInteractor.observe()
        ) .distinctUntilChanged()
        bindSubscriptionAsync( countSelectedObserver,
            { (list, filter) ->
                viewState.setSelectedObjectsText(
                    resourceManager.getString(
                        when {
                            // Wording depends on the filter's current class: new houses use the
                            // complexes string, cottage villages use the villages string, and
                            // everything else uses the flat string. For example, 3 selected
                            // villages format the villages string with 3.
                            filter.class_2 == ObjectClass.NEW_HOUSES -> R.string.shared_selected_complexes_with_param
                            filter.class_2 == ObjectClass.COTTAGES && filter.isCottageVillage -> R.string.select_objects_villages_with_param
                            else -> R.string.select_objects_flat_with_param
                        }, list.size
                    )
                )
                setSelectedCount(list.size)
                viewState.setSelectedViewListener(list.size,
                    filter.class_2,
                    filter.isCottageVillage)
                when {
                    // The selection bar is visible only while at least one object is selected.
                    list.isEmpty() -> viewState.hideSelectObjects()
                    list.isNotEmpty() -> viewState.showSelectObjects()
                }

            })

        // Banner for the object-edited trigger, deduplicated and turned into item data with this
        // presenter as listener; when the source completes, an Empty banner is pushed so the view
        // clears it.
        val bannerObserver = appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.OBJECT_EDITED)
            .distinctUntilChanged()
            .map { it.toItemData(this) }
            .doOnComplete {
                viewState.setApplicationBanner(
                    ApplicationBannerItemData(
                        banner = ApplicationBanner.Empty,
                        listener = this
                    )
                )
            }

        bindSubscriptionAsync(
             bannerObserver,
            onNext = viewState::setApplicationBanner
        )
    }

    override fun onExpandListener(id: Long, isExpanded: Boolean) {
        // Relies on the relay still holding the mutable set it was created with.
        val list = expandedNewComplexes.value!! as MutableSet<Long>
        // Toggles the id whatever isExpanded says: {5} with id 5 becomes {}, and {5} with id 7
        // becomes {5, 7}. The same set instance is then re-emitted.
        if (list.contains(id)) {
            list.remove(id)
        } else {
            list.add(id)
        }

        expandedNewComplexes.accept(list)
    }

    fun onFilterClick() {
        // Opening the filter is done by exiting this screen, not by forwarding to a new one;
        // cottage-village lists send an extra event.
        AnalyticsInteractor.sendEvent(FilterAnalyticsEvent.OBJECTS_LIST_FILTER)
        if (searchFilterInteractor.get().isCottageVillage) {
            AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_COTTAGE_VILLAGE_FILTER)
        }
        fragmentRouter.exit()
    }

    fun onSortClick() {
        val newFilter = searchFilterInteractor.get()
        // Each class has its own sort event; any class outside these five sends no event.
        val event: SortingAnalyticsEvent? = when (newFilter.class_2) {
            ObjectClass.FLATS -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_VTOR
            ObjectClass.OFFICES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_COM
            ObjectClass.GARAGES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_GAR
            ObjectClass.COTTAGES -> if (newFilter.isCottageVillage) SortingAnalyticsEvent.OBJECTS_LIST_SORT_VILLAGE else SortingAnalyticsEvent.OBJECTS_LIST_SORT_OUT
            ObjectClass.NEW_HOUSES -> SortingAnalyticsEvent.OBJECTS_LIST_SORT_JK
            else -> null
        }
        if (event != null) {
            AnalyticsInteractor.sendEvent(event = event)
        }
        val sortingOptions = sortTypes.getSortingOptions(searchFilterInteractor.get())
        // The dialog receives the delegate's current sort as the checked option and the options
        // valid for the current filter.
        viewState.showSortOptionsDialog(presenterDelegate.sortOption, sortingOptions)
    }

    fun onSortOptionSelected(searchSortingOptions: SearchSortingOptions) {
        // Prefers the option's event for the current filter class and otherwise falls back to its
        // default event, which may be null and then sends nothing; the new sort is stored and
        // paging restarts from the first page.
        val classEvent = searchSortingOptions.classEvents[searchFilterInteractor.get().class_2]
        if (classEvent == null) {
            searchSortingOptions.defaultEvent?.let { AnalyticsInteractor.sendEvent(event = it) }
        } else {
            AnalyticsInteractor.sendEvent(event = classEvent)
        }

        presenterDelegate.sortOption = searchSortingOptions
        paginator.restart()
    }

    fun onBackClick() {
        fragmentRouter.exit()
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_BACK)
    }

    fun onSelectedObjectsSheetItemClick(position: Int) {
        // position indexes menuItems as filtered by the last onSelectObjectsClick.
        when (menuItems[position]) {
            SelectPopupItem.SELECT_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_ALL)
                // Select all only runs with 1 to 15 objects in total: a count of 12 selects every
                // loaded object, while 0 or 16 shows the maximum-number dialog instead.
                if (countObjects in 1..15) {
                    doSelectObjects()
                } else {
                    showMessage(R.string.selected_maximum_number_of_objects_new)
                }
            }
            SelectPopupItem.SELECTED_OBJECTS,
            SelectPopupItem.SELECTED_NEW_FLATS,
            SelectPopupItem.SELECTED_NEW_HOUSES -> {
                AnalyticsInteractor.sendEvent(when (objectClass) {
                    ObjectClass.NEW_HOUSES -> EstateSelectionAnalyticEvents.OBJECTS_SHOW_JK_SELECTED
                    else -> EstateSelectionAnalyticEvents.OBJECTS_MENU_SELECT_LIST
                })
                // Navigates only when something is selected for the current type; both boolean
                // flags are true exactly when the snapshot class is new houses.
                if (selectObjectsInteractor.get(getCurrentObjectType()).isNotEmpty()) {
                    fragmentRouter.forward(
                        Screens.SelectedObjectsScreen(
                            true,
                            objectClass == ObjectClass.NEW_HOUSES,
                            objectClass == ObjectClass.NEW_HOUSES
                        )
                    )
                }
            }
            SelectPopupItem.SEND_SELECTION -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                val objectType = getCurrentObjectType()
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectType.toParcelable()))
            }
            SelectPopupItem.CREATE_SELECTION -> {
                // New houses use the new-complex show delegate and every other class uses the list
                // delegate; the ticket select screen opens through the dialog router.
                val delegateKey: TicketSelectDelegateKey = when (objectClass) {
                    ObjectClass.NEW_HOUSES -> CreateNewComplexShowDelegate.Companion
                    else -> CreateFromListShowDelegate.Companion
                }
                dialogRouter.forward(TicketScreens.TicketSelectScreen(delegateKey))
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }
            SelectPopupItem.FINISH_SHOW -> {
                // Unlike the other menu actions, finishing a show sends no analytics event here.
                dialogRouter.forward(TicketScreens.TicketSelectScreen(FinishFromListShowDelegate.Companion))
            }
            SelectPopupItem.CLEAR_ALL -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_CLEAR_ALL)
                doUnselectObjects()
            }
            else -> Unit
        }
    }

    fun onSelectObjectsClick(count: Int, estateClass: ObjectClass, cottageVillage: Boolean) {
        // count is the number of selected objects passed by the view; isError means nothing has
        // been loaded into relay yet.
        val isError = relay.value == null
        val isNewHouse = estateClass == ObjectClass.NEW_HOUSES
        val isVillage = estateClass == ObjectClass.COTTAGES && cottageVillage

        val event = if (isNewHouse) {
            EstateSelectionAnalyticEvents.OBJECTS_LIST_JK_OPEN_MENU
        } else if (isVillage) {
            EstateSelectionAnalyticEvents.OBJECTS_LIST_VILLAGE_OPEN_MENU
        } else {
            EstateSelectionAnalyticEvents.OBJECTS_LIST_OPEN_MENU
        }

        AnalyticsInteractor.sendEvent(event)

        // Each filter keeps an item unless its condition drops it, comparing by res. Select all
        // goes when the total is 0 or nothing is loaded. With count 0, Clear all, Send selection,
        // Create selection and Finish show go. New houses lose Send selection, Selected objects
        // and Finish show but keep Selected new houses when count is not 0. Villages lose Send
        // selection, Create selection and Finish show. Send resend, Selected new flats and Submit
        // ads are always removed.
        menuItems = SelectPopupItem.values()
            .filter { countObjects != 0 && !isError || it.res != SelectPopupItem.SELECT_ALL.res }
            .filter { !isNewHouse || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { !isNewHouse && count != 0 || it.res != SelectPopupItem.SELECTED_OBJECTS.res }
            .filter { isNewHouse && count != 0 || it.res != SelectPopupItem.SELECTED_NEW_HOUSES.res }
            .filter { count != 0 || it.res != SelectPopupItem.CLEAR_ALL.res }
            .filter { count != 0 || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { count != 0 || it.res != SelectPopupItem.CREATE_SELECTION.res }
            .filter { count != 0 || it.res != SelectPopupItem.FINISH_SHOW.res }
            .filter { (!isNewHouse && !isVillage) || it.res != SelectPopupItem.SEND_SELECTION.res }
            .filter { !isVillage || it.res != SelectPopupItem.CREATE_SELECTION.res }
            .filter { (!isNewHouse && !isVillage) || it.res != SelectPopupItem.FINISH_SHOW.res }
            .filterNot { it.res == SelectPopupItem.SEND_RESEND.res }
            .filterNot { it.res == SelectPopupItem.SELECTED_NEW_FLATS.res }
            .filterNot { it.res == SelectPopupItem.SUBMIT_ADS.res }
        viewState.showSelectedObjectsBottomSheet(menuItems.map { it.toSheetItem() })
    }

                                  // COTTAGE VILLAGE DELEGATE //
    override fun onCottageVillageClick(id: Long) {
        // Opens the cottage village screen by id after reporting the open event.
        AnalyticsInteractor.sendEvent(CottageVillageAnalyticEvent.OPEN_COTTAGE_VILLAGE_FROM_LIST)
        fragmentRouter.forward(Screens.CottageVillageScreen(id))
    }

    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        // isSelect picks the clear event when true and the select event when false; in both cases
        // the id goes to put as a village entry and the local snapshot is refreshed.
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_VILLAGE)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_VILLAGE)
        }

        selectObjectsInteractor.put(EstateListObject.CottageVillage(id))
        changeSelectObjectsCount()
    }

                                                  // ESTATE DELEGATE //
    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        // Same pattern as villages, but the id is stored as a plain estate entry.
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_OBJECT)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_OBJECT)
        }

        selectObjectsInteractor.put(EstateListObject.Estate(estateId))
        changeSelectObjectsCount()
    }

    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
        // A city id of 0 or less falls back to the filter's default city: cityId 0 uses
        // getDefaultCity().id, while cityId 12 is kept.
        val city = if (cityId > 0) cityId else searchFilterInteractor.getDefaultCity().id

        val flatListByNewComplex = FlatListByNewComplex(id, roomsCount, city, "", true)
        fragmentRouter.forward(Screens.FlatsListNewComplexScreen(flatListByNewComplex))
    }

    override fun onEstateClick(objectId: Long) {
        bindSubscription(objectInteractor.getById(objectId),
            { estate ->
                when (estate.type.objectClass) {
                    ObjectClass.FLATS,
                    ObjectClass.COTTAGES,
                    ObjectClass.GARAGES,
                    ObjectClass.OFFICES -> Unit
                    else -> Unit
                }
            })
        // Navigation to the estate screen happens immediately and does not wait for the getById
        // result above.
        fragmentRouter.forward(Screens.EstateScreen(objectId))
    }

    override fun onEstateLongClick(objectId: Long) {
        // All four estate actions are always offered; the choice returns through
        // onEstateActionSelected.
        viewState.showEstateLongClickActions(
            listOf(EstateLongClickActions.COPY_ID,
            EstateLongClickActions.SEND_COMPILATION,
            EstateLongClickActions.SCHEDULE_SHOW,
            EstateLongClickActions.FINISH_SHOW),
            objectId
        )
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_LIST_OPEN_RECOMEND)
        // Opens recommendations for the object within the given ticket.
        fragmentRouter.forward(Screens.RecommendationsScreen(objectId, ticketId))
    }

    override fun onNewComplexClick(id: Long) {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OPEN_BUY_NEW_COMPLEX_FROM_LIST)
        fragmentRouter.forward(
            Screens.NewComplexScreen(
                newcomplexId = id)
        )
    }

                                                  // NEW COMPLEX DELEGATE //
    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        // Same pattern as estates, stored as a new-complex entry.
        if (isSelect) {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_CLEAR_JK)
        } else {
            AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_LIST_SELECT_JK)
        }

        selectObjectsInteractor.put(EstateListObject.NewComplexes(id))
        changeSelectObjectsCount()
    }

    override fun onNewComplexLongClick(id: Long) {
        // Only scheduling a show is offered for new complexes, though onNewComplexActionSelected
        // also handles FINISH_SHOW.
        viewState.showNewComplexLongClickActions(
            listOf(NewComplexLongClickActions.SCHEDULE_SHOW), id
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        selectObjectsCallback?.dispose()
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        // The three banner callbacks are passed unchanged to the banner facade.
        appBannerFacade.onBannerShow(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retrying from the error stub restarts paging from the first page.
        paginator.restart()
    }

    private fun changeSelectObjectsCount() {
        // Called after every put or clear so the snapshot matches the stored selection for the
        // current type.
        countSelectObjects = selectObjectsInteractor.get(getCurrentObjectType())
    }

    fun loadNewPage() {
        paginator.loadNewPage()
    }

    fun onPageRetryClick() {
        // Retry after a page error reuses the same next-page request.
        paginator.loadNewPage()
    }

    fun onSwipeToRefresh() {
        paginator.refresh()
    }

    fun onMapClick() {
        AnalyticsInteractor.sendEvent(EstateAnalyticEvents.OBJECTS_MAP_OPEN)
        // The map screen replaces this one instead of being stacked on top; the flag reflects the
        // filter's current class.
        fragmentRouter.replace(
            Screens.SearchMapScreen(
                searchFilterInteractor.get().class_2.isNewhouse
            )
        )
    }

    fun onEstateActionSelected(action: EstateLongClickActions, estateId: Long) {
        // Dispatches the action picked from the long-click menu for one estate id.
        when (action) {
            EstateLongClickActions.COPY_ID -> onCopyClick(estateId.toString())
            EstateLongClickActions.SEND_COMPILATION -> onSendCompilationsClick(estateId)
            EstateLongClickActions.SCHEDULE_SHOW -> onCreateShow(estateId)
            EstateLongClickActions.FINISH_SHOW -> onFinishShowClick(estateId)
            else -> Unit
        }
    }

    fun onNewComplexActionSelected(action: NewComplexLongClickActions, newComplexId: Long) {
        when (action) {
            NewComplexLongClickActions.SCHEDULE_SHOW -> onCreateShow(newComplexId)
            NewComplexLongClickActions.FINISH_SHOW -> onFinishShowClick(newComplexId)
            else -> Unit
        }
    }

    private fun showMessage(newString: Int) {
        // A modal dialog that cannot be cancelled and has a single primary button.
        dialogRouter.showDialog(DialogFragment.Arguments(
                text = newString,
                primaryButtonText = R.string.shared_understandably,
                isCancelable = false
            )
        )
    }

    private fun doSelectObjects() {
        // Returns early if nothing has loaded yet.
        val items = relay.value ?: return

        // Selects every object currently in relay, mapped by the snapshot class: villages for
        // cottages with the village flag (read now), plain estates for flats, cottages, garages
        // and offices, new complexes for new houses, and nothing for any other class.
        val selected = if (objectClass == ObjectClass.COTTAGES
            && searchFilterInteractor.get().isCottageVillage) {
            items.map { EstateListObject.CottageVillage(it.id) }
        } else if (objectClass in listOf(ObjectClass.FLATS,
                ObjectClass.COTTAGES,
                ObjectClass.GARAGES,
                ObjectClass.OFFICES)) {
            items.map { EstateListObject.Estate(it.id) }
        } else if (objectClass == ObjectClass.NEW_HOUSES) {
            items.map { EstateListObject.NewComplexes(it.id) }
        } else {
            emptyList()
        }

        selectObjectsInteractor.put(selected)
        changeSelectObjectsCount()
    }

    private fun doUnselectObjects() {
        // Clears the stored selection only for the current object type.
        selectObjectsInteractor.clearByObjectType(getCurrentObjectType())
        changeSelectObjectsCount()
    }

    /**
     * Unlike objectClass, this is computed from the current filter on every call, with
     * isFromSearch set to true.
     */
    private fun getCurrentObjectType(): ObjectType = searchFilterInteractor.get().getObjectType(isFromSearch = true)

    private fun showActionsMenuTrainingIfNeed(data: List<EstateObjectPreviewRies>) {
        // The training check runs for flats or new houses even with an empty list, and for other
        // classes only when the list has items, so an empty garage list skips it. The screen opens
        // only if it has not been shown yet.
        if (objectClass == ObjectClass.FLATS || objectClass == ObjectClass.NEW_HOUSES || data.isNotEmpty()) {
            bindSubscriptionAsync(
                trainingInteractor.isShowedActionsMenuTraining(),
                { showed ->
                    if (!showed) dialogRouter.forward(Screens.ActionsMenuTrainingScreen)
                }
            )
        }
    }

    private fun onGetCount(count: SearchFilterCount, isCottageVillage: Boolean) {
        // Callback given to every delegate: it stores the total used by the Select all limit and
        // shows it in the subtitle together with the village flag.
        countObjects = count.value
        viewState.updateSubtitle(
            SubtitleWithCount(
                estateCount = count,
                isCottageVillage = isCottageVillage
            )
        )
    }

    private fun checkIpIsBlocked(error: Throwable) {
        // Only errors that are not network errors and that satisfy isFailedConnectToDevelopers
        // continue. If the unblock attempt fails, an alert is shown whose action opens the call
        // dialog.
        if (error.isNetworkError() || !error.isFailedConnectToDevelopers()) return

        bindSubscriptionAsync(
             ipAddressFacade.checkBlockedAndUnblockIfNeed(UnblockIpScreenName.OBJECTS),
            onError = {
                ipAddressFacade.showUnblockErrorAlert(UnblockIpScreenName.OBJECTS) {
                    viewState.showCallDialog()
                }
            })
    }

    private fun onCopyClick(text: String) {
        // Copies the id, confirms with a snackbar, reports the event and closes the current
        // dialog.
        viewState.copyToClipBoard(text)
        val snackbarData = SnackbarData(
            messageRes = R.string.object_code_copied
        )
        snackBarInteractor.showSnackbarV2(
            snackbarData = snackbarData
        )
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_COPY_COD)
        dialogRouter.exit()
    }

    private fun onSendCompilationsClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PODBOR)
        // Stores the object through putSingleObject before opening the compilation screen; the
        // dialog is closed first so navigation happens from the list.
        saveObjectIdInSelected(id)
        val objectType = searchFilterInteractor.get().getObjectType(true)
        dialogRouter.exit()
        fragmentRouter.forward(TicketScreens.CompilationTicketScreen(objectType.toParcelable()))
    }

    private fun onFinishShowClick(id: Long) {
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_FINISH_SHOW)
        // The entry kind returned by saveObjectIdInSelected picks the route: new complexes go
        // straight to the single-show select dialog, and everything else loads the estate first.
        val estateObject = saveObjectIdInSelected(id)

        when (estateObject) {
            is EstateListObject.NewComplexes -> openFinishShowForNewComplex()
            else -> openFinishShowForEstate(id)
        }
    }

    private fun onCreateShow(estateId: Long) {
        // Also reached for new complexes from their long-click menu, always with
        // CreateEstateShowDelegate.
        AnalyticsInteractor.sendEvent(ShowAnalyticsEvent.OBJECTS_MENU2_PLAN_SHOW)
        saveObjectIdInSelected(estateId)
        dialogRouter.exit()
        dialogRouter.forward(TicketScreens.TicketSelectScreen(CreateEstateShowDelegate.Companion))
    }

    /**
     * Maps the id by the snapshot class like doSelectObjects, except that any class outside flats,
     * offices, garages and cottages becomes a new complex; the entry goes to putSingleObject and
     * is also returned.
     */
    private fun saveObjectIdInSelected(id: Long) = when (objectClass) {
        ObjectClass.FLATS,
        ObjectClass.OFFICES,
        ObjectClass.GARAGES -> EstateListObject.Estate(estateId = id)

        ObjectClass.COTTAGES -> if (searchFilterInteractor.get().isCottageVillage) {
            EstateListObject.CottageVillage(id)
        } else {
            EstateListObject.Estate(id)
        }

        else -> EstateListObject.NewComplexes(id)
    }.apply { selectObjectsInteractor.putSingleObject(this) }

    private fun openFinishShowForEstate(estateId: Long) {
        bindSubscriptionAsync(
             objectInteractor.getById(estateId),
            onSuccess = { estateObject ->
                val responsible = estateObject.responsible
                val screen: DialogScreen = if (responsible != null && responsible.id == profileInteractor.getFromCache().id) {
                    Screens.ChoosingSideScreen()
                } else {
                    TicketScreens.TicketSelectScreen(FinishFromListSingleShowDelegate)
                }

                dialogRouter.forward(screen)
            }
        )
    }

    private fun openFinishShowForNewComplex() {
        dialogRouter.forward(TicketScreens.TicketSelectScreen(FinishFromListSingleShowDelegate))
    }

    /**
     * Request factory for the paginator: it delegates the page fetch to the chosen delegate and
     * wraps it with start and error metric events.
     */
    private fun requestPage(page: Int): Single<List<EstateObject>> =
        presenterDelegate.requestPage(page)
            .sendMetrics(
                activatorEvent = EstateAnalyticEvents.ESTATE_LIST_METRICS_START_LOADING,
                errorEvent = EstateAnalyticEvents.ESTATE_LIST_METRICS_ERROR_LOADING
            )
}
