/*
 * Drives the calendar event list screen. It pages events through PaginatorV2, groups each
 * delivered list by date and renders it on CalendarView as a loading, empty, error or events
 * state. Pages flow from requestPage into the allEvents relay, and observeData groups them, caches
 * them in screenElements and renders them, which restarts a once-a-minute timeline marker. Search
 * text, the date filter and the searching flag live in relays and fields that both requestPage and
 * the renderers read, so each change to them is followed by paginator.restart(). Result listeners
 * for the refresh code and the date picker are registered with ResultBroadcasters and removed in
 * onDestroy.
 */
package com.quararo.calendar.calendarold

import com.talmetec.sendToAnalytic
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.android.recycler.PaginatorV2
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.date.toDayMonYearString
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.feedback.FeedbackInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.sheets.feedback.FeedbackResult
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarException
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.calendarold.adapter.delegates.BaseEventDelegate
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.quararo.calendar.calendarold.extensions.EventTransformer
import com.quararo.calendar.calendarold.extensions.TimelineCalculator
import com.quararo.calendar.calendarold.extensions.groupByDate
import com.quararo.calendar.calendarold.states.CalendarPlaceholderType
import com.quararo.calendar.calendarold.states.CalendarState
import com.quararo.calendar.navigation.Screens.CalendarSettingsScreen
import com.quararo.calendar.navigation.Screens.CreateCallEventScreen
import com.quararo.calendar.navigation.Screens.CreateMassEventScreen
import com.quararo.calendar.navigation.Screens.CreateMeetingEventScreen
import com.quararo.calendar.navigation.Screens.MassEventDetailedScreen
import com.quararo.calendar.navigation.Screens.MeetingCallEventDetailedScreen
import com.quararo.calendar.navigation.Screens.ShowEventDetailedScreen
import com.dorroro.calendar.R
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import network.HttpError

class CalendarPresenter @Inject constructor(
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
     * Handle of the running timeline ticker; updateTimelinePosition disposes it before starting a
     * new one, so at most one ticker runs at a time.
     */
    private var timeLineDisposable: Disposable? = null

    /**
     * True from the moment a date is picked until resetDate; it decides whether requestPage sends
     * selectedDate and whether the timeline marker is suppressed.
     */
    private var hasDateFilter = false
    /**
     * Set by the debounced query handler when the query has at least 3 characters; while it is
     * true, leaving search mode does not bring the timeline back.
     */
    private var isQueryEntered = false

    /**
     * Starts at the current moment; its value is sent as a filter only while hasDateFilter is
     * true.
     */
    private val selectedDate: BehaviorRelay<Date> = BehaviorRelay.createDefault(Date())
    private val queryRelay: BehaviorRelay<String> = BehaviorRelay.createDefault("")
    /**
     * The query actually sent with each page request; it changes only for an empty query or one of
     * 3 or more characters, so typing 1 or 2 characters keeps the previous value.
     */
    private var appliedQuery = ""
    private val isSearching = BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Has no initial value, so observeData emits nothing until the paginator delivers its first
     * data.
     */
    private var allEvents: BehaviorRelay<List<BaseEventElement>> = BehaviorRelay.create()
    /**
     * The last grouped list that was rendered; updateTimelinePosition reads it to place the
     * marker.
     */
    private var screenElements: List<Any> = emptyList()

    /**
     * The array order defines the indices used by onCreateClick and onActionSelected.
     */
    private val menuItems = CalendarActionItem.values()

    private val paginator = PaginatorV2(

        ::requestPage,

        object : PaginatorV2.EmptyViewController<BaseEventElement> {

            override fun showData(data: List<BaseEventElement>) {
                allEvents.accept(data)
            }

            override fun showEmptyProgress() {
                viewState.render(CalendarState.Loading)
            }

            override fun showEmptyView() {
                // Search takes precedence over the date filter, and the date filter over the plain
                // empty calendar, so an empty search with a date filter shows EventNotFound.
                val isSearch = isSearching.value
                val emptyPlaceholder = when {
                    isSearch -> CalendarPlaceholderType.EventNotFound
                    hasDateFilter -> CalendarPlaceholderType.NoEvents
                    else -> CalendarPlaceholderType.EmptyCalendar
                }
                viewState.render(CalendarState.NoEvents(emptyPlaceholder))
            }

            override fun showEmptyError(error: Throwable) {
                handleLoadingError(error)
            }

            override fun showPageLoadingProgress() {
                viewState.showPageLoader()
            }

            override fun hidePageLoadingProgress() {
                viewState.hidePageLoader()
            }

            override fun showPageLoadingError(error: Throwable) {
                viewState.showPageLoadingError(error)
            }

            override fun hidePageLoadingError() {
                viewState.hidePageLoadingError()
            }
        }
    )

    init {
        // skip(1) drops the first emission, so only later refresh signals restart paging; the
        // initial load comes from attachView.
        calendarHolder.needRefresh.skip(1).bindSubscriptionAsync({
            paginator.restart()
        })
        observeData()
        observeDate()
        observeSearch()
        showFeedbackCalendarIfNeed()
        ResultBroadcasters.setResultListener(RESULT_CODE_CALENDAR_UPDATE) {
            paginator.restart()
        }
    }


    override fun attachView(view: CalendarView?) {
        super.attachView(view)
        // Each attach reloads from the first page, so the events are fetched again whenever the
        // view is attached.
        paginator.restart()
    }

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(RESULT_CODE_CALENDAR_UPDATE)
        ResultBroadcasters.removeResultListener(CALENDAR_DATE_PICKER_RESULT)
    }

    //region Listeners

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Error placeholders are built with this presenter as their listener, so their retry
        // action reloads from the first page.
        paginator.restart()
    }

    override fun onEventClick(uid: String, type: CalendarEventType) {
        val screen = when (type) {
            CalendarEventType.SHOW -> {
                CalendarAnalyticEvent.CALENDAR_OPEN_SHOW.sendToAnalytic()
                ShowEventDetailedScreen(uid)
            }
            // Calls and meetings share one detail screen and differ only in the analytic event
            // sent and the type key passed along.
            CalendarEventType.CALL, CalendarEventType.MEET -> {
                if (type == CalendarEventType.MEET)
                    CalendarAnalyticEvent.CALENDAR_OPEN_MEET.sendToAnalytic()
                else
                    CalendarAnalyticEvent.CALENDAR_OPEN_CALL.sendToAnalytic()

                MeetingCallEventDetailedScreen(eventUid = uid, eventTypeKey = type.key)
            }
            CalendarEventType.MASS_EVENT -> {
                CalendarAnalyticEvent.CALENDAR_OPEN_EVENT.sendToAnalytic()
                MassEventDetailedScreen(uid)
            }
        }
        fragmentRouter.forward(screen)
    }

    //endregion

    //region User actions

    fun onPageRetry() {
        // Retries by requesting the next page again instead of restarting the list.
        paginator.loadNewPage()
    }

    fun loadPage() {
        paginator.loadNewPage()
    }

    fun onSelectDate() {
        CalendarAnalyticEvent.CALENDAR_FILTER.sendToAnalytic()
        // The listener is registered before the picker opens, and results that are not a Date are
        // ignored. hasDateFilter is set before the new date is pushed and the paginator restarted,
        // so requestPage and showSelectedDate both see the filter as on.
        ResultBroadcasters.setResultListener(CALENDAR_DATE_PICKER_RESULT) { result ->
            (result as? Date)?.let {
                CalendarAnalyticEvent.CALENDAR_FILTER_APPLY.sendToAnalytic()
                hasDateFilter = true
                selectedDate.accept(it)
                paginator.restart()
            }
        }
        viewState.showDatePicker(selectedDate.value)
    }

    fun onCreateClick() {
        CalendarAnalyticEvent.CALENDAR_ADD.sendToAnalytic()
        val params = menuItems.map { it.toSheetItem() }
        // The index of SHOW is passed as a separate list; choosing SHOW in onActionSelected opens
        // nothing.
        viewState.showCreateEventBottomSheet(params, listOf(menuItems.indexOf(CalendarActionItem.SHOW)))
    }

    fun onActionSelected(index: Int) {
        // index must fall within menuItems, or the array access throws.
        val screen = when (menuItems[index]) {
            CalendarActionItem.SHOW -> null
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
        }
        screen?.let { dialogRouter.forward(it) }
    }

    fun onQueryChange(query: String) {
        queryRelay.accept(query)
    }

    fun resetDate() {
        CalendarAnalyticEvent.CALENDAR_FILTER_CANCEL.sendToAnalytic()
        hasDateFilter = false
        // Resetting to the current time also redraws the header; distinctUntilChanged in
        // observeDate lets the value through whenever the new Date differs from the old one.
        selectedDate.accept(Date())
        paginator.restart()
    }

    fun onFeedbackReceived(feedbackResult: FeedbackResult) {
        val trackActionCompletable = screenActionInteractor.trackAction(ScreenType.Calendar, CalendarActionType.SEND_FEEDBACK)
        val sendFeedbackCompletable = feedbackInteractor.send(FeedbackType.Calendar, feedbackResult.rating, feedbackResult.comment)

        // The action is tracked first, and the feedback is sent only after tracking completes; the
        // thank-you snackbar appears only when both complete.
        trackActionCompletable.andThen(sendFeedbackCompletable).bindSubscriptionAsync({
            val data = SnackbarData(
                messageRes = R.string.shared_thank_for_rating
            )
            snackBarInteractor.showSnackbarV2(data)
        })
    }

    fun onFeedbackSkipped() {
        screenActionInteractor.trackAction(ScreenType.Calendar, CalendarActionType.SKIP_FEEDBACK).bindSubscriptionAsync()
    }

    //endregion

    fun changeSearchState(isSearch: Boolean) {
        isSearching.accept(isSearch)
    }

    fun onSettingsClick() {
        dialogRouter.forward(CalendarSettingsScreen)
    }

    //region Data loading

    private fun requestPage(page: Int): Single<List<BaseEventElement>> {
        // Pages hold 20 events. For example, page 3 with appliedQuery "abc" and no filter asks for
        // events matching "abc" with a null date. The transformation runs on the io scheduler and
        // the result is delivered on main.
        return calendarInteractor.loadEvents(
            params = PaginationParams.create(page = page, pageSize = 20, query = appliedQuery),
            selectedDate = if (hasDateFilter) selectedDate.value else null
        )
            .map {
                val eventTransformer = EventTransformer()
                val events = eventTransformer.transformEvents(it, resources)
                events
            }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
    }

    private fun handleLoadingSuccess(elements: List<Any>) {
        // observeData has already updated screenElements, so the marker is computed for the list
        // that is about to be rendered.
        updateTimelinePosition()
        viewState.render(CalendarState.Events(elements))
        viewState.changeCalendarButtonVisibility(isSearching.value)
    }

    private fun handleLoadingError(error: Throwable) {
        // The checks run in order, so a network error is reported as such before the HttpError
        // server check is made; anything unmatched falls back to Unknown.
        val placeholder = when {
            error.isNetworkError() -> CalendarPlaceholderType.Network(PlaceholderUiData.NetworkError(this))
            error is HttpError && error.isServerError() -> CalendarPlaceholderType.Server(PlaceholderUiData.ServiceError(this))
            error is CalendarException.AccountNotFoundException -> CalendarPlaceholderType.AccountNotFound(PlaceholderUiData.ZimbraAccountNotFound(this))
            else -> CalendarPlaceholderType.Unknown(PlaceholderUiData.SimpleError(this))
        }
        viewState.render(CalendarState.Error(placeholder))
    }

    //endregion

    //region Observers

    private fun observeData() {
        allEvents.observeOn(schedulers.io())
            .map { elements -> elements.groupByDate(!isSearching.value, !hasDateFilter) }
            .bindSubscriptionAsync({ elements ->
                screenElements = elements
                handleLoadingSuccess(elements)
            })
    }

    private fun observeSearch() {
        // Entering search hides the marker and shows the calendar button. Leaving search restores
        // them only when no query of 3 or more characters is active, so the search results layout
        // stays.
        isSearching.hide().bindSubscription({ isSearch ->
            viewState.configureScrollingAndFocus(isSearch)

            if (isSearch) {
                hideTimeline()
                viewState.changeCalendarButtonVisibility(true)
            } else if (!isQueryEntered) {
                updateTimelinePosition()
                viewState.changeCalendarButtonVisibility(false)
            }
        })
        queryRelay.hide()
            .distinctUntilChanged()
            .debounce(200, TimeUnit.MILLISECONDS)
            .bindSubscriptionAsync({ query ->
                isQueryEntered = query.isNotEmpty() && query.length >= 3

                if(isQueryEntered) {
                    CalendarAnalyticEvent.CALENDAR_SEARCH.sendToAnalytic()
                }

                // For example, "ab" changes nothing, "abc" sets appliedQuery and reloads, and
                // clearing the field to "" reloads with no query.
                if (isQueryEntered || query.isEmpty()) {
                    appliedQuery = query
                    paginator.restart()
                }
            })
    }

    private fun observeDate() {
        selectedDate.hide()
            .distinctUntilChanged()
            .map { it.toDayMonYearString() }
            .bindSubscriptionAsync({ date ->
                updateTimelinePosition()
                viewState.showSelectedDate(hasDateFilter, date)
            })
    }

    private fun updateTimelinePosition() {
        timeLineDisposable?.dispose()

        // startWith(0) draws the marker immediately, and the interval redraws it every minute;
        // onSubscribe stores the handle so the next call cancels this stream.
        Observable.interval(1, TimeUnit.MINUTES, schedulers.io())
            .startWith(0L)
            .map {
                // While searching or filtering by date, the pair -1 and NoTimeline means no marker
                // is shown.
                if (isSearching.value || hasDateFilter) {
                    -1 to TimelineState.NoTimeline
                } else {
                    TimelineCalculator.findEventPositionForTimeline(screenElements)
                }
            }
            .bindSubscriptionAsync({ (position, timelineState) ->
                viewState.updateTimelinePosition(position, timelineState)
            }, onSubscribe = {
                timeLineDisposable = it
            })
    }

    private fun hideTimeline() {
        // A one-off hide using the same -1 and NoTimeline pair; the ticker keeps running but emits
        // that same pair while isSearching is true.
        viewState.updateTimelinePosition(-1, TimelineState.NoTimeline)
    }

    //endregion

    //region Feedback

    private fun showFeedbackCalendarIfNeed() {
        feedbackInteractor.needShowFeedback(FeedbackType.Calendar)
            .delay(500L, TimeUnit.MILLISECONDS, schedulers.io())
            .bindSubscriptionAsync({ needShow ->
                if (needShow) viewState.showFeedbackSheet()
            })
    }

    //endregion

    companion object {
        /**
         * Result codes that identify the update broadcast and the date picker result channel; both
         * listeners are removed in onDestroy.
         */
        private const val RESULT_CODE_CALENDAR_UPDATE = 1010231425
        private const val CALENDAR_DATE_PICKER_RESULT = 1138
    }
}
