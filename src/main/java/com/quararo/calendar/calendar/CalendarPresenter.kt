/*
 * Drives the calendar screen: it loads events page by page, filters them by an optional date and a
 * search query, and keeps a timeline marker placed over the list. Every reload goes through
 * paginator.restart(), which calls requestPage with the current appliedQuery, selectedDate and
 * hasDateFilter. Loaded pages go into allEvents, are grouped by date off the main thread, cached
 * in screenElements and rendered, and the timeline is then recomputed from that cache. Filter
 * flags must be set before the restart or relay emission that reads them. The class also routes
 * create, detail and settings navigation, sends analytics, and shows and records the feedback
 * sheet.
 */
package com.quararo.calendar.calendar

import com.talmetec.sendToAnalytic
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.string.empty
import com.core.stuffs.string.nullIfEmpty
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.list.CalendarFilter
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.adapter.delegates.BaseEventDelegate
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
import com.quararo.calendar.calendar.extensions.EventTransformer
import com.quararo.calendar.calendar.extensions.TimelineCalculator
import com.quararo.calendar.calendar.extensions.groupByDate
import com.quararo.calendar.calendar.states.CalendarPlaceholderType
import com.quararo.calendar.calendar.states.CalendarState
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.navigation.Screens.CalendarSettingsScreen
import com.quararo.calendar.navigation.Screens.CreateCallEventScreen
import com.quararo.calendar.navigation.Screens.CreateMassEventScreen
import com.quararo.calendar.navigation.Screens.CreateMeetingEventScreen
import com.quararo.calendar.navigation.Screens.GoogleEventDetailedScreen
import com.quararo.calendar.navigation.Screens.MassEventDetailedScreen
import com.quararo.calendar.navigation.Screens.MeetingCallEventDetailedScreen
import com.quararo.calendar.navigation.Screens.ShowEventDetailedScreen
import com.dorroro.calendar.R
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import network.HttpError

class CalendarPresenter(
    override val schedulers: SchedulersProvider,
    private val calendarInteractor: CalendarInteractor,
    private val stubFacade: StubFacade,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val resources: ResourceManager,
    private val calendarHolder: CalendarHolder,
    private val feedbackInteractor: FeedbackInteractor,
    private val screenActionInteractor: ScreenActionInteractor,
    private val snackBarInteractor: SnackBarV2Interactor
) : RxMvpPresenter<CalendarView>(), BaseEventDelegate.Listener, PlaceholderView.Listener {

    /**
     * Holds the latest flat event list from the paginator; observeData turns each emission into
     * the grouped screen list.
     */
    private val allEvents = BehaviorRelay.create<List<BaseEventElement>>()

    /**
     * Last grouped list shown on screen, kept so the timeline can be recomputed every minute
     * without regrouping.
     */
    private var screenElements: List<Any> = emptyList()

    /**
     * The running timeline ticker; updateTimelinePosition disposes it before starting a new one,
     * so only one ticker is active.
     */
    private var disposable: Disposable? = null
    private var hasDateFilter = false
    private var isQueryEntered = false

    /**
     * Each attach reloads from the first page, so a view that comes back sees fresh data.
     */
    override fun attachView(view: CalendarView?) {
        super.attachView(view)
        paginator.restart()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the date picker callback under the same key used in onSelectDate.
        ResultBroadcasters.removeResultListener(requestDate)
    }

    /**
     * The order of this array defines the indices the create sheet reports back to
     * onActionSelected.
     */
    private val menuItems = CalendarActionItem.values()

    /**
     * Starts at now so the value is never null; it is sent to the server only while hasDateFilter
     * is true.
     */
    private val selectedDate = BehaviorRelay.createDefault(Date())
    private val queryRelay = BehaviorRelay.createDefault(String.empty())
    /**
     * The query actually used for loading, which can differ from what was typed: one or two
     * characters never reach it.
     */
    private var appliedQuery = String.empty()

    private val isSearching = BehaviorRelay.createDefault(false)

    private val paginator = PaginatorV2(
        ::requestPage,
        object : PaginatorV2.EmptyViewController<BaseEventElement> {

            // Full-screen loading state while the first page is requested.
            override fun showEmptyProgress() = viewState.render(CalendarState.Loading)

            // Search takes priority over the date filter when choosing the placeholder: with both
            // active, EventNotFound is shown.
            override fun showEmptyView() {
                val placeholderType = when {
                    isSearching.value -> CalendarPlaceholderType.EventNotFound
                    hasDateFilter -> CalendarPlaceholderType.NoEvents
                    else -> CalendarPlaceholderType.EmptyCalendar
                }
                viewState.render(CalendarState.NoEvents(placeholderType))
            }

            override fun showEmptyError(error: Throwable) = handleLoadingError(error)

            override fun showPageLoadingProgress() = viewState.showPageLoadingProgress()

            override fun hidePageLoadingProgress() = viewState.hidePageLoadingProgress()

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }

            // Data is not rendered directly; it goes through allEvents so grouping and timeline
            // updates stay in one place.
            override fun showData(data: List<BaseEventElement>) = allEvents.accept(data)
        }
    )

    /**
     * Runs after the relays and the paginator above, because Kotlin runs initializers in text
     * order and these observers need them to exist.
     */
    init {
        // The current value is skipped, only later refresh signals reload the list
        bindSubscriptionAsync(calendarHolder.needRefresh.skip(1), { paginator.restart() })
        observeData()
        observeDate()
        observeSearch()
        showFeedbackNewShowsIfNeed()
        paginator.restart()
    }

    fun onQueryChange(query: String) = queryRelay.accept(query)

    override fun onStubActionClick() = stubFacade.onActionClick()

    override fun onStubErrorActionClick() = paginator.restart()

    fun onPageRetry() = paginator.loadNewPage()

    /**
     * Same as onPageRetry: both ask the paginator for the next page.
     */
    fun loadPage() = paginator.loadNewPage()

    fun onSelectDate() {
        CalendarAnalyticEvent.CALENDAR_FILTER.sendToAnalytic()
        // Results that are not a Date are ignored, and the filter stays as it was.
        ResultBroadcasters.setResultListener(requestDate) {
            (it as? Date)?.let { date ->
                CalendarAnalyticEvent.CALENDAR_FILTER_APPLY.sendToAnalytic()
                // Set before selectedDate emits, so observeDate and requestPage already see the
                // filter as active.
                hasDateFilter = true
                selectedDate.accept(date)
                paginator.restart()
            }
        }

        // Safe to unwrap because the relay was created with a default date.
        val date = selectedDate.value!!
        viewState.showDatePicker(date)
    }

    fun onCreateClick() {
        CalendarAnalyticEvent.CALENDAR_ADD.sendToAnalytic()
        val items = menuItems.map { it.toSheetItem() }
        // Passes the position of SHOW as a one-element list next to the sheet items.
        val showItem = listOf(menuItems.indexOf(CalendarActionItem.SHOW))
        viewState.showCreateEventBottomSheet(items, showItem)
    }

    /**
     * index must be a position in menuItems, as produced by the sheet from onCreateClick; any
     * other value throws.
     */
    fun onActionSelected(index: Int) {
        when (menuItems[index]) {
            CalendarActionItem.CALL_WITH_CLIENT -> {
                CalendarAnalyticEvent.CALENDAR_ADD_CALL.sendToAnalytic()
                CreateCallEventScreen
            }
            CalendarActionItem.MEETING_WITH_CLIENT -> {
                CalendarAnalyticEvent.CALENDAR_ADD_MEET.sendToAnalytic()
                CreateMeetingEventScreen
            }
            CalendarActionItem.MASS_EVENT -> {
                CalendarAnalyticEvent.CALENDAR_ADD_EVENT.sendToAnalytic()
                CreateMassEventScreen
            }
            // SHOW yields null, so nothing is opened for it.
            CalendarActionItem.SHOW -> null
        }?.let(dialogRouter::forward)
    }

    override fun onEventClick(uid: String, type: EventType) {
        val screen = when (type) {
            EventType.SHOW -> ShowEventDetailedScreen(uid).apply {
                CalendarAnalyticEvent.CALENDAR_OPEN_SHOW.sendToAnalytic()
            }
            // MEET and CALL share one detail screen and are told apart by type.id.
            EventType.MEET -> MeetingCallEventDetailedScreen(uid, type.id).apply {
                CalendarAnalyticEvent.CALENDAR_OPEN_MEET.sendToAnalytic()
            }
            EventType.CALL -> MeetingCallEventDetailedScreen(uid, type.id).apply {
                CalendarAnalyticEvent.CALENDAR_OPEN_CALL.sendToAnalytic()
            }
            EventType.MASS_EVENT -> MassEventDetailedScreen(uid).apply {
                CalendarAnalyticEvent.CALENDAR_OPEN_EVENT.sendToAnalytic()
            }
            // Google events open without an analytics event.
            EventType.GOOGLE -> GoogleEventDetailedScreen(uid)
        }.let(fragmentRouter::forward)
    }

    fun resetDate() {
        CalendarAnalyticEvent.CALENDAR_FILTER_CANCEL.sendToAnalytic()
        // Cleared before the new date is emitted, so observeDate reports no filter and requestPage
        // sends no date.
        hasDateFilter = false
        selectedDate.accept(Date())
        paginator.restart()
    }

    fun onFeedbackReceived(feedbackResult: FeedbackResult) {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                screenType = ScreenType.Calendar,
                actionType = CalendarActionType.SEND_FEEDBACK
            )
                .andThen(
                    feedbackInteractor.send(
                        type = FeedbackType.Calendar,
                        rating = feedbackResult.rating,
                        comment = feedbackResult.comment
                    )
                ),
            onComplete = {
                snackBarInteractor.showSnackbarV2(
                    data = SnackbarData(
                        textRes = R.string.shared_thank_for_rating
                    )
                )
            }
        )
    }

    fun onFeedbackSkipped() {
        bindSubscriptionAsync(
            screenActionInteractor.trackAction(
                screenType = ScreenType.Calendar,
                actionType = CalendarActionType.SKIP_FEEDBACK
            )
        )
    }

    fun changeSearchState(isSearch: Boolean) {
        isSearching.accept(isSearch)
    }

    fun onSettingsClick() {
        dialogRouter.forward(CalendarSettingsScreen)
    }

    /**
     * nextPage counts from 1: page 1 asks for offset 0 and page 3 for offset 40, both with limit
     * 20. An empty query is sent as null.
     */
    private fun requestPage(nextPage: Int) = calendarInteractor.loadEvents(
        filter = CalendarFilter(
            fastFilter = appliedQuery.nullIfEmpty(),
            date = selectedDate.value.takeIf { hasDateFilter }
        ),
        params = PaginationParams(
            limit = PAGE_SIZE,
            offset = (nextPage - 1) * PAGE_SIZE
        )
    ).map { EventTransformer().transformEvents(it, resources) }
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.main())

    private fun handleLoadingSuccess(elements: List<Any>) {
        // Runs after screenElements has been updated in observeData, so the timeline is measured
        // on the list about to be rendered.
        updateTimelinePosition()
        viewState.render(CalendarState.Events(elements))
        viewState.changeCalendarButtonVisibility(isSearching.value)
    }

    private fun handleLoadingError(error: Throwable) {
        // Network errors are checked first; only other HttpErrors that report a server error get
        // the server placeholder, and every other error falls back to Unknown.
        val placeholderType: CalendarPlaceholderType = when {
            error.isNetworkError() -> CalendarPlaceholderType.Network(
                uiData = PlaceholderUiData.NetworkError(this)
            )
            error is HttpError && error.isServerError() -> CalendarPlaceholderType.Server(
                PlaceholderUiData.ServiceError(this)
            )
            else -> CalendarPlaceholderType.Unknown(
                uiData = PlaceholderUiData.CalendarInDevelopment
            )
        }
        viewState.render(CalendarState.Error(placeholderType))
    }

    private fun observeData() {
        bindSubscriptionAsync(
            allEvents
                .observeOn(schedulers.io())
                .map { it.groupByDate(!isSearching.value, !hasDateFilter) },
            onNext = {
                screenElements = it
                handleLoadingSuccess(it)
            }
        )
    }

    private fun observeSearch() {
        bindSubscription(
            isSearching
                .hide(),
            onNext = {
                viewState.configureScrollingAndFocus(it)
                if (it) {
                    hideTimeline()
                    viewState.changeCalendarButtonVisibility(true)
                } else if (!isQueryEntered) {
                    updateTimelinePosition()
                    viewState.changeCalendarButtonVisibility(false)
                }
            }
        )

        bindSubscriptionAsync(
            queryRelay
                .hide()
                .distinctUntilChanged()
                .debounce(DEBOUNCE, TimeUnit.MILLISECONDS),
            onNext = { query ->
                isQueryEntered = query.length >= 3
                if (isQueryEntered) {
                    CalendarAnalyticEvent.CALENDAR_SEARCH.sendToAnalytic()
                }
                if (isQueryEntered || query.isEmpty()) {
                    appliedQuery = query
                    paginator.restart()
                }
            }
        )
    }

    private fun observeDate() {
        bindSubscriptionAsync(
            selectedDate
                .hide()
                .distinctUntilChanged()
                .map(Date::toDayMonYearString),
            onNext = {
                updateTimelinePosition()
                viewState.showSelectedDate(hasDateFilter, it)
            }
        )
    }

    private fun updateTimelinePosition() {
        // Stops the previous ticker so repeated calls do not stack minute timers.
        disposable?.dispose()
        bindSubscriptionAsync(
            Observable
                .interval(
                    1, TimeUnit.MINUTES,
                    schedulers.io()
                )
                .startWith(0)
                .map {
                    // Emits at once through startWith(0) and then once a minute, so the marker
                    // follows the clock.
                    when {
                        // The timeline is hidden, at position -1, whenever results are filtered by
                        // search or date.
                        isSearching.value || hasDateFilter -> -1 to TimelineState.NoTimeline
                        else -> TimelineCalculator.findEventPositionForTimeline(screenElements)
                    }
                },
            onNext = { (position, state) ->
                viewState.updateTimelinePosition(position, state)
            },
            onSubscribe = { disposable = it }
        )
    }

    /**
     * Same -1 and NoTimeline pair that updateTimelinePosition uses for filtered lists, sent once
     * without a ticker.
     */
    private fun hideTimeline() = viewState.updateTimelinePosition(-1, TimelineState.NoTimeline)

    private fun showFeedbackNewShowsIfNeed() {
        bindSubscriptionAsync(
            single = feedbackInteractor.needShowFeedback(
                feedbackType = FeedbackType.Calendar
            ).delay(500, TimeUnit.MILLISECONDS, schedulers.io()),
            onSuccess = {
                if (it) {
                    viewState.showFeedbackSheet()
                }
            }
        )
    }

    private companion object {

        /**
         * Items per page; requestPage also uses it to turn a page number into an offset.
         */
        const val PAGE_SIZE = 20
        /**
         * Milliseconds of typing pause before a query is looked at.
         */
        const val DEBOUNCE = 200L

        /**
         * Key that ties the date picker result to the listener set in onSelectDate and removed in
         * onDestroy.
         */
        const val requestDate = 1138
    }
}
