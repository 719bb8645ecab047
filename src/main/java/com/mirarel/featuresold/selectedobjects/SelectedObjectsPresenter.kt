/*
 * Runs the screen that lists the user's selected estate objects and lets them be opened, removed,
 * cleared, compared or turned into a selection or show. A PaginatorV2 asks a list delegate, chosen
 * once from the search filter's estate class, for each page. Loaded pages go into `relay`, then
 * through preview mapping and are combined with the expanded complexes and the current selection
 * before reaching the view. A second stream of selected ids and filter drives the header and popup
 * menu, and a third reloads the list when the selection changes elsewhere. Removals made here set
 * `isSelectOnThisScreen` and edit `relay` directly, so that stream skips one reload.
 */
package com.mirarel.featuresold.selectedobjects

import com.talmetec.AnalyticsInteractor
import com.core.models.data.estate.ObjectType
import com.core.models.data.flat.list.FlatListByNewComplex
import com.core.models.data.objects.`object`.veltario.EstateObject
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.doOnFirst
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.networkstatus.NetworkStatusReceiver
import com.core.stuffs.resources.ResourceManager
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.coreandroid.tips.TipsInteractor
import com.veltario.filter.SearchFilterInteractor
import com.veltario.filter.getObjectType
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CompareActionType
import com.veltario.models.data.tips.TipType
import com.veltario.objectsui.analytics.EstateAnalyticEvent
import com.veltario.objectsui.analytics.EstateSelectionAnalyticEvents
import com.veltario.objectsui.selectedobjects.SelectPopupItem
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.catalogs.currency.CurrencyInteractor
import com.quararo.ticketsries.navigation.TicketScreens
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.estate.EstateAnalyticEvents
import com.mirarel.business.analytics.estate.compareobjects.CompareAnalyticEvents
import com.mirarel.business.selectobjects.SelectObjectsInteractor
import com.mirarel.di.IsNewComplexes
import com.mirarel.data.estateobject.mapToPreviewUi
import com.mirarel.features.estatelist.EstateListObject
import com.mirarel.features.estatelist.combineEstateObjectWithSelected
import com.mirarel.features.estatelist.combineNewComplexPreviewsWithExpanded
import com.mirarel.features.estatelist.delegates.CottageVillageDelegate
import com.mirarel.features.estatelist.delegates.EstateDelegate
import com.mirarel.features.estatelist.delegates.NewComplexDelegate
import com.mirarel.features.estatelist.delegates.NewHouseFlatDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateFromListShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateNewComplexShowDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.selectobjectsold.CottagesDelegate
import com.mirarel.network.selectobjectsold.CottagesVillageDelegate
import com.mirarel.network.selectobjectsold.MainDelegate
import com.mirarel.network.selectobjectsold.NewComplexesDelegate
import com.mirarel.network.selectobjectsold.NewHousesDelegate
import com.mirarel.network.selectobjectsold.SelectObjectsListPresenterDelegate
import io.reactivex.rxkotlin.Observables
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Presenter for SelectedObjectsView and the listener for every list delegate's clicks; the
 * non-private constructor parameters are used only while the properties and init block run.
 */
class SelectedObjectsPresenter(
    @IsNewComplexes isNewComplexes: PrimitiveWrapper<Boolean>,
    override val schedulers: SchedulersProvider,
    private val fragmentRouter: FragmentRouter,
    private val searchFilterInteractor: SearchFilterInteractor,
    private val selectObjectsInteractor: SelectObjectsInteractor,
    private val networkStatusReceiver: NetworkStatusReceiver,
    private val dialogRouter: DialogRouter,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val tipsInteractor: TipsInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    resourceManager: ResourceManager,
    currencyInteractor: CurrencyInteractor
) : RxMvpPresenter<SelectedObjectsView>(),
    PlaceholderView.Listener,
    CottageVillageDelegate.Listener,
    EstateDelegate.Listener,
    NewComplexDelegate.Listener,
    NewHouseFlatDelegate.Listener {

    /**
     * Starts as every SelectPopupItem and is replaced by onSelectObjectsClick;
     * onSelectedObjectsSheetItemClick looks items up here by position, so it must hold the list
     * most recently shown.
     */
    private var menuItems = SelectPopupItem.values().toList()
    /**
     * Set by each select handler before it removes an object from the interactor; the selection
     * observer clears it on the next emission, so it suppresses exactly one restart.
     */
    private var isSelectOnThisScreen = false
    /**
     * Holds the objects currently loaded: the paginator's showData writes the whole list and
     * removeObject writes an edited copy; the display pipeline in init reads from here.
     */
    private val relay = BehaviorRelay.create<List<EstateObject>>()
    /**
     * Ids of expanded new complexes; onExpandListener changes this set in place and re-emits it.
     */
    private val expandedNewComplexes = BehaviorRelay.createDefault<MutableSet<Long>>(mutableSetOf())
    private val presenterDelegate: SelectObjectsListPresenterDelegate
    /**
     * Copy of the injected flag taken at construction; later reads in the menu and clear methods
     * use this field.
     */
    private var isNewComplexes: Boolean = isNewComplexes.value

    /**
     * The request factory reads `presenterDelegate` only when a page is requested, so the first
     * request must come after init assigns it.
     */
    private val paginator = PaginatorV2(requestFactory = {
        presenterDelegate.requestPage(it)
    }, viewController = object : PaginatorV2.EmptyViewController<EstateObject> {
        override fun showEmptyProgress() = viewState.showEmptyProgress()

        override fun showEmptyView() = viewState.showEmptyView()

        // Reports the failed first load to analytics before the view shows the error state.
        override fun showEmptyError(error: Throwable) {
            AnalyticsInteractor.reportError(EstateAnalyticEvents.OBJECTS_LIST_LOAD_ERROR, error)
            viewState.showEmptyError(error)
        }

        override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

        override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

        override fun showRefreshError(error: Throwable) = viewState.showRefreshError(error)

        override fun showPageLoadingError(error: Throwable) = viewState.showPageLoadingError(error)

        override fun hidePageLoadingError() = viewState.hidePageLoadingError()

        // Pages go to `relay` rather than straight to the view, so every list passes through
        // preview mapping and the expanded and selected merges first.
        override fun showData(data: List<EstateObject>) {
            relay.accept(data)
        }

        // Clears the view directly with an empty list and leaves `relay` unchanged.
        override fun hideData() = viewState.showData(emptyList())
    })

    /**
     * Runs before init because Kotlin runs property initializers and init blocks in source order;
     * the type picks which ids are passed to the delegates. For example, COTTAGES with
     * isCottageVillage true gives CottageVillage, and NEW_HOUSES with the flag false gives
     * NewComplexFlat.
     */
    private val initialListIds = run {
        val type = when (searchFilterInteractor.get().`class`) {
            EstateClass.NEW_HOUSES -> if (isNewComplexes.value) ObjectType.NewComplexes() else ObjectType.NewComplexFlat()
            EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage()
            else -> if (searchFilterInteractor.get().isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
        }
        selectObjectsInteractor.get(type)
    }

    init {
        // FLATS, COMMERCIAL and GARAGES share MainDelegate; COTTAGES splits on isCottageVillage;
        // every other class, COTTAGE_VILLAGE included, gets a new-complex or new-house delegate
        // depending on the injected flag.
        presenterDelegate = when (searchFilterInteractor.get().`class`) {
            EstateClass.FLATS -> {
                MainDelegate(
                    schedulers = schedulers,
                    resourceManager = resourceManager,
                    ids = initialListIds,
                    selectObjectsInteractor = selectObjectsInteractor
                )
            }
            EstateClass.COTTAGES -> {
                if (!searchFilterInteractor.get().isCottageVillage) {
                    CottagesDelegate(
                        schedulers = schedulers,
                        resourceManager = resourceManager,
                        ids = initialListIds,
                        selectObjectsInteractor = selectObjectsInteractor
                    )
                } else {
                    CottagesVillageDelegate(
                        schedulers = schedulers,
                        resourceManager = resourceManager,
                        ids = initialListIds,
                        selectObjectsInteractor = selectObjectsInteractor,
                        searchFilterInteractor = searchFilterInteractor
                    )
                }
            }
            EstateClass.COMMERCIAL -> {
                MainDelegate(
                    schedulers = schedulers,
                    resourceManager = resourceManager,
                    ids = initialListIds,
                    selectObjectsInteractor = selectObjectsInteractor
                )
            }
            EstateClass.GARAGES -> {
                MainDelegate(
                    schedulers = schedulers,
                    resourceManager = resourceManager,
                    ids = initialListIds,
                    selectObjectsInteractor = selectObjectsInteractor
                )
            }
            else -> {
                if (isNewComplexes.value) {
                    NewComplexesDelegate(
                        schedulers = schedulers,
                        resourceManager = resourceManager,
                        ids = initialListIds,
                        searchFilterInteractor = searchFilterInteractor,
                        selectObjectsInteractor = selectObjectsInteractor
                    )
                } else {
                    NewHousesDelegate(
                        schedulers = schedulers,
                        resourceManager = resourceManager,
                        ids = initialListIds,
                        searchFilterInteractor = searchFilterInteractor,
                        selectObjectsInteractor = selectObjectsInteractor
                    )
                }
            }
        }
        // Must follow the delegate assignment above, because the paginator's request factory reads
        // presenterDelegate.
        paginator.refresh()

        // Header stream: the object type is fixed from the filter at construction, while filter
        // changes still arrive. distinctUntilChanged drops pairs equal to the previous one.
        bindSubscriptionAsync(
            Observables.combineLatest(
                selectObjectsInteractor.observe(searchFilterInteractor.get().getObjectType(isFromSearch = isNewComplexes.value)),
                searchFilterInteractor.observe()
            ).distinctUntilChanged()
        ) { (estateIds, filter) ->
            if (estateIds.isEmpty()) {
                // No selected ids means the selection header is hidden, and title, subtitle and
                // menu stay as they were.
                viewState.hideSelectedObjects()
            } else {
                // The count fills the format argument. For example, a FLATS filter with 3 ids uses
                // select_objects_flat_with_param with 3, and NEW_HOUSES with the flag true uses
                // shared_selected_complexes_with_param.
                val title = resourceManager.getString(
                    if (filter.`class` == EstateClass.NEW_HOUSES) {
                        if (isNewComplexes.value) {
                            R.string.shared_selected_complexes_with_param
                        } else {
                            R.string.select_objects_newflats_with_param
                        }
                    } else if (filter.`class` == EstateClass.COTTAGES && filter.isCottageVillage) {
                        R.string.select_objects_villages_with_param
                    } else {
                        R.string.select_objects_flat_with_param
                    },
                    estateIds.size
                )
                // Subtitle depends only on the class and the flag, not on the count.
                val subtitle = if (filter.`class` == EstateClass.NEW_HOUSES) {
                    if (isNewComplexes.value) {
                        R.string.shared_selected_complexes
                    } else {
                        R.string.shared_selected_flats
                    }
                } else {
                    R.string.shared_selected_objects
                }

                viewState.setTitle(subtitle)
                viewState.setSelectedObjectsText(title)
                // Reads the filter again through get() instead of using the emitted `filter`.
                viewState.setItemsPopupMenu(
                    searchFilterInteractor.get().`class`,
                    searchFilterInteractor.get().isCottageVillage
                )
            }
        }

        // skip(1) drops the first emission so only later selection changes reach the handler
        // below.
        bindSubscriptionAsync(
            (selectObjectsInteractor.observe(searchFilterInteractor.get().getObjectType(isFromSearch = isNewComplexes.value))
                .skip(1))
                .distinctUntilChanged { old, new ->
                    old == new
                }
        ) {
            // Changes made on this screen are already applied locally, so no reload is needed
            if (isSelectOnThisScreen) {
                // This change came from a removal on this screen that removeObject already applied
                // to `relay`, so the flag is only reset and the next outside change will restart.
                isSelectOnThisScreen = false
            } else {
                // The selection changed elsewhere, so the list is loaded again through the
                // paginator.
                paginator.restart()
            }
        }

        // Display pipeline: doOnFirst offers the tip and compare feedback once, and only if the
        // first list is non-empty; the list is then mapped to previews (last argument false) and
        // merged with the expanded set and the live selection.
        bindSubscriptionAsync(
            relay
                .doOnFirst {
                    if (it.isNotEmpty()) {
                        showChangeDisplayObjectsTipIfNeed()
                        showFeedbackCompareIfNeed()
                    }
                }
                .map { estateObjectList ->
                    estateObjectList.map { estateObject ->
                        estateObject.mapToPreviewUi(
                            resourceManager,
                            currencyInteractor,
                            searchFilterInteractor,
                            false
                        )
                    }
                }
                .combineNewComplexPreviewsWithExpanded(expandedNewComplexes)
                .combineEstateObjectWithSelected(
                    selectObjectsInteractor.observe(
                        searchFilterInteractor.get().getObjectType(
                            isFromSearch = isNewComplexes.value
                        )
                    )
                )
        ) { estates ->
            if (estates.isNotEmpty()) {
                // Empty output after the merges shows the empty view instead of an empty list.
                viewState.showData(estates)
            } else {
                viewState.showEmptyView()
            }
        }
    }

    /**
     * Toggles the id by whether it is already in the set and does not read `isExpanded`;
     * re-accepting the same set instance makes the pipeline recombine.
     */
    override fun onExpandListener(id: Long, isExpanded: Boolean) {
        val currentExpanded = expandedNewComplexes.value!!
        if (currentExpanded.contains(id)) currentExpanded.remove(id) else currentExpanded.add(id)
        expandedNewComplexes.accept(currentExpanded)
    }

    /**
     * Asks the paginator for the next page; called by the view as the list scrolls.
     */
    fun loadPage() = paginator.loadNewPage()

    override fun onCottageVillageClick(id: Long) {
        fragmentRouter.forward(Screens.CottageVillageScreen(id))
    }

    /**
     * The flag must be set before the interactor call so the selection emission it causes sees it;
     * removeObject then drops the item from the loaded list without a reload.
     */
    override fun onCottageSelect(id: Long, isSelect: Boolean) {
        isSelectOnThisScreen = true
        selectObjectsInteractor.removeObject(EstateListObject.CottageVillage(id))
        removeObject(id)
    }

    override fun onEstateClick(objectId: Long) {
        fragmentRouter.forward(Screens.EstateScreen(objectId))
    }

    override fun onEstateRecommendationsClick(objectId: Long, ticketId: Long) {
    }

    /**
     * Copies the object id as text, confirms with a snackbar and logs the copy event.
     */
    override fun onEstateLongClick(objectId: Long) {
        viewState.copyToClipboard(objectId.toString())
        snackBarInteractor.showSnackbarV2(SnackbarData(text = R.string.documents_successfully_copied_to_clipboard))
        AnalyticsInteractor.sendEvent(EstateAnalyticEvent.OBJECTS_VIEW_COPY_CODE)
    }

    /**
     * Same order as onCottageSelect: flag, then interactor removal, then local removal.
     */
    override fun onEstateSelect(estateId: Long, isSelect: Boolean) {
        isSelectOnThisScreen = true
        selectObjectsInteractor.removeObject(EstateListObject.Estate(estateId))
        removeObject(estateId)
    }

    override fun onNewComplexClick(newComplexId: Long) {
        fragmentRouter.forward(Screens.NewComplexScreen(newComplexId))
    }

    override fun onNewComplexLongClick(id: Long) {
    }

    /**
     * Same order as onCottageSelect, removing an EstateListObject.NewComplexes entry.
     */
    override fun onNewComplexSelect(id: Long, isSelect: Boolean) {
        isSelectOnThisScreen = true
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexes(id))
        removeObject(id)
    }

    /**
     * A cityId of 0 or less falls back to the filter's default city; for example, cityId 0 opens
     * the flats list with getDefaultCity().id.
     */
    override fun onFlatsClick(id: Long, roomsCount: Int, cityId: Long) {
        fragmentRouter.forward(
            Screens.FlatsListNewComplexScreen(
                parameters = FlatListByNewComplex(
                    id,
                    roomsCount,
                    if (cityId > 0L) cityId else searchFilterInteractor.getDefaultCity().id,
                    "",
                    false
                )
            )
        )
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * Retry from the empty-error stub reloads from the start through the paginator.
     */
    override fun onStubErrorActionClick() {
        paginator.restart()
    }

    override fun onNewHouseFlatClick(objectId: Long) {
        fragmentRouter.forward(Screens.DetailedFlatScreen(objectId))
    }

    /**
     * Same order as onCottageSelect, removing an EstateListObject.NewComplexFlat entry; gpId is
     * not used.
     */
    override fun onNewHouseFlatSelect(estateId: Long, gpId: Long, isSelect: Boolean) {
        isSelectOnThisScreen = true
        selectObjectsInteractor.removeObject(EstateListObject.NewComplexFlat(estateId))
        removeObject(estateId)
    }

    fun onPageRetryClick() {
        paginator.loadNewPage()
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Rebuilds menuItems from all items minus the fixed exclusions; && binds tighter than ||.
     * Example: NEW_HOUSES with isNewComplexes true removes SEND_SELECTION and keeps
     * CREATE_SELECTION, while a cottage-village screen removes both.
     */
    fun onSelectObjectsClick(estateClass: EstateClass, isCottageVillage: Boolean) {
        val isNewComplexScreen = estateClass == EstateClass.NEW_HOUSES
        val isCottageVillageScreen = estateClass == EstateClass.COTTAGES && isCottageVillage
        menuItems = SelectPopupItem.values()
            .filterNot { it.res == SelectPopupItem.SELECTED_OBJECTS.res }
            .filterNot { it.res == SelectPopupItem.SELECTED_NEW_FLATS.res }
            .filterNot { it.res == SelectPopupItem.SELECT_ALL.res }
            .filterNot { it.res == SelectPopupItem.SEND_RESEND.res }
            .filterNot { it.res == SelectPopupItem.SELECTED_NEW_HOUSES.res }
            .filterNot {
                (isNewComplexScreen && isNewComplexes || isCottageVillageScreen) &&
                    it.res == SelectPopupItem.SEND_SELECTION.res
            }
            .filterNot {
                (isNewComplexScreen && !isNewComplexes || isCottageVillageScreen) &&
                    it.res == SelectPopupItem.CREATE_SELECTION.res
            }
            .filterNot { it.res == SelectPopupItem.FINISH_SHOW.res }
            .filterNot { it.res == SelectPopupItem.SUBMIT_ADS.res }
            .toList()
        // Sheet items keep the menuItems order, so a clicked position maps back to the same
        // SelectPopupItem.
        val sheetItems = menuItems.map { it.toSheetItem() }
        viewState.showSelectedObjectsBottomSheet(sheetItems)
    }

    /**
     * Position indexes the list built by the last onSelectObjectsClick. SELECT_ALL only logs, and
     * items with no branch do nothing.
     */
    fun onSelectedObjectsSheetItemClick(position: Int) {
        when (menuItems[position]) {
            SelectPopupItem.CLEAR_ALL -> {
                clearSelectObjectList()
            }
            SelectPopupItem.SELECT_ALL -> {
                Timber.d("Clicked on select all")
            }
            SelectPopupItem.SEND_SELECTION, SelectPopupItem.SELECTED_NEW_FLATS -> {
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_PODBOR)
                // getCurrentObjectsType gives NewComplexFlat for any NEW_HOUSES filter, whatever
                // isNewComplexes is.
                val type = getCurrentObjectsType().toParcelable()
                fragmentRouter.forward(TicketScreens.CompilationTicketScreen(type))
            }
            SelectPopupItem.CREATE_SELECTION -> {
                // Only NEW_HOUSES together with the new-complexes flag uses the new-complex show
                // delegate; all other cases create the show from the list.
                val isNewHouseScreen =
                    searchFilterInteractor.get().`class` == EstateClass.NEW_HOUSES && isNewComplexes
                dialogRouter.forward(
                    TicketScreens.TicketSelectScreen(
                        if (isNewHouseScreen) {
                            CreateNewComplexShowDelegate
                        } else {
                            CreateFromListShowDelegate
                        }
                    )
                )
                AnalyticsInteractor.sendEvent(EstateSelectionAnalyticEvents.OBJECTS_MENU_ADD_SHOW)
            }
            else -> {
            }
        }
    }

    fun onRefresh() {
        paginator.refresh()
    }

    /**
     * Uses replace instead of forward when opening the comparison screen.
     */
    fun onCompareClick() {
        AnalyticsInteractor.sendEvent(CompareAnalyticEvents.OBJECTS_SELECT_LIST_OPEN_COMPARE)
        fragmentRouter.replace(Screens.CompareObjectsScreen)
    }

    /**
     * andThen starts the feedback send only after the tracking call completes, and the thank-you
     * snackbar is shown only when both finish.
     */
    fun onCompareFeedbackReceived(feedbackResult: FeedbackResult) {
        screenActionInteractor
            .trackAction(ScreenType.Compare, CompareActionType.SEND_FEEDBACK)
            .andThen(
                feedbackInteractor.send(
                    type = FeedbackType.Compare,
                    rating = feedbackResult.rating,
                    comment = feedbackResult.comment
                )
            ).bindSubscriptionAsync({
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        text = R.string.shared_thank_for_rating
                    )
                )
            })
    }

    /**
     * Records only that the compare feedback was skipped; no feedback is sent.
     */
    fun onFeedbackSkipped() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                ScreenType.Compare,
                CompareActionType.SKIP_FEEDBACK
            )
        )
    }

    /**
     * Removes the first loaded object with this id; if none matches, the same contents are emitted
     * again.
     */
    private fun removeObject(id: Long) {
        val objects = relay.value.toMutableList()
        val selected = relay.value.find { it.id == id }
        selected?.let { objects.remove(selected) }

        relay.accept(objects)
    }

    /**
     * Type used to open the compilation ticket screen: NEW_HOUSES always maps to NewComplexFlat,
     * other classes to CottageVillage or Estate by the filter flag.
     */
    private fun getCurrentObjectsType(): ObjectType {
        val isCottageVillage = searchFilterInteractor.get().isCottageVillage
        return when (searchFilterInteractor.get().`class`) {
            EstateClass.NEW_HOUSES -> ObjectType.NewComplexFlat()
            else -> if (isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
        }
    }

    /**
     * Uses the same type mapping as initialListIds; clearing emits a selection change with the
     * flag unset, so the list restarts and the header is hidden.
     */
    private fun clearSelectObjectList() {
        val filter = searchFilterInteractor.get()
        val type = when (filter.`class`) {
            EstateClass.NEW_HOUSES -> if (isNewComplexes) ObjectType.NewComplexes() else ObjectType.NewComplexFlat()
            EstateClass.COTTAGE_VILLAGE -> ObjectType.CottageVillage()
            else -> if (filter.isCottageVillage) ObjectType.CottageVillage() else ObjectType.Estate()
        }
        selectObjectsInteractor.clearByObjectType(type)
    }

    /**
     * Skipped on NEW_HOUSES filters; otherwise the tip is shown only when the tips interactor says
     * it is needed.
     */
    private fun showChangeDisplayObjectsTipIfNeed() {
        if (searchFilterInteractor.get().`class` == EstateClass.NEW_HOUSES) {
            return
        }
        bindSubscriptionAsync(
            tipsInteractor.needShowTip(TipType.ChangeDisplayObjects)
        ) { needShow ->
            if (needShow) {
                viewState.showChangeDisplayObjectsTip()
            }
        }
    }

    /**
     * Skipped on NEW_HOUSES filters; the answer is delayed 500 ms on the io scheduler before the
     * feedback sheet may open.
     */
    private fun showFeedbackCompareIfNeed() {
        if (searchFilterInteractor.get().`class` == EstateClass.NEW_HOUSES) {
            return
        }
        bindSubscriptionAsync(
            feedbackInteractor
                .needShowFeedback(FeedbackType.Compare)
                .delay(500, TimeUnit.MILLISECONDS, schedulers.io())
        ) { needShow ->
            if (needShow) {
                viewState.showFeedbackSheetCompare()
            }
        }
    }
}
