/*
 * Shows a paged list of shows, filtered by status and by a search query, and lets the user pick
 * shows to close or cancel together, reschedule one, or finish one. A PaginatorV2 fetches pages
 * through a ShowsBuyDelegate and reports data, empty and error outcomes as DetailedShowsState
 * values in stateRelay. One subscription renders that state together with the selected-id set, and
 * it also adjusts the top bar and the button mode. A change of query or status first resets the
 * state to Progress and then restarts the paginator. Follow-up screens answer through
 * ResultBroadcasters keys, and the key registered in init reloads the list; onDestroy removes
 * every key this class sets.
 */
package com.mirarel.featuresold.shows.detailedshows

import androidx.annotation.StringRes
import com.talmetec.AnalyticsInteractor
import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.edit.EditShowEvent
import com.core.models.mnemonics.shows.EntityType
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.numbers.orZero
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.time.Time
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.client.stuffs.android.throwable.isServerError
import com.veltario.coreandroid.appbanner.AppBannerFacade
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.coreandroid.dialogs.dialog.DialogFragment
import com.veltario.coreandroid.dialogs.dialog.showDialog
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.objectsui.di.ShowsType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.banner.ApplicationBanner
import com.veltario.uikit.banner.ApplicationBannerListener
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.veltario.uikit.snackbar.SnackbarIconStyle
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.shows.business.CriteriaType
import com.quararo.shows.data.ShowInfoArgument
import com.quararo.ticketsries.navigation.TicketScreens.TicketSelectScreen
import com.dorroro.profile.core.ProfileInteractor
import com.dorroro.profile.core.data.CommonProfile
import com.jakewharton.rxrelay2.BehaviorRelay
import com.mirarel.R
import com.mirarel.business.analytics.show.ShowAnalyticsEvent
import com.mirarel.business.shows.ShowsInteractor
import com.mirarel.features.shows.finish.FinishShowArguments
import com.mirarel.featuresold.shows.ShowsSearchHolder
import com.mirarel.featuresold.shows.ShowsTabHolder
import com.mirarel.featuresold.shows.ShowsTopBarHolder
import com.mirarel.featuresold.shows.ShowsTopBarState
import com.mirarel.featuresold.shows.detailedshows.adapter.ShowsCardDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateNewhouseShowDelegate
import com.mirarel.featuresold.shows.selectshowticket.CreateOtherAgencyShowDelegate
import com.mirarel.featuresold.shows.showsbyid.ButtonMode
import com.mirarel.featuresold.shows.showsbyid.ShowsActionItem
import com.mirarel.navigation.Screens.FinishShowByObjectScreen
import com.mirarel.navigation.Screens.FinishShowScreen
import com.mirarel.navigation.Screens.ShowDetailScreen
import com.mirarel.network.showsold.ShowsBuyDelegate
import com.mirarel.network.showsold.ShowsListPresenterDelegate
import io.reactivex.Single
import io.reactivex.rxkotlin.Observables
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Implements the banner, placeholder and card listeners, so the view sends those clicks here;
 * showsType chooses which list this instance serves and is compared with 0 and 1 below.
 */
internal class DetailedShowsPresenter(
    override val schedulers: SchedulersProvider,
    private val dialogRouter: DialogRouter,
    private val fragmentRouter: FragmentRouter,
    private val resourceManager: ResourceManager,
    private val appBannerFacade: AppBannerFacade,
    private val stubFacade: StubFacade,
    private val showsTopBarHolder: ShowsTopBarHolder,
    private val showsTabHolder: ShowsTabHolder,
    private val profileInteractor: ProfileInteractor<CommonProfile>,
    private val showsInteractor: ShowsInteractor,
    private val calendarInteractor: CalendarInteractor,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    showsQueueHolder: ShowsSearchHolder,
    @ShowsType showsType: PrimitiveWrapper<Int>
) : RxMvpPresenter<DetailedShowsView>(), ApplicationBannerListener, PlaceholderView.Listener, ShowsCardDelegate.Listener {
    /**
     * Both read the cached profile on every access, but userId reaches the delegate only once,
     * when the delegate is built.
     */
    private val userId get() = profileInteractor.getFromCache().id
    private val isFromRentalDepartment get() = profileInteractor.getFromCache().isFromRentalDepartment
    private val currentShowsType: Int = showsType.value
    /**
     * Type 1 changes the analytics events, the flag passed to the detail screen, the finish-flow
     * arguments and the isBuyer value used when completing shows.
     */
    private val isSoldRentalShows =
        currentShowsType == 1
    /**
     * While true, the tabs are hidden, the button mode is forced to BACK, and the flag is passed
     * to every page request.
     */
    private var isSelectMode = false
    /**
     * onPopupItemClick looks up the tapped sheet position in this list, so the sheet items built
     * from it must keep the same order.
     */
    private var menuItems: List<ShowsActionItem> = ShowsActionItem.values().toList()
    /**
     * Starts at NEW; emitted data carries this status, and changeButtonMode offers selection only
     * when it is NEW.
     */
    private var selectedStatus = BehaviorRelay.createDefault(ShowsQualifier.NEW)
    /**
     * Holds eventInfoId values. onSelectShowClick edits the current set in place and then emits it
     * again; a clear emits a new empty set.
     */
    private val selectedShowsRelay = BehaviorRelay.createDefault<MutableSet<Long>>(mutableSetOf())
    /**
     * Holds the last state sent to the view; changeButtonMode reads it to count the rows currently
     * shown.
     */
    private val stateRelay = BehaviorRelay.createDefault<DetailedShowsState>(DetailedShowsState.Progress)
    /**
     * Latest notification banner from the combined search stream; getBanner hides it while a
     * search of three or more characters is active.
     */
    private var appBanner: ApplicationBanner = ApplicationBanner.Empty
    /**
     * Set when a card's selection is toggled and cleared by updateContent; while it is true,
     * renders ask for a diff and skip the container-buttons refresh.
     */
    private var withDiff = false

    /**
     * query and showsStatus are changed on this delegate before each paginator restart, so the
     * restarted paging uses the new values.
     */
    private val presenterDelegate: ShowsListPresenterDelegate = ShowsBuyDelegate(
        scheduler = schedulers,
        resourceManager = resourceManager,
        showsType = showsType.value,
        showsStatus = selectedStatus.value,
        showsInteractor = showsInteractor,
        userId = userId
    )
    /**
     * Calls requestPage for each page and routes the outcomes to the controller below; restart()
     * starts again from the first page.
     */
    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<Any> {
            override fun showData(data: List<Any>) {
                // Packs the flat rows with the current status, the banner to show and the current
                // withDiff value.
                stateRelay.accept(
                    DetailedShowsState.ShowsData(
                        data = data,
                        qualifier = selectedStatus.value,
                        banner = getBanner(),
                        withDiff = withDiff
                    )
                )
            }

            // A failure on the first page hides the top bar, reports the error to analytics and
            // shows the error state; the stub's retry then reaches onRetryClick.
            override fun showEmptyError(error: Throwable) {
                showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
                AnalyticsInteractor.reportError(ShowAnalyticsEvent.SHOWS_LOADING_ERROR, error)
                stateRelay.accept(DetailedShowsState.Error(error))
            }

            // With no query, an empty result means the status has no shows, so a not-found stub is
            // shown; with a query, it is a search miss and the search bar stays visible.
            override fun showEmptyView() {
                if (showsQueueHolder.getQuery()?.value.isNullOrEmpty()) {
                    notFoundStub()
                } else {
                    showsTopBarHolder.setTopBarState(ShowsTopBarState.SEARCH)
                    stateRelay.accept(DetailedShowsState.NoResultSearch)
                }
                viewState.changeContainerButtonsVisibility()
                changeButtonMode()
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
        }
    )

    init {
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        // Reloads the list after a show was created, rescheduled or completed
        ResultBroadcasters.addResultListener(1611112023) {
            // A true result first sends false under a second key, then reloads; any other value
            // only reloads.
            if (it == true) {
                ResultBroadcasters.sendResult(1610112023, false)
            }
            loadContent()
        }
        // Query changes for this list type are debounced by 200 ms and seeded with an empty
        // string, so the first page loads at once. The lambda stores the banner as a side effect
        // and passes on only the query, so distinctUntilChanged drops updates that change only the
        // banner.
        bindSubscriptionAsync(
            observable = Observables.combineLatest(
                showsQueueHolder.observeQuery()
                    .filter { it.showsType == currentShowsType }
                    .map { it.value }
                    .debounce(200L, TimeUnit.MILLISECONDS)
                    .startWith(String.empty()),
                appBannerFacade.observeNotificationBanner(NotificationBannerTrigger.CREATED_OR_ENDED_SHOW),
                { query, notificationBanner ->
                    query.also { appBanner = notificationBanner }
                }
            )
                .distinctUntilChanged()
        ) { query ->
            if (query.length < 3 && query.isNotEmpty()) return@bindSubscriptionAsync
            // Queries of one or two characters were dropped above, while an empty one clears the
            // search; for example, "ab" keeps the old list and "abc" reloads it.
            presenterDelegate.query = query
            stateRelay.accept(DetailedShowsState.Progress)
            showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
            paginator.restart()
            ShowAnalyticsEvent.SHOWS_SEARCH.sendToAnalytic()
        }
        bindSubscriptionAsync(stateRelay.combineWithSelected(selectedShowsRelay)) { state ->
            if (state is DetailedShowsState.ShowsData) {
                // In select mode the search bar is hidden; in every other case a data state shows
                // it.
                val topBarState = if (isSelectMode) ShowsTopBarState.NONE else ShowsTopBarState.SEARCH
                showsTopBarHolder.setTopBarState(topBarState)
                changeButtonMode()
                // While toggling a selection, the container-buttons visibility is left alone. copy
                // stamps the current withDiff, because the stored state holds the value from when
                // it was emitted.
                if (!withDiff) {
                    viewState.changeContainerButtonsVisibility()
                }
                viewState.render(state.copy(withDiff = withDiff))
            } else {
                viewState.render(state)
            }
        }
        // The selection bar is visible only when at least one id is selected; for example, two ids
        // format the count string with 2.
        bindSubscriptionAsync(selectedShowsRelay) {
            viewState.changeVisibilitySelectShows(it.isNotEmpty())
            val text = resourceManager.getString(R.string.shared_selected_x_shows, it.size)
            viewState.setSelectedShowsText(text)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes every key this presenter may register, including keys set only after a user
        // action such as picking a date or finishing a show.
        with(ResultBroadcasters) {
            removeResultListener(1611112023)
            removeResultListener(23041995)
            removeResultListener(13579)
            removeResultListener(1708)
            removeResultListener(1138)
            removeResultListener(1116)
        }
    }

    override fun onBannerShow(banner: ApplicationBanner) {
        appBannerFacade.onBannerShow(banner)
    }

    override fun onNegativeClick(banner: ApplicationBanner) {
        appBannerFacade.onNegativeClick(banner)
    }

    override fun onPositiveClick(banner: ApplicationBanner) {
        appBannerFacade.onPositiveClick(banner)
    }

    fun loadNewPage() {
        // The paginator chooses the next page index itself and reports its progress and errors
        // through the page callbacks above.
        paginator.loadNewPage()
    }

    override fun onStubErrorActionClick() {
        onRetryClick()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    fun onStatusClick() {
        viewState.showStatusSelectSheet(selectedStatus.value)
    }

    fun onStatusSelected(status: ShowsQualifier) {
        // Progress is emitted first so the old list is replaced. The status then goes to both the
        // relay and the delegate before paging restarts.
        stateRelay.accept(DetailedShowsState.Progress)
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        selectedStatus.accept(status)
        presenterDelegate.showsStatus = status
        paginator.restart()
        ShowAnalyticsEvent.SHOWS_FILTER.sendToAnalytic()
    }

    fun onAddShow() {
        // For type 0 only an informational dialog appears; every other type logs analytics and
        // opens the type chooser.
        if (currentShowsType == 0) {
            dialogRouter.showDialog(
                arguments = DialogFragment.Arguments(
                    description = R.string.shows_create_show_by_objects,
                    buttonRight = R.string.shared_understandably,
                    lifetime = false
                )
            )
        } else {
            ShowAnalyticsEvent.SHOWS_ADD.sendToAnalytic()
            viewState.showSelectDialog()
        }
    }

    fun onTypeSelected(showType: ShowType) {
        // OTHER_AGENCY and NEWHOUSE register their result key before moving to ticket selection;
        // OBJECT only shows a dialog; any other value does nothing.
        when (showType) {
            ShowType.OTHER_AGENCY -> dialogRouter.forward(getOtherAgencyScreen())
            ShowType.NEWHOUSE -> dialogRouter.forward(getNewhouseScreen())
            ShowType.OBJECT -> getObjectDialogScreen()
            else -> Unit
        }
    }

    override fun onCardClick(showId: Long, eventId: Long) {
        // The buyer list logs history or plan analytics depending on the status; type 1 logs a
        // single open event.
        if (!isSoldRentalShows) {
            if (selectedStatus.value == ShowsQualifier.OLD) {
                ShowAnalyticsEvent.SHOWS_OBJECT_HISTORY_OPEN.sendToAnalytic()
            } else {
                ShowAnalyticsEvent.SHOWS_OBJECT_PLAN_OPEN.sendToAnalytic()
            }
        } else {
            ShowAnalyticsEvent.SHOWS_OPEN_SHOW.sendToAnalytic()
        }
        fragmentRouter.forward(ShowDetailScreen(showId, eventId, isSoldRentalShows))
    }

    override fun onDateClick(eventId: Long, ticketId: Long, showDate: Date?) {
        // The date is picked first, then openTimeSelect asks for the time. A show without a date
        // starts the picker at today, and minDate is the current moment.
        viewState.showDatePicker(selectedDate = showDate ?: Date(), minDate = Date())
        ResultBroadcasters.setResultListener(1138) {
            // Any result under this key that is not a Date throws.
            require(it is Date)
            openTimeSelect(eventId, ticketId, showDate, it)
        }
    }

    override fun onSelectShowClick(eventInfoId: Long) {
        // Toggles membership: picking id 5 twice adds it and then removes it. withDiff makes the
        // next render a diff update, and any open alert is cleared.
        withDiff = true
        viewState.fillAlert(AlertUi.Empty)
        selectedShowsRelay.apply {
            val selectedShows = value!!.apply {
                if (contains(eventInfoId)) {
                    remove(eventInfoId)
                } else {
                    add(eventInfoId)
                }
            }
            accept(selectedShows)
        }
    }

    override fun onFinishShowClick(showId: Long, isCancel: Boolean) {
        // Loads the show by event id and finds the event with that id; if the event or its
        // eventInfoId is missing, nothing opens.
        bindSubscriptionAsync(
            single = showsInteractor.getByEventId(showId)
                .map { show -> show.events.firstOrNull { it.eventId == showId } }
        ) { event ->
            event?.eventInfoId?.let { eventInfoId ->
                val eventType = event.type
                dialogRouter.forward(
                    FinishShowArguments(
                        showInfoArgument = ShowInfoArgument.ShowByEventId(
                            eventId = eventInfoId,
                            ticketId = event.ticketId.orZero()
                        ),
                        isObject = eventType?.key in EntityType.getObjectTypesKeys() && !isSoldRentalShows,
                        criteriaType = if (isCancel) {
                            CriteriaType.CANCEL
                        } else {
                            CriteriaType.DONE
                        },
                        isShowFromBuyer = !isSoldRentalShows,
                        entityType = eventType?.key.orEmpty(),
                        isFromList = true
                    ).run {
                        // NEWHOUSES events use FinishShowScreen; every other type, including a
                        // missing one, uses the object screen.
                        if (eventType == EntityType.NEWHOUSES) FinishShowScreen(this)
                        else FinishShowByObjectScreen(this)
                    }
                )
            }
        }
        // The finish flow returns a criteria id. Any Int triggers a reload through the reload key
        // and a snackbar: the cancel id gives the canceled text and any other id the finished
        // text. Results that are not an Int are ignored.
        ResultBroadcasters.setResultListener(1708) { statusId ->
            (statusId as? Int)?.let { id ->
                ResultBroadcasters.sendResult(1611112023, true)
                snackBarInteractor.showSnackbarV2(
                    SnackbarData(
                        text = if (id == CriteriaType.CANCEL.id) R.string.shows_canceled
                        else R.string.shows_finish_success
                    )
                )
            }
        }
    }

    override fun onItemLongClick(hasActiveShows: Boolean) {
        // Select mode starts only if the list has active shows; otherwise an info snackbar
        // explains why.
        if (hasActiveShows) {
            onSelectStateClick()
        } else {
            snackBarInteractor.showSnackbarV2(
                SnackbarData(text = R.string.shows_actions_only_available_open, iconStyle = SnackbarIconStyle.Info)
            )
        }
    }

    fun onScheduleStateClick() {
        // Leaving select mode reloads the NEW shows through updateContent, brings the tabs back
        // and clears the selection.
        isSelectMode = false
        updateContent()
        showsTabHolder.setVisibilityTab(true)
        selectedShowsRelay.accept(mutableSetOf())
    }

    fun onSelectStateClick() {
        // The current selection is kept; updateContent resets the status to NEW and reloads.
        isSelectMode = true
        showsTabHolder.setVisibilityTab(false)
        updateContent()
    }

    fun onSelectShowsClick() {
        val addItems = menuItems.map { it.toSheetItem() }
        viewState.showSelectedShowsBottomSheet(addItems)
    }

    fun onPopupItemClick(position: Int) {
        // position indexes menuItems directly. CLOSE and CANCEL ask for confirmation before
        // completeShows runs, while CLEAR_ALL empties the selection at once.
        val item = menuItems[position]
        when (item) {
            ShowsActionItem.CLOSE -> showDialog(
                title = R.string.shows_do_really_want_close_selected_shows,
                closeBtnText = R.string.grid_back,
                finishBtnText = R.string.shows_close,
                listener = { completeShows(CriteriaType.DONE) })

            ShowsActionItem.CANCEL -> showDialog(
                title = R.string.shows_do_really_want_finish_selected_shows,
                closeBtnText = R.string.shared_no,
                finishBtnText = R.string.shared_cancel_shows,
                listener = { completeShows(CriteriaType.CANCEL) }
            )

            ShowsActionItem.CLEAR_ALL -> selectedShowsRelay.accept(mutableSetOf())
        }
    }

    /**
     * The confirming callback goes in the dialog arguments, with finishBtnText on the right button
     * and closeBtnText on the left.
     */
    private fun showDialog(@StringRes title: Int, @StringRes closeBtnText: Int, @StringRes finishBtnText: Int, listener: () -> Unit) {
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                description = title,
                buttonRight = finishBtnText,
                buttonLeft = closeBtnText,
                listener = { listener() }
            )
        )
    }

    private fun updateContent() {
        // withDiff is cleared so the reload renders as a full update and refreshes the container
        // buttons. Resetting to NEW restarts paging, and the view then gets the mode.
        withDiff = false
        onStatusSelected(ShowsQualifier.NEW)
        viewState.setSelectMode(isSelectMode)
    }

    private fun notFoundStub() {
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        // Type 1 picks tenant or customer wording by department; other types use the objects stub.
        // Both stubs carry the current status.
        val state = if (currentShowsType == 1) {
            DetailedShowsState.NotFoundShowsByCustomers(if (isFromRentalDepartment) {
                R.string.shows_not_found_by_tenants
            } else {
                R.string.shows_not_found_by_customers
            }, selectedStatus.value)
        } else DetailedShowsState.NotFoundShowsByObjects(selectedStatus.value)
        stateRelay.accept(state)
    }

    private fun onRetryClick() {
        // Unlike loadContent, this also hides the top bar.
        stateRelay.accept(DetailedShowsState.Progress)
        showsTopBarHolder.setTopBarState(ShowsTopBarState.NONE)
        paginator.restart()
    }

    private fun getObjectDialogScreen() {
        ShowAnalyticsEvent.SHOWS_ADD_OBJECT.sendToAnalytic()
        dialogRouter.showDialog(
            arguments = DialogFragment.Arguments(
                lifetime = false,
                description = R.string.shows_create_show_by_objects,
                buttonRight = R.string.shared_understandably
            )
        )
    }

    private fun getNewhouseScreen(): TicketSelectScreen {
        // The key is registered before the screen is returned, so a creation result asks for a
        // list reload through the reload key.
        ResultBroadcasters.setResultListener(13579) {
            ResultBroadcasters.sendResult(1611112023, true)
        }
        ShowAnalyticsEvent.SHOWS_ADD_JK.sendToAnalytic()
        return TicketSelectScreen(delegate = CreateNewhouseShowDelegate)
    }

    private fun getOtherAgencyScreen(): TicketSelectScreen {
        // Same pattern as getNewhouseScreen, with a different result key and a different delegate.
        ResultBroadcasters.setResultListener(23041995) {
            ResultBroadcasters.sendResult(1611112023, true)
        }
        ShowAnalyticsEvent.SHOWS_ADD_AN.sendToAnalytic()
        return TicketSelectScreen(delegate = CreateOtherAgencyShowDelegate)
    }

    /**
     * The delegate loads on io and the mapping runs on main. Each group is flattened into a
     * spacer, its header and its show items, with a larger gap before every group except the
     * first. For example, group A with a1 and a2 and group B with b1 becomes [spacing_l, A header,
     * a1, a2, spacing_xh, B header, b1].
     */
    private fun requestPage(index: Int): Single<List<Any>> = presenterDelegate.requestPage(index, isSelectMode)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())
        .map {
            buildList {
                it.forEach { item ->
                    val spaceItem = SpacingElement(
                        dimenRes = if (item == it.firstOrNull()) {
                            R.dimen.spacing_l
                        } else {
                            R.dimen.spacing_xh
                        }
                    )
                    addAll(listOf(spaceItem, item.mainInfoHeader) + item.showItems)
                }
            }
        }

    private fun loadContent() {
        // Used by the reload key; it leaves the top bar and the query unchanged.
        stateRelay.accept(DetailedShowsState.Progress)
        paginator.restart()
    }

    private fun openTimeSelect(id: Long, ticketId: Long, date: Date?, takenDate: Date) {
        // An existing show keeps its own time as the preset, while a new one takes the time part
        // of the picked date. For example, a show at 14:30 opens the time picker at 14:30 on the
        // new day.
        val hours = date?.hours ?: takenDate.hours
        val minutes = date?.minutes ?: takenDate.minutes
        viewState.showTimePicker(
            time = Time(hours, minutes)
        )
        ResultBroadcasters.setResultListener(1116) {
            (it as? Time)?.let { time ->
                takenDate.hours = time.hour
                takenDate.minutes = time.minute
                editShowDate(id, ticketId, date, takenDate)
            }
        }
    }

    /**
     * Sends an event that starts at the chosen time and ends 60 minutes later through
     * plusMinutesClamped, with the loader shown while it runs. On success it shows "set" or
     * "changed" text, depending on whether the show had a date, and reloads through the reload
     * key. On error it offers a retry with the same arguments.
     */
    private fun editShowDate(id: Long, ticketId: Long, date: Date?, countDate: Date) {
        bindSubscriptionAsync(
        completable = calendarInteractor.editShowEvent(
            EditShowEvent(
                timeStart = Time.extractTime(countDate),
                timeEnd = Time.extractTime(countDate).plusMinutesClamped(60),
                date = countDate,
                entityId = id,
                ticketId = ticketId
            )
        ),
        onSubscribe = {
            viewState.fillAlert(AlertUi.Empty)
            loaderOverlayInteractor.startLoading()
        },
        onComplete = {
            loaderOverlayInteractor.finishLoading()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    text = if (date == null) R.string.shared_date_set else R.string.shared_date_changed
                )
            )
            ResultBroadcasters.sendResult(1611112023, true)
        },
        onError = {
            loaderOverlayInteractor.finishLoading()
            showError(it) { editShowDate(id, ticketId, date, countDate) }
        }
    )
    }

    /**
     * Picks the alert by error kind: network first, then server, otherwise a generic one. Each
     * alert retries through listener and closes by filling Empty.
     */
    private fun showError(error: Throwable, listener: () -> Unit) {
        viewState.fillAlert(
            when {
                error.isNetworkError() -> AlertUi.NetworkError(listener, { viewState.fillAlert(AlertUi.Empty) })
                error.isServerError() -> AlertUi.ServiceError(listener, { viewState.fillAlert(AlertUi.Empty) })
                else -> AlertUi.SimpleError(listener, { viewState.fillAlert(AlertUi.Empty) })
            }
        )
    }

    private fun changeButtonMode() {
        // data.size counts flat rows, including the spacer and header rows added by requestPage.
        val currentState = stateRelay.value as? DetailedShowsState.ShowsData
        val shows = currentState?.data?.size.orZero()
        // Order of checks: select mode gives BACK; otherwise at least one row under NEW allows
        // selection and creation; anything else allows only creation.
        when {
            isSelectMode -> viewState.changeButtonMode(ButtonMode.BACK)
            shows > 0 && selectedStatus.value == ShowsQualifier.NEW -> viewState.changeButtonMode(ButtonMode.SELECTION_AND_CREATE)
            else -> viewState.changeButtonMode(ButtonMode.CREATE)
        }
    }

    /**
     * A query of three or more characters hides the banner, so "abc" hides it while an empty or
     * shorter query shows appBanner.
     */
    private fun getBanner(): ApplicationBanner = if (presenterDelegate.query?.takeIf { it.length >= 3 } != null) ApplicationBanner.Empty else appBanner

    /**
     * Sends every selected id in a single call. On success it leaves select mode the same way
     * onScheduleStateClick does and reloads; on error the retry repeats the whole batch with the
     * same criteria.
     */
    private fun completeShows(statusType: CriteriaType) {
        bindSubscriptionAsync(
        completable = showsInteractor.completeShows(
            ids = selectedShowsRelay.value.toList(),
            isBuyer = !isSoldRentalShows,
            statusType = statusType
        ),
        onSubscribe = {
            viewState.fillAlert(AlertUi.Empty)
            loaderOverlayInteractor.startLoading()
        },
        onComplete = {
            loaderOverlayInteractor.finishLoading()
            snackBarInteractor.showSnackbarV2(
                SnackbarData(
                    text = when (statusType) {
                        CriteriaType.DONE -> R.string.shared_shows_finished
                        else -> R.string.shared_shows_canceled
                    }
                )
            )
            isSelectMode = false
            updateContent()
            showsTabHolder.setVisibilityTab(true)
            selectedShowsRelay.accept(mutableSetOf())
        },
        onError = {
            loaderOverlayInteractor.finishLoading()
            showError(it) { completeShows(statusType) }
        }
    )
    }

    companion object
}
