/*
 * Drives a paged list of shows for either a ticket or an estate object, chosen once from the
 * injected type string, with a delegate per case that fetches pages and counts and holds the
 * current status and select mode. A load zips the show counts with whether the related ticket is
 * open, which picks the NEW or OLD tab and restarts the PaginatorV2. The paginator's callbacks
 * push Loading, Error and Data into stateRelay, which is combined with the selected ids before
 * rendering. Search text, tab, selected ids and state live in BehaviorRelays, so subscribers
 * always get the latest value. Actions open screens or dialogs and wait on numbered result keys,
 * most successes broadcast the refresh key that reloads everything, and every key the presenter
 * listens on is unregistered in onDestroy.
 */
package com.mirarel.featureshalfold.shows.showsbyid

import io.reactivex.functions.BiFunction
import androidx.annotation.VisibleForTesting
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.calendar.edit.EditShowEvent
import com.core.models.data.ticket.Status
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters.addResultListener
import com.core.stuffs.resultlisteners.ResultBroadcasters.removeResultListener
import com.core.stuffs.resultlisteners.ResultBroadcasters.sendResult
import com.core.stuffs.resultlisteners.ResultBroadcasters.setResultListener
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment.Arguments
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.shows.list.uimodels.ShowItemPreviewUi
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.objects.estate.EstateInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument.ShowByEventId
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_SUCCESS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_OPEN_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_SHOWS_ADD
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_SHOWS_FILTER
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_SHOWS_OPEN_SHOW
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.OBJECT_SHOWS_SEARCH
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.SHOWS_ADD_OBJECT
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_OPEN_HISTORY_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_OPEN_PLAN_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_OPEN_SHOWS
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_SHOWS_ADD
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_SHOWS_CREATE_AN
import com.mirarel.business.analytics.show.ShowAnalyticsEvent.TICKET_SHOWS_CREATE_JK
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.ShowsCounts
import com.mirarel.di.ShowsById
import com.mirarel.di.ShowsByIdType
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.featuresold.shows.detailedshows.ShowType
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState.Data
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState.Empty
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState.Error
import com.mirarel.featuresold.shows.showsbyid.ShowsByIdState.Loading
import com.mirarel.featuresold.shows.showsbyid.combineWithSelected
import com.mirarel.navigation.Screens.CreateAgencyShowByObjectScreen
import com.mirarel.navigation.Screens.CreateAgencyShowScreen
import com.mirarel.navigation.Screens.CreateNewComplexShowScreen
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.mirarel.navigation.Screens.ShowDetailScreen
import com.mirarel.network.showsold.ShowByTicketDelegate
import com.mirarel.network.showsold.ShowsByIdListPresenterDelegate
import com.mirarel.network.showsold.ShowsByObjectIdDelegate
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * MVP presenter for the shows list. It also receives placeholder stub button taps and show card
 * events, and it reads `id` and `showsById` once into targetId and showsBy.
 */
@InjectViewState
class ShowsByIdPresenter @Inject constructor(
    override val schedulers: SchedulersProvider,
    @ShowsById id: PrimitiveWrapper<Long>,
    @ShowsByIdType showsById: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val ticketInteractor: TicketInteractor,
    private val estateInteractor: EstateInteractor,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val calendarInteractor: CalendarInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val resourceManager: ResourceManager,
    private val showsInteractor: ShowsInteractor
) : RxMvpPresenter<ShowsByIdView>(), PlaceholderView.Listener, ShowsCardDelegate.Listener {
    companion object

    /**
     * True while the user picks shows for bulk actions. updateContent copies it into
     * presenterDelegate.isSelectMode, and a successful completeShows resets it.
     */
    private var isSelectMode: Boolean = false
    /**
     * Whether the related ticket has status OPEN, refreshed on each loadData. It stays true until
     * the first answer arrives, and any failure to fetch the ticket turns it false.
     */
    private var isTicketActive: Boolean = true
    /**
     * Set once the user toggles a selection and cleared when select mode changes or completeShows
     * succeeds. While it is set, Data renders carry withDiff and skip the container button
     * visibility update.
     */
    private var withDiff: Boolean = false

    /**
     * Current search text. observeSearch skips its initial empty value, and every page request
     * reads its latest value.
     */
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * Current tab, NEW or OLD. It changes only in onStatusSelected, which keeps the delegate's
     * showsStatus in step with it.
     */
    private val selectedStatus = BehaviorRelay.createDefault(ShowsQualifier.NEW)

    /**
     * Counts from the previous successful loadData, (0, 0) before the first one. loadData compares
     * against it to choose a tab, and setOnSelectorClick shows its numbers.
     */
    private var showsCounts = ShowsCounts(0, 0)
    private val targetId: Long = id.value
    /**
     * ShowsBy.valueOf throws IllegalArgumentException unless the injected string exactly matches
     * an enum constant name.
     */
    private val showsBy: ShowsBy = ShowsBy.valueOf(showsById.value)
    /**
     * Ids of shows picked in select mode. onSelectShowClick changes this same mutable set in place
     * and re-emits it, while clearing emits a new empty set.
     */
    private val selectedShowsRelay: BehaviorRelay<MutableSet<Long>> = BehaviorRelay.createDefault(mutableSetOf())
    /**
     * Latest screen state, starting at Loading. It is fed by the paginator callbacks, loadData and
     * tab changes.
     */
    private val stateRelay: BehaviorRelay<ShowsByIdState> = BehaviorRelay.createDefault(Loading)

    /**
     * Read from the profile cache on every access; the delegate gets the value as it was at
     * construction.
     */
    private val userId: Long
        get() = profileInteractor.getFromCache().id

    private val isCustomerShows: Boolean get() = showsBy == ShowsBy.TICKET

    /**
     * Bulk actions for the sheet, all ShowsActionItem values in declaration order.
     * onPopupItemClick indexes this same list with the sheet position, so the order must match
     * what onSelectShowsClick built.
     */
    private var menuItems: List<ShowsActionItem> = ShowsActionItem.values().toList()

    /**
     * Chosen once by showsBy. It relies on selectedStatus and targetId being initialised above, so
     * both variants start with NEW, and later tab and select-mode changes reach the delegate
     * through property writes.
     */
    private val presenterDelegate: ShowsByIdListPresenterDelegate = when (showsBy) {
        ShowsBy.TICKET -> ShowByTicketDelegate(schedulers, resourceManager, selectedStatus.value, targetId,
            userId = userId, showsInteractor = showsInteractor)
        ShowsBy.OBJECT -> ShowsByObjectIdDelegate(schedulers, resourceManager, selectedStatus.value, targetId,
            userId = userId, showsInteractor = showsInteractor)
    }

    /**
     * Requests a page number from the delegate together with the current query. Full-screen states
     * (empty progress, empty error, data) go through stateRelay, while the page loader and page
     * error go straight to the view.
     */
    private val paginator = PaginatorV2<ShowItemPreviewUi>(
        { presenterDelegate.requestPage(it, queryRelay.value) },
        object : PaginatorV2.EmptyViewController<ShowItemPreviewUi> {
            override fun showEmptyProgress() {
                stateRelay.accept(Loading)
            }

            override fun showEmptyError(error: Throwable) {
                stateRelay.accept(Error(error))
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoader()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError()
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoader()
            }

            override fun showData(data: List<ShowItemPreviewUi>) {
                // Data is tagged with the current tab and withDiff; the combined subscription
                // copies withDiff again when it renders.
                stateRelay.accept(Data(data, selectedStatus.value, withDiff))
            }

            // Rendered directly, not through stateRelay, so stateRelay keeps its previous value.
            // The container buttons show only while the ticket is open.
            override fun showEmptyView() {
                viewState.render(Empty(isTicketActive))
                viewState.changeContainerButtonsVisibility(isTicketActive)
            }
        }
    )

    /**
     * Sends the opening analytics event for the list type, wires the result listener and both
     * subscriptions, then starts the first load and the search stream.
     */
    init {
        when (showsBy) {
            ShowsBy.TICKET -> TICKET_OPEN_SHOWS
            ShowsBy.OBJECT -> OBJECT_OPEN_SHOWS
        }.sendToAnalytic()

        // Reload on a list refresh request
        addResultListener(1610112023) {
            // A true payload is also answered by broadcasting false on 1611112023; any other
            // payload only reloads.
            if (it == true) {
                sendResult(1611112023, false)
            }
            loadData()
        }

        // Renders every state together with the selected ids. For Data, the button mode is
        // refreshed first.
        stateRelay.combineWithSelected(selectedShowsRelay).bindSubscriptionAsync(
            onNext = {
                when (it) {
                    is Data -> {
                        changeButtonMode()
                        // Buttons show when the ticket is open, or when it is closed but the NEW
                        // tab is selected. For example, a closed ticket on OLD hides them.
                        if (!withDiff) {
                            viewState.changeContainerButtonsVisibility(
                                (isTicketActive || !isTicketActive && selectedStatus.value == ShowsQualifier.NEW)
                            )
                        }
                        viewState.render(it.copy(withDiff = withDiff))
                    }
                    else -> viewState.render(it)
                }
            }
        )

        // The selection bar shows only when at least one show is picked, and its text uses the
        // quantity string for the set size, e.g. 3 for three ids.
        selectedShowsRelay.bindSubscriptionAsync(onNext = {
            viewState.changeVisibilitySelectShows(it.isNotEmpty())

            val selectText = resourceManager.getString(R.string.shared_selected_x_shows, it.size)

            viewState.setSelectedShowsText(selectText)
        })

        loadData()

        observeSearch()
    }

    /**
     * Runs on init, on the stub retry button and on each refresh broadcast.
     */
    private fun loadData() {
        // Emits true only for an OPEN ticket. An object finds its ticket through the estate's
        // ticketId, and any error becomes false, so this branch never fails the zip.
        val ticketSingle = if (isCustomerShows) {
            ticketInteractor.getById(targetId)
        } else {
            // An estate without a ticket ends in an error, which is read as an inactive ticket
            estateInteractor.getById(targetId)
                .flatMap { estate -> estate.ticketId?.let { ticketInteractor.getById(it) } }
        }.map { ticket ->
            ticket.status == Status.OPEN
        }.onErrorReturn { false }

        // Counts and ticket state are awaited together, and Loading is pushed on subscribe. Only a
        // failure of getCount can reach onError, since ticketSingle recovers from its own errors.
        presenterDelegate.getCount(targetId).zipWith(ticketSingle, BiFunction<ShowsCounts, Boolean, Pair<ShowsCounts, Boolean>> { counts, isActive -> counts to isActive })
            .bindSubscriptionAsync(
                onSuccess = { (counts, isActive) ->
                    isTicketActive = isActive
                    if (!(counts.futureCount > 0 && selectedStatus.value == ShowsQualifier.NEW)) {
                        // NEW stays when there are future shows and NEW is already selected.
                        // Otherwise NEW is chosen only if the previous load had no future shows
                        // and this one has some; any other case gives OLD. showsCounts still holds
                        // the previous load here, because it is updated after this choice. For
                        // example: previous 0 and now 2 future while OLD is selected gives NEW;
                        // previous 3 and now 2 on OLD stays OLD; 0 future gives OLD.
                        if (showsCounts.futureCount == 0 && counts.futureCount > 0) {
                            onStatusSelected(ShowsQualifier.NEW)
                        } else {
                            onStatusSelected(ShowsQualifier.OLD)
                        }
                    } else {
                        onStatusSelected(ShowsQualifier.NEW)
                    }
                    viewState.setSelectMode(isSelectMode)
                    showsCounts = counts
                    changeButtonMode()
                },
                onError = {
                    stateRelay.accept(Error(it))
                },
                onSubscribe = {
                    stateRelay.accept(Loading)
                }
            )
    }

    /**
     * Toggles the id in the shared set and re-emits the same instance, so the render and selection
     * bar both refresh. It also clears any alert and sets withDiff.
     */
    override fun onSelectShowClick(eventInfoId: Long) {
        withDiff = true
        viewState.fillAlert(AlertUi.Empty)
        val selected = selectedShowsRelay.value!!
        if (selected.contains(eventInfoId)) {
            selected.remove(eventInfoId)
        } else {
            selected.add(eventInfoId)
        }
        selectedShowsRelay.accept(selected)
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    /**
     * A ticket list opens the detail by the show's id. An object list passes targetId instead,
     * along with the event id and the list type.
     */
    override fun onCardClick(showId: Long, eventId: Long) {
        if (!isCustomerShows) {
            OBJECT_SHOWS_OPEN_SHOW.sendToAnalytic()
        }
        fragmentRouter.forward(
            ShowDetailScreen(
                if (isCustomerShows) {
                    showId
                } else {
                    targetId
                },
                eventId,
                isCustomerShows
            )
        )
    }

    /**
     * Opens the date picker at the existing show date or now, with now also passed as the second
     * date. The picked Date arrives on result key 1138 and leads to the time picker.
     */
    override fun onDateClick(eventId: Long, ticketId: Long, showDate: Date?) {
        val selectedDate = showDate ?: Date()
        viewState.showDatePicker(selectedDate, Date())
        setResultListener(1138) {
            // require throws IllegalArgumentException when the result is not a Date.
            require(it is Date)
            openTimeSelect(eventId, ticketId, showDate, it)
        }
    }

    /**
     * Looks up the event by id and opens a finish screen for it; nothing opens when the event is
     * missing or has no eventInfoId. The success listener is registered right away, before the
     * lookup answers.
     */
    override fun onFinishShowClick(showId: Long, isCancel: Boolean) {
        showsInteractor.getByEventId(showId).map { it.events.firstOrNull { it.eventId == showId } }
            .bindSubscriptionAsync(
                onSuccess = { event ->
                    event?.takeIf { it.eventInfoId != null }?.let { eventKnown ->
                        val type = eventKnown.type
                        // isObject holds only for object entity types outside ticket lists; the
                        // criteria is CANCEL for a cancel and DONE otherwise.
                        val args = FinishShowArguments(
                            showInfoArgument = ShowByEventId(
                                eventKnown.eventInfoId.orZero(),
                                eventKnown.ticketId.orZero()
                            ),
                            isObject = EntityType.getObjectTypesKeys().contains(type?.key) && !isCustomerShows,
                            criteriaType = if (isCancel) {
                                CriteriaType.CANCEL
                            } else {
                                CriteriaType.DONE
                            },
                            isShowFromBuyer = isCustomerShows,
                            entityType = type?.key ?: "",
                            isFromList = true
                        )
                        // Only NEWHOUSES uses FinishShowScreen; every other type, including an
                        // unknown one, gets the by-object variant.
                        val screen = if (type == EntityType.NEWHOUSES) {
                            FinishShowScreen(args)
                        } else {
                            FinishShowByObjectScreen(args)
                        }
                        dialogRouter.forward(screen)
                    }
                }
            )
        addShowSuccessFinishListener()
    }

    /**
     * A long press enters select mode only when the list has active shows; otherwise an info
     * snackbar is shown.
     */
    override fun onItemLongClick(hasActiveShows: Boolean) {
        if (hasActiveShows) {
            onSelectStateClick()
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(text = R.string.shows_actions_only_available_open, iconStyle = SnackbarIconStyle.Info)
            )
        }
    }

    /**
     * Unregisters every result key this presenter listens on, including the self-removing creation
     * keys in case they never fired.
     */
    override fun onDestroy() {
        super.onDestroy()
        removeResultListener(1337)
        removeResultListener(23041995)
        removeResultListener(13579)
        removeResultListener(1610112023)
        removeResultListener(1708)
        removeResultListener(1138)
        removeResultListener(1116)
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * Asks the paginator for the next page, using the current query and tab.
     */
    fun loadPage() {
        paginator.loadNewPage()
    }

    /**
     * Only feeds the relay; the reload happens after the debounce and the length filter in
     * observeSearch.
     */
    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    /**
     * The index comes from the selector sheet and is mapped by ShowsQualifier.getById, with an
     * unknown index falling back to NEW. Ticket lists log a plan or history event, while object
     * lists always log a filter event.
     */
    fun changeQualifier(index: Int) {
        if (showsBy == ShowsBy.TICKET) {
            when (ShowsQualifier.getById(index)) {
                ShowsQualifier.NEW -> TICKET_OPEN_PLAN_SHOWS.sendToAnalytic()
                ShowsQualifier.OLD -> TICKET_OPEN_HISTORY_SHOWS.sendToAnalytic()
                else -> {
                    // ignored
                }
            }
        } else {
            OBJECT_SHOWS_FILTER.sendToAnalytic()
        }
        // Loading is pushed before the restart, so the old list is replaced at once.
        stateRelay.accept(Loading)
        onStatusSelected((ShowsQualifier.getById(index) ?: ShowsQualifier.NEW))
    }

    /**
     * Ticket lists first ask which kind of show to create, and the answer comes back through
     * onTypeSelected. Object lists open object creation directly and listen once on 1337. On
     * success that listener logs, broadcasts a refresh and removes itself.
     */
    fun onScheduleShowClick() {
        when (showsBy) {
            ShowsBy.TICKET -> {
                TICKET_SHOWS_ADD.sendToAnalytic()
                viewState.showSelectDialog()
            }
            ShowsBy.OBJECT -> {
                OBJECT_SHOWS_ADD.sendToAnalytic()
                setResultListener(1337) {
                    OBJECTS_SHOW_CREATE_SUCCESS.sendToAnalytic()
                    sendResult(1610112023, true)
                    removeResultListener(1337)
                }
                dialogRouter.forward(CreateAgencyShowByObjectScreen(targetId))
            }
            else -> {}
        }
    }

    /**
     * Leaves select mode and drops the selection; updateContent restarts on the NEW tab.
     */
    fun onScheduleStateClick() {
        isSelectMode = false
        updateContent()
        selectedShowsRelay.accept(mutableSetOf())
    }

    /**
     * Enters select mode and keeps any existing selection.
     */
    fun onSelectStateClick() {
        isSelectMode = true
        updateContent()
    }

    /**
     * Builds the sheet from menuItems in order, so a tapped position maps back through menuItems.
     */
    fun onSelectShowsClick() {
        viewState.showSelectedShowsBottomSheet(ArrayList(menuItems.map { it.toSheetItem() }))
    }

    fun onPopupItemClick(position: Int) {
        // Both completion choices first ask for confirmation in a dialog and run completeShows
        // only from its finish button. CLEAR_ALL empties the selection at once, without asking.
        when (menuItems[position]) {
            ShowsActionItem.CLOSE -> {
                showDialog(
                    message = R.string.shows_do_really_want_close_selected_shows,
                    finishBtnRes = R.string.shows_close,
                    closeBtnRes = R.string.grid_back
                ) {
                    completeShows(CriteriaType.CANCEL)
                }
            }
            ShowsActionItem.CANCEL -> {
                showDialog(
                    message = R.string.shows_do_really_want_finish_selected_shows,
                    finishBtnRes = R.string.shared_cancel_shows,
                    closeBtnRes = R.string.shared_no
                ) {
                    completeShows(CriteriaType.DONE)
                }
            }
            ShowsActionItem.CLEAR_ALL -> {
                selectedShowsRelay.accept(mutableSetOf())
            }
            else -> {}
        }
    }

    /**
     * Handles the answer from the type dialog opened by onScheduleShowClick. OBJECT only shows a
     * message, while the other two types open creation screens.
     */
    fun onTypeSelected(showType: ShowType) {
        when (showType) {
            ShowType.OBJECT -> showObjectDialogScreen()
            ShowType.NEWHOUSE -> goToNewhouseScreen()
            ShowType.OTHER_AGENCY -> goToOtherAgencyScreen()
            else -> {}
        }
    }

    /**
     * A tab with zero shows is passed as disabled by its ordinal. For example, future 3 and past 0
     * give items counted 3 and 0 and disabledFields holding only OLD.ordinal. The current tab's
     * ordinal marks the selection.
     */
    fun setOnSelectorClick() {
        val disabledFields = arrayListOf<Int>()
        val items = listOf(
            ShowsQualifier.NEW to showsCounts.futureCount,
            ShowsQualifier.OLD to showsCounts.pastCount
        ).map { (showsStatus, count) ->
            if (count == 0) {
                disabledFields.add(showsStatus.ordinal)
            }
            SheetSelectorParamsItem(text = resourceManager.getString(showsStatus.stringRes), count = count)
        }
        viewState.showSelector(items, selectedStatus.value.ordinal, disabledFields)
    }

    fun onSearchClick() {
        OBJECT_SHOWS_SEARCH.sendToAnalytic()
    }

    /**
     * Used when select mode flips. It shows Loading, clears withDiff, passes the mode to the
     * delegate and always restarts on the NEW tab.
     */
    private fun updateContent() {
        stateRelay.accept(Loading)
        withDiff = false
        presenterDelegate.isSelectMode = isSelectMode
        onStatusSelected(ShowsQualifier.NEW)
        viewState.setSelectMode(isSelectMode)
    }

    /**
     * Select mode always gives BACK. Otherwise a closed ticket allows selection only on NEW and
     * nothing on OLD, and an open ticket gives SELECTION_AND_CREATE on NEW and CREATE on OLD.
     */
    private fun changeButtonMode() {
        val mode = when {
            isSelectMode -> ButtonMode.BACK
            !isTicketActive -> {
                if (selectedStatus.value == ShowsQualifier.NEW) {
                    ButtonMode.SELECTION
                } else {
                    ButtonMode.NONE
                }
            }
            else -> {
                if (selectedStatus.value == ShowsQualifier.NEW) {
                    ButtonMode.SELECTION_AND_CREATE
                } else {
                    ButtonMode.CREATE
                }
            }
        }
        viewState.changeButtonMode(mode)
    }

    /**
     * Updates the tab and delegate only on a real change, but restarts the paginator every time,
     * so reselecting the same tab still reloads.
     */
    private fun onStatusSelected(status: ShowsQualifier) {
        if (status != selectedStatus.value) {
            selectedStatus.accept(status)
            presenterDelegate.showsStatus = status
        }
        paginator.restart()
    }

    /**
     * Skips the initial empty value, ignores repeats and waits SEARCH_DELAY ms after typing stops.
     * It then restarts only for an empty query or one longer than MIN_QUERY_STRING_LENGTH. For
     * example, "ab" is dropped, while "abc" or clearing to "" reloads.
     */
    private fun observeSearch() {
        queryRelay
            .skip(1)
            .distinctUntilChanged()
            .debounce(SEARCH_DELAY, TimeUnit.MILLISECONDS)
            .filter { it.isEmpty() || it.length > MIN_QUERY_STRING_LENGTH }
            .bindSubscriptionAsync(
                onNext = {
                    paginator.restart()
                }
            )
    }

    /**
     * Logs the event and shows a non-cancelable message dialog; no creation screen opens.
     */
    private fun showObjectDialogScreen() {
        SHOWS_ADD_OBJECT.sendToAnalytic()
        dialogRouter.showDialog(
            Arguments(
                titleRes = R.string.shows_creation,
                messageRes = R.string.shows_create_by_customer,
                finishBtnRes = R.string.shared_understandably,
                cancelable = false
            )
        )
    }

    /**
     * Each creation listener fires once, logs, broadcasts a refresh and removes itself, so every
     * new creation registers it again.
     */
    private fun goToNewhouseScreen() {
        setResultListener(13579) {
            TICKET_SHOWS_CREATE_JK.sendToAnalytic()
            sendResult(1610112023, true)
            removeResultListener(13579)
        }
        dialogRouter.forward(CreateNewComplexShowScreen(targetId, isCustomerShows))
    }

    private fun goToOtherAgencyScreen() {
        setResultListener(23041995) {
            TICKET_SHOWS_CREATE_AN.sendToAnalytic()
            sendResult(1610112023, true)
            removeResultListener(23041995)
        }
        dialogRouter.forward(CreateAgencyShowScreen(targetId, isCustomerShows))
    }

    /**
     * Sends a snapshot list of the selected ids with the list type and criteria. On success it
     * leaves select mode, shows a snackbar, broadcasts a refresh and clears the selection. The
     * error alert's retry reruns it with the same criteria and the selection current at that
     * moment.
     */
    @VisibleForTesting
    internal fun completeShows(statusType: CriteriaType) {
        val selectedShows = selectedShowsRelay.value.toList()

        showsInteractor.completeShows(selectedShows, isCustomerShows, statusType).bindSubscriptionAsync(
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                isSelectMode = false
                withDiff = false
                presenterDelegate.isSelectMode = isSelectMode
                val messageRes = when (statusType) {
                    // DONE reports finished shows; any other criteria reports canceled ones.
                    CriteriaType.DONE -> R.string.shared_shows_finished
                    else -> R.string.shared_shows_canceled
                }
                snackBarInteractor.showSnackbarV2(SnackbarData(text = messageRes))
                sendResult(1610112023, true)
                selectedShowsRelay.accept(mutableSetOf())
            },
            onError = { error ->
                loaderOverlayInteractor.finishLoading()
                showError(error) {
                    completeShows(statusType)
                }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Reacts only to Int payloads: it broadcasts a refresh and picks the snackbar text by
     * comparing the payload with CriteriaType.CANCEL.id. Unlike the creation listeners, it does
     * not remove itself.
     */
    private fun addShowSuccessFinishListener() {
        setResultListener(1708) {
            if (it is Int) {
                sendResult(1610112023, true)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(text = if (it == CriteriaType.CANCEL.id) R.string.shows_canceled else R.string.shows_finish_success)
                )
            }
        }
    }

    /**
     * Prefills the time picker from the existing show time, or from the picked date when there was
     * none; for example, a show at 14:30 opens at 14:30. The Time on key 1116 is written into the
     * picked date in place before saving.
     */
    private fun openTimeSelect(eventId: Long, ticketId: Long, showDate: Date?, date: Date) {
        val hour = (showDate ?: date).hours
        val minute = (showDate ?: date).minutes
        viewState.showTimePicker(Time(hour, minute))
        setResultListener(1116) {
            if (it is Time) {
                date.hours = it.hour
                date.minutes = it.minute
                editShowDate(eventId, ticketId, showDate, date)
            }
        }
    }

    /**
     * Saves the start time with an end EDIT_EVENT_DEFAULT_INTERVAL_MIN minutes later through
     * plusMinutesClamped, e.g. 10:15 gives 11:15. The snackbar says whether a date was set or
     * changed, and a retry reuses the same arguments.
     */
    @VisibleForTesting
    internal fun editShowDate(eventId: Long, ticketId: Long, showDate: Date?, date: Date) {
        calendarInteractor.editShowEvent(
            EditShowEvent(
                timeStart = Time.extractTime(date),
                timeEnd = Time.extractTime(date).plusMinutesClamped(EDIT_EVENT_DEFAULT_INTERVAL_MIN),
                date = date,
                entityId = eventId,
                ticketId = ticketId
            )
        ).bindSubscriptionAsync(
            onComplete = {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(text = if (showDate == null) R.string.shared_date_set else R.string.shared_date_changed)
                )
                sendResult(1610112023, true)
            },
            onError = {
                loaderOverlayInteractor.finishLoading()
                showError(it) {
                    editShowDate(eventId, ticketId, showDate, date)
                }
            },
            onSubscribe = {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    /**
     * Chooses a network, server or generic alert. Each one gets the retry action and a dismiss
     * action that clears the alert.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        viewState.fillAlert(
            if (error.isNetworkError()) {
                AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
            } else if (error.isServerError()) {
                AlertUi.ServiceError(listener, { viewState.fillAlert(AlertUi.Empty) })
            } else {
                AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
            }
        )
    }

    /**
     * Shows a confirmation dialog whose finish button runs the given action; the close button only
     * carries its label.
     */
    private fun showDialog(
        message: Int,
        finishBtnRes: Int,
        closeBtnRes: Int,
        listener: () -> Unit
    ) {
        dialogRouter.showDialog(
            Arguments(
                messageRes = message,
                finishBtnRes = finishBtnRes,
                closeBtnRes = closeBtnRes,
                finishListener = ResultListener { listener() }
            )
        )
    }
}
/**
 * Debounce time for search input, in milliseconds.
 */
private const val SEARCH_DELAY: Long = 200
/**
 * A non-empty query must be longer than this, so at least 3 characters, to trigger a reload.
 */
private const val MIN_QUERY_STRING_LENGTH: Int = 2
/**
 * Minutes from start to end for an edited show.
 */
private const val EDIT_EVENT_DEFAULT_INTERVAL_MIN: Int = 60
