/*
 * Drives a paged list of shows for one target id, which is a ticket or an object depending on
 * showsBy, with a matching list delegate building each page request from the current status and
 * search query. Whole-list states go through stateRelay, are combined with the set of selected
 * show ids and rendered, while the paginator sends page progress and errors straight to viewState.
 * loadData fetches the counts and whether the related ticket is open, then picks the NEW or OLD
 * tab and restarts paging. Creating, finishing, rescheduling and bulk-completing shows each end by
 * sending the reload result, which runs loadData again.
 */
package com.mirarel.featuresold.shows.showsbyid

import com.talmetec.sendToAnalytic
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
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.resultlisteners.ResultListener
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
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
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.business.ticket.TicketInteractor
import com.quararo.ticketsries.navigation.ShowsBy
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.data.shows.domain.ShowsCounts
import com.mirarel.di.ShowsById
import com.mirarel.di.ShowsByIdType
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.featuresold.shows.detailedshows.ShowType
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.navigation.Screens
import com.mirarel.network.showsold.ShowByTicketDelegate
import com.mirarel.network.showsold.ShowsByIdListPresenterDelegate
import com.mirarel.network.showsold.ShowsByObjectIdDelegate

import io.reactivex.functions.BiFunction

import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The two PrimitiveWrapper parameters are told apart only by their qualifier annotations, which
 * the factory matches by name.
 */
class ShowsByIdPresenter(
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
    private val showsInteractor: ShowsInteractor,
) : RxMvpPresenter<ShowsByIdView>(), PlaceholderView.Listener, ShowsCardDelegate.Listener {

    private val targetId = id.value
    /**
     * Enum valueOf throws IllegalArgumentException when the wrapped string is not exactly the name
     * of a ShowsBy constant, so construction fails on any other value.
     */
    private val showsBy = ShowsBy.valueOf(showsById.value)

    /**
     * Starts empty so the first page request sends an empty query; observeSearch skips this
     * initial value so it does not restart paging a second time.
     */
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * The delegate reads this value once at construction; later changes reach it only through
     * onStatusSelected.
     */
    private val selectedStatus = BehaviorRelay.createDefault(ShowsQualifier.NEW)
    /**
     * Holds the counts from the previous loadData, so the next load can tell whether future shows
     * have newly appeared.
     */
    private var showsCounts = ShowsCounts(0, 0)
    /**
     * Assumed true until loadData reports whether the ticket is open; it decides the button mode
     * and container button visibility.
     */
    private var isTicketActive = true

    /**
     * The same mutable set is changed in place and re-emitted, so subscribers receive one shared
     * instance.
     */
    private val selectedShowsRelay = BehaviorRelay.createDefault<MutableSet<Long>>(mutableSetOf())
    private val stateRelay = BehaviorRelay.createDefault<ShowsByIdState>(ShowsByIdState.Loading)

    private var isSelectMode = false
    /**
     * Set to true by a selection toggle and reset by updateContent and completeShows; while true,
     * Data renders skip recomputing container button visibility.
     */
    private var withDiff = false

    /**
     * onPopupItemClick indexes this list by sheet position, so the sheet in onSelectShowsClick
     * must be built from the same list in the same order.
     */
    private var menuItems: List<ShowsActionItem> = ShowsActionItem.values().toList()

    /**
     * The delegate is chosen once; both kinds get the initial status, targetId and the user id
     * read from the cached profile at construction.
     */
    private val presenterDelegate: ShowsByIdListPresenterDelegate = when (showsBy) {
        ShowsBy.TICKET -> ShowByTicketDelegate(schedulers, resourceManager, selectedStatus.value, targetId, userId = userId, showsInteractor = showsInteractor)
        ShowsBy.OBJECT -> ShowsByObjectIdDelegate(schedulers, resourceManager, selectedStatus.value, targetId, userId = userId, showsInteractor = showsInteractor)
    }

    /**
     * Each page request reads queryRelay at request time, so a restart after a query change
     * fetches with the new text.
     */
    private val paginator = PaginatorV2<ShowItemPreviewUi>(
        requestFactory = { page -> presenterDelegate.requestPage(page, queryRelay.value) },
        viewController = object : PaginatorV2.EmptyViewController<ShowItemPreviewUi> {
            // Full-list states go through stateRelay so they are combined with the selection
            // before rendering.
            override fun showEmptyProgress() {
                stateRelay.accept(ShowsByIdState.Loading)
            }

            override fun showEmptyError(error: Throwable) {
                stateRelay.accept(ShowsByIdState.Error(error))
            }

            // Page-level progress and errors bypass stateRelay and go to viewState directly.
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

            // The current tab and withDiff are captured when the page data arrives.
            override fun showData(data: List<ShowItemPreviewUi>) {
                stateRelay.accept(ShowsByIdState.Data(data, selectedStatus.value, withDiff))
            }

            // Renders directly rather than through stateRelay, so stateRelay keeps its previous
            // value and the combined subscription does not see the empty state.
            override fun showEmptyView() {
                viewState.render(ShowsByIdState.Empty(isTicketActive))
                viewState.changeContainerButtonsVisibility(isTicketActive)
            }
        }
    )

    /**
     * Both subscriptions are bound before the first loadData so its Loading and Data states reach
     * the view.
     */
    init {
        when (showsBy) {
            ShowsBy.TICKET -> ShowAnalyticsEvent.TICKET_OPEN_SHOWS
            ShowsBy.OBJECT -> ShowAnalyticsEvent.OBJECT_OPEN_SHOWS
        }.sendToAnalytic()
        // Key 1610112023 asks the shows list to reload
        ResultBroadcasters.addResultListener(1610112023) { result ->
            if ((result as? Boolean) == true) {
                // A true payload is also passed on as false under 1611112023; any payload, Boolean
                // or not, triggers loadData.
                ResultBroadcasters.sendResult(1611112023, false)
            }
            loadData()
        }

        // Selection changes re-emit the current state, so a Data render is repeated whenever the
        // selected set changes.
        bindSubscriptionAsync(stateRelay.combineWithSelected(selectedShowsRelay)) { showState ->

            if (showState is ShowsByIdState.Data) {
                changeButtonMode()
                if (!withDiff)
                    // Simplifies to isTicketActive or the NEW tab being selected; for example, a
                    // closed ticket on the OLD tab hides the buttons.
                    viewState.changeContainerButtonsVisibility((isTicketActive) || (!isTicketActive && selectedStatus.value == ShowsQualifier.NEW))
                // The Data may have been built before a selection toggle set withDiff, so it is
                // copied with the current value.
                viewState.render(showState.copy(withDiff = withDiff))
            } else {
                viewState.render(showState)
            }
        }

        bindSubscriptionAsync(selectedShowsRelay) { selectedShowsSet: MutableSet<Long> ->
            viewState.changeVisibilitySelectShows(selectedShowsSet.isNotEmpty())
            // The count passed to the plural string is the size of the selected set, e.g. three
            // ids give the three-shows text.
            val title = resourceManager.getString(R.string.shared_selected_x_shows, selectedShowsSet.size)
            viewState.setSelectedShowsText(title)
        }

        loadData()
        observeSearch()
    }

    /**
     * Read from the profile cache on each access, not stored.
     */
    private val userId: Long
        get() = profileInteractor.getFromCache().id

    private val isCustomerShows: Boolean
        get() = showsBy == ShowsBy.TICKET

    private fun loadData() {
        val count = presenterDelegate.getCount(targetId)

        // For a ticket list the ticket is loaded directly; for an object list the estate is loaded
        // first and its ticketId is used. Only an OPEN status counts as active, and any failure
        // maps to false instead of failing the zip.
        val ticketStatus = (if (isCustomerShows) {
            ticketInteractor.getById(targetId)
        } else {
            estateInteractor.getById(targetId).flatMap { ticketInteractor.getById(it.ticketId!!) }
        })
            .map { it.status == Status.OPEN }
            .onErrorReturn { false }

        // Both requests must succeed (the ticket side cannot fail after onErrorReturn) before
        // counts and status are handled together.
        val zip = count.zipWith(
            ticketStatus,
            BiFunction<ShowsCounts, Boolean, Pair<ShowsCounts, Boolean>> { a, b -> a to b }
        )
        // Tab choice, traced: NEW selected with 3 future shows stays NEW; OLD selected with
        // previous future count 0 and new count 3 switches to NEW; OLD with previous 2 and new 3
        // stays OLD; any case with 0 future shows goes to OLD. showsCounts is updated only after
        // this choice so the comparison uses the old value, and subscribing pushes Loading first.
        bindSubscriptionAsync(zip, onSuccess = { (counts, ticketIsPresent) ->
            isTicketActive = ticketIsPresent
            if (counts.futureCount > 0 && selectedStatus.value == ShowsQualifier.NEW) {
                onStatusSelected(ShowsQualifier.NEW)
            } else {
                if (showsCounts.futureCount == 0 && counts.futureCount > 0) {
                    onStatusSelected(ShowsQualifier.NEW)
                } else {
                    onStatusSelected(ShowsQualifier.OLD)
                }
            }
            viewState.setSelectMode(isSelectMode)
            showsCounts = counts
            changeButtonMode()
        }, onError = { throwable -> stateRelay.accept(ShowsByIdState.Error(throwable)) }, onSubscribe = { stateRelay.accept(ShowsByIdState.Loading) })
    }

    override fun onSelectShowClick(eventInfoId: Long) {
        // Marks the change as a selection toggle so the next Data render keeps container buttons
        // as they are.
        withDiff = true
        viewState.fillAlert(AlertUi.Empty)
        // The relay was created with a default, so a value is always present.
        val selectedShows = selectedShowsRelay.value!!
        // Toggles membership: an id already selected is removed, otherwise it is added.
        if (selectedShows.contains(eventInfoId)) selectedShows.remove(eventInfoId)
        else selectedShows.add(eventInfoId)
        selectedShowsRelay.accept(selectedShows)
    }

    override fun onStubErrorActionClick() {
        loadData()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onCardClick(showId: Long, eventId: Long) {
        if (!isCustomerShows) {
            ShowAnalyticsEvent.OBJECT_SHOWS_OPEN_SHOW.sendToAnalytic()
        }
        // Ticket lists open the card's showId, object lists open the object's targetId together
        // with the event id.
        fragmentRouter.forward(Screens.ShowDetailScreen(id = if (isCustomerShows) showId else targetId, eventId = eventId, isCustomerShows = isCustomerShows))
    }

    override fun onDateClick(eventId: Long, ticketId: Long, showDate: Date?) {
        // The picker starts at the show's date, or at now when the show has no date.
        viewState.showDatePicker(showDate ?: Date(), Date())
        // Key 1138 delivers the picked date
        ResultBroadcasters.setResultListener(1138) { result ->
            require(result is Date)
            // require throws if anything other than a Date arrives under this key; each date click
            // replaces the previous listener.
            openTimeSelect(eventId, ticketId, showDate, result)
        }

    }

    override fun onFinishShowClick(showId: Long, isCancel: Boolean) {
        // Loads the show by event id and picks the event whose eventId matches, which may be null.
        bindSubscriptionAsync(
            showsInteractor.getByEventId(showId).map { show ->
                show.events.firstOrNull { it.eventId == showId }
            },
            {
                // No dialog opens when the event or its eventInfoId is missing.
                if (it?.eventInfoId != null) {
                    val type: EntityType? = it.type
                    // isObject holds only for object entity types in an object list; a missing
                    // type yields false and an empty entityType.
                    val params = FinishShowArguments(
                        showInfoArgument = ShowInfoArgument.ShowByEventId(
                            eventId = it.eventInfoId!!,
                            ticketId = it.ticketId.orZero(),
                        ),
                        isObject = type?.key in EntityType.getObjectTypesKeys() && !isCustomerShows,
                        criteriaType = if (isCancel) CriteriaType.CANCEL else CriteriaType.DONE,
                        isShowFromBuyer = isCustomerShows,
                        entityType = type?.key ?: "",
                        isFromList = true,
                    )
                    // NEWHOUSES events open FinishShowScreen; every other type, including null,
                    // opens the by-object screen.
                    val dialogScreen: DialogScreen = if (type == EntityType.NEWHOUSES) Screens.FinishShowScreen(params) else Screens.FinishShowByObjectScreen(params)
                    dialogRouter.forward(dialogScreen)
                }
            }
        )

        // The finish listener is registered right away, before the show lookup completes.
        addShowSuccessFinishListener()
    }

    /**
     * Selection mode opens only for items with active shows; otherwise a hint snackbar is shown
     * instead.
     */
    override fun onItemLongClick(hasActiveShows: Boolean) {
        if (hasActiveShows) {
            onSelectStateClick()
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    messageRes = R.string.shows_actions_only_available_open,
                    iconStyle = SnackbarIconStyle.Info
                )
            )
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        with(ResultBroadcasters) {
            // Removes every key this presenter registers, including one-shot listeners that may
            // already have removed themselves.
            removeResultListener(1337)
            removeResultListener(23041995)
            removeResultListener(13579)
            removeResultListener(1610112023)
            removeResultListener(1708)
            removeResultListener(1138)
            removeResultListener(1116)
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    fun loadPage() {
        paginator.loadNewPage()
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    /**
     * Analytics for ticket lists is sent only for NEW and OLD; an index matching no qualifier
     * falls back to NEW.
     */
    fun changeQualifier(index: Int) {
        if (showsBy == ShowsBy.TICKET) {
            val analyticsEvent = when (ShowsQualifier.getById(index)) {
                ShowsQualifier.NEW -> ShowAnalyticsEvent.TICKET_OPEN_PLAN_SHOWS
                ShowsQualifier.OLD -> ShowAnalyticsEvent.TICKET_OPEN_HISTORY_SHOWS
                else -> null
            }
            analyticsEvent?.let { it.sendToAnalytic() }
        } else {
            ShowAnalyticsEvent.OBJECT_SHOWS_FILTER.sendToAnalytic()
        }
        // Loading is pushed first so the old list is replaced while the paginator restarts.
        stateRelay.accept(ShowsByIdState.Loading)
        onStatusSelected(ShowsQualifier.getById(index) ?: ShowsQualifier.NEW)
    }

    fun onScheduleShowClick() {
        when (showsBy) {
            ShowsBy.TICKET -> {
                ShowAnalyticsEvent.TICKET_SHOWS_ADD.sendToAnalytic()
                // The chosen type comes back through onTypeSelected.
                viewState.showSelectDialog()
            }
            ShowsBy.OBJECT -> {
                ShowAnalyticsEvent.OBJECT_SHOWS_ADD.sendToAnalytic()
                // One-shot listener: it fires analytics, asks for a reload and then unregisters
                // itself.
                ResultBroadcasters.setResultListener(1337) {
                    ShowAnalyticsEvent.OBJECTS_SHOW_CREATE_SUCCESS.sendToAnalytic()
                    ResultBroadcasters.sendResult(1610112023, true)
                    ResultBroadcasters.removeResultListener(1337)
                }
                dialogRouter.forward(Screens.CreateAgencyShowByObjectScreen(objectId = targetId))
            }
        }
    }

    fun onScheduleStateClick() {
        isSelectMode = false
        updateContent()
        // Leaving selection mode drops every selected id.
        selectedShowsRelay.accept(mutableSetOf())
    }

    fun onSelectStateClick() {
        isSelectMode = true
        updateContent()
    }

    fun onSelectShowsClick() {
        viewState.showSelectedShowsBottomSheet(menuItems.map { it.toSheetItem() })
    }

    fun onPopupItemClick(position: Int) {
        // position is the row index in the sheet built from menuItems.
        when (menuItems[position]) {
            ShowsActionItem.CLOSE -> {
                showDialog(
                    R.string.shows_do_really_want_close_selected_shows,
                    R.string.grid_back,
                    R.string.shows_close
                ) { completeShows(CriteriaType.DONE) }
            }
            ShowsActionItem.CANCEL -> {
                showDialog(
                    R.string.shows_do_really_want_finish_selected_shows,
                    R.string.shared_no,
                    R.string.shared_cancel_shows
                ) { completeShows(CriteriaType.CANCEL) }
            }
            ShowsActionItem.CLEAR_ALL -> {
                // A new empty set replaces the shared one instead of clearing it in place.
                selectedShowsRelay.accept(emptySet<Long>().toMutableSet())
            }
        }
    }

    /**
     * Only these three types act; any other ShowType does nothing.
     */
    fun onTypeSelected(showType: ShowType) = when (showType) {
        ShowType.OBJECT -> showObjectDialogScreen()
        ShowType.NEWHOUSE -> goToNewhouseScreen()
        ShowType.OTHER_AGENCY -> goToOtherAgencyScreen()
        else -> Unit
    }

    fun setOnSelectorClick() {
        val disabled = mutableListOf<Int>()

        // Ordinals are used as item positions, which relies on NEW and OLD being the first two
        // constants in that order. Example: futureCount 4 and pastCount 0 disable only OLD's
        // position.
        val items = listOf(
            ShowsQualifier.NEW to showsCounts.futureCount,
            ShowsQualifier.OLD to showsCounts.pastCount
        ).map { (qualifier, count) ->
            if (count == 0) disabled += qualifier.ordinal
            SheetSelectorParamsItem(text = resourceManager.getString(qualifier.stringRes), count = count)
        }
        val selectedIndex = selectedStatus.value.ordinal

        viewState.showSelector(items, selectedIndex, disabled = disabled)
    }

    fun onSearchClick() {
        ShowAnalyticsEvent.OBJECT_SHOWS_SEARCH.sendToAnalytic()
    }

    private fun observeSearch() {
        // Skips the initial empty value, drops repeats, waits 200 ms for typing to pause, and then
        // passes only an empty query or one of three or more characters. Example: "ab" is ignored,
        // "abc" or clearing the field restarts paging.
        val queryChanges = queryRelay
            .skip(1)
            .distinctUntilChanged()
            .debounce(200L, TimeUnit.MILLISECONDS)
            .filter { it.length == 0 || it.length > 2 }
        bindSubscriptionAsync(queryChanges) {
            paginator.restart()
        }
    }

    private fun showObjectDialogScreen() {
        ShowAnalyticsEvent.SHOWS_ADD_OBJECT.sendToAnalytic()
        // For customer shows by object, only an informational dialog is shown and nothing is
        // created.
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                titleRes = R.string.shows_creation,
                contentTextRes = R.string.shows_create_by_customer,
                btnPositiveTextRes = R.string.shared_understandably,
                isCancelable = false,
            )
        )
    }

    private fun goToNewhouseScreen() {
        // One-shot listener, same pattern as object show creation.
        ResultBroadcasters.setResultListener(13579) {
            ShowAnalyticsEvent.TICKET_SHOWS_CREATE_JK.sendToAnalytic()
            ResultBroadcasters.sendResult(1610112023, true)
            ResultBroadcasters.removeResultListener(13579)
        }
        dialogRouter.forward(Screens.CreateNewComplexShowScreen(targetId, isCustomerShows))
    }

    private fun goToOtherAgencyScreen() {
        ResultBroadcasters.setResultListener(23041995) {
            ShowAnalyticsEvent.TICKET_SHOWS_CREATE_AN.sendToAnalytic()
            ResultBroadcasters.sendResult(1610112023, true)
            ResultBroadcasters.removeResultListener(23041995)
        }
        dialogRouter.forward(Screens.CreateAgencyShowScreen(ticketId = targetId))
    }

    /**
     * The delegate is updated only on a real change, but paging always restarts, so reselecting
     * the same tab still reloads.
     */
    private fun onStatusSelected(status: ShowsQualifier) {
        if (status != selectedStatus.value) {
            selectedStatus.accept(status)
            presenterDelegate.showsStatus = status
        }
        paginator.restart()
    }

    private fun addShowSuccessFinishListener() {
        // Key 1708 delivers the criteria id of a finished show
        ResultBroadcasters.setResultListener(1708) { result ->
            (result as? Int)?.let { criteriaType ->
                ResultBroadcasters.sendResult(1610112023, true)
                // The snackbar text depends on whether the delivered criteria id equals CANCEL's
                // id; any other Int counts as done.
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(messageRes = if (criteriaType == CriteriaType.CANCEL.id) R.string.shows_canceled else R.string.shows_finish_success)
                )
            }
        }
    }

    private fun openTimeSelect(eventId: Long, ticketId: Long, showDate: Date?, resultDate: Date) {
        // An existing show keeps its time as the picker's start, e.g. a show at 14:30 opens the
        // picker at 14:30 whatever date was picked; without a show date the picked date's time is
        // used.
        val hours = showDate?.hours ?: resultDate.hours
        val minutes = showDate?.minutes ?: resultDate.minutes
        viewState.showTimePicker(Time(hours, minutes))

        // Key 1116 delivers the picked time
        ResultBroadcasters.setResultListener(1116) { result ->
            (result as? Time)?.let { time ->
                resultDate.hours = time.hour
                // The picked time is written into the picked Date object itself, which is then
                // sent as both the date and the start time.
                resultDate.minutes = time.minute
                editShowDate(eventId, ticketId, showDate, resultDate)
            }
        }
    }

    private fun editShowDate(eventId: Long, ticketId: Long, showDate: Date?, resultDate: Date) {
        // The end time is the start plus 60 minutes through plusMinutesClamped.
        val singleCall = calendarInteractor.editShowEvent(
            EditShowEvent(
                timeStart = Time.extractTime(resultDate),
                timeEnd = Time.extractTime(resultDate).plusMinutesClamped(60),
                date = resultDate,
                entityId = eventId,
                ticketId = ticketId
            )
        )

        bindSubscriptionAsync(
            singleCall,
            {
                loaderOverlayInteractor.finishLoading()
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(messageRes = if (showDate == null) R.string.shared_date_set else R.string.shared_date_changed)
                )
                ResultBroadcasters.sendResult(1610112023, true)
            },
            {
                loaderOverlayInteractor.finishLoading()
                // Retry repeats the same edit with the same arguments.
                showError(it) { editShowDate(eventId, ticketId, showDate, resultDate) }
            },
            {
                // On subscribe, any open alert is cleared and the loader is shown, so each attempt
                // starts clean.
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun showError(error: Throwable, listener: () -> Unit) {
        // Closing an alert only clears it; the listener is the retry action.
        val onCloseClick = { viewState.fillAlert(AlertUi.Empty) }
        // Network errors are checked before server errors; anything else gets the generic alert.
        val alertUi = when {
            error.isNetworkError() -> AlertUi.NetworkError(listener, onCloseClick)
            error.isServerError() -> AlertUi.ServiceError(listener, onCloseClick)
            else -> AlertUi.SimpleError(listener, onCloseClick)
        }
        viewState.fillAlert(alertUi)
    }

    private fun showDialog(contentTextRes: Int, btnNegativeTextRes: Int, btnPositiveTextRes: Int, listener: () -> Unit) {
        dialogRouter.showDialog(
            DialogFragment.Arguments(
                contentTextRes = contentTextRes,
                btnPositiveTextRes = btnPositiveTextRes,
                onPositiveClick = ResultListener { listener() },
                btnNegativeTextRes = btnNegativeTextRes
            )
        )
    }

    private fun updateContent() {
        // Select mode reaches the delegate before onStatusSelected restarts paging, so new pages
        // are requested in the new mode; the list always returns to the NEW tab.
        stateRelay.accept(ShowsByIdState.Loading)
        withDiff = false
        presenterDelegate.isSelectMode = isSelectMode
        onStatusSelected(ShowsQualifier.NEW)
        viewState.setSelectMode(isSelectMode)
    }

    private fun changeButtonMode() {
        // Select mode always shows BACK. A closed ticket allows SELECTION on NEW and NONE on OLD;
        // an open one allows SELECTION_AND_CREATE on NEW and CREATE on OLD.
        val buttonMode = when {
            isSelectMode -> ButtonMode.BACK
            !isTicketActive -> if (selectedStatus.value == ShowsQualifier.NEW) ButtonMode.SELECTION else ButtonMode.NONE
            else -> if (selectedStatus.value == ShowsQualifier.NEW) ButtonMode.SELECTION_AND_CREATE else ButtonMode.CREATE
        }

        viewState.changeButtonMode(buttonMode)

    }

    fun completeShows(statusType: CriteriaType) {
        // The ids are copied to a list before the call, so later selection changes do not alter
        // the request.
        val selectedIds = selectedShowsRelay.value!!.toList()
        val completeCall = showsInteractor.completeShows(selectedIds, isBuyer = isCustomerShows, statusType = statusType)

        bindSubscriptionAsync(completeCall, {
            loaderOverlayInteractor.finishLoading()
            // On success select mode is left before the reload result is sent, so the reload
            // fetches normal pages.
            isSelectMode = false
            withDiff = false
            presenterDelegate.isSelectMode = isSelectMode
            val message = when (statusType) {
                CriteriaType.DONE -> R.string.shared_shows_finished
                else -> R.string.shared_shows_canceled
            }
            snackBarInteractor.showSnackbarV2(SnackbarData(messageRes = message))
            ResultBroadcasters.sendResult(1610112023, true)
            // The selection is cleared last, which re-emits the state with an empty set.
            selectedShowsRelay.accept(emptySet<Long>().toMutableSet())
        }, {
            loaderOverlayInteractor.finishLoading()
            showError(it) { completeShows(statusType) }
        }, {
            viewState.fillAlert(AlertUi.Empty)
            loaderOverlayInteractor.startLoading()
        })
    }
}
