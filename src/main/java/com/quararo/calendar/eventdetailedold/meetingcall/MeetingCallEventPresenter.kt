/*
 * Runs the detail screen of a meeting or call event. It loads the event as soon as it is created,
 * turns it into screen cells, status text and an edit flag, and renders a loading, content or
 * error state through the view state. User actions work from the loaded event: people cells open
 * the linked ticket or a sheet of formatted phone numbers, editing opens an edit dialog and
 * reloads when a saved result is broadcast, and finishing or cancelling sends an edit request and
 * then reloads or exits. The CALL type gets call analytics keys and snackbar texts, and every
 * other type gets the meeting ones.
 */
package com.quararo.calendar.eventdetailedold.meetingcall

import android.content.Context
import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.detailedevent.toEditInfo
import com.core.models.data.calendar.edit.EventStatus
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.di.EventTypeKey
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailedold.meetingcall.factory.MeetingCallEventFactory
import com.quararo.calendar.navigation.Screens
import com.quararo.ticketsries.navigation.TicketScreens.DetailedTicketScreen
import com.dorroro.calendar.R
import network.HttpError

class MeetingCallEventPresenter(
    override val schedulers: SchedulersProvider,
    @EventUid uid: PrimitiveWrapper<String>,
    @EventTypeKey typeKey: PrimitiveWrapper<String>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val context: Context,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val screenActionInteractor: ScreenActionInteractor
) : RxMvpPresenter<MeetingCallEventView>(),
    PlaceholderView.Listener,
    CellDelegate.Listener,
    PeopleCellDelegate.Listener {

    private val eventId: String = uid.value
    private val eventTypeKey = typeKey.value

    /**
     * Set only inside the mapping of a successful load, and replaced on each reload. The click
     * handlers and onFinishClick read it, so they must not run before the first load succeeds, or
     * Kotlin throws UninitializedPropertyAccessException.
     */
    private lateinit var eventInfo: EventInfo.MeetingCallEventInfo

    override fun onDestroy() {
        super.onDestroy()
        // Drops the edit-result listener that editEvent registers under the same key, in case the
        // screen closes before the edit dialog reports back. Both places must use the same key.
        ResultBroadcasters.removeResultListener(1210232058)
    }

    init {
        // Loading starts during construction, so the first state the view gets is Loading and then
        // Content or Error.
        loadEventInfo()
    }

    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // The error placeholders built in handleLoadingError get this presenter as their listener,
        // so their button repeats the full load.
        loadEventInfo()
    }

    override fun onCellClick(item: CellElement) {}

    override fun onPeopleClickListener(item: PeopleCellElement) {
        // Only CALL maps to the call analytics key; any other or unknown type key falls back to
        // the meeting key.
        val eventKey = when (eventTypeKey.let { CalendarEventType.get(it) }) {
            CalendarEventType.CALL -> CalendarAnalyticEvent.CALENDAR_CALL_OPEN_CLIENT
            else -> CalendarAnalyticEvent.CALENDAR_MEET_OPEN_CLIENT
        }
        sendToAnalytic(eventKey)
        // With no ticket id, only the analytics event is sent and nothing opens.
        eventInfo.ticketId?.let {
            fragmentRouter.forward(
                DetailedTicketScreen(it.toLong())
            )
        }
    }

    override fun onFirstItemClickListener(item: PeopleCellElement) {
        // Does nothing when the event has no client info; otherwise each phone number is passed
        // through the as-you-type formatter before the sheet opens.
        eventInfo.clientInfo
            ?.let { clientInfo ->
                viewState.openContactsSheet(
                    clientInfo.phoneNumbers
                        .map { phoneNumberFormatter.toAsYouTypeFormat(it) }
                )
            }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    /**
     * The result listener is registered before the dialog opens, so a result that comes back from
     * it has a listener waiting.
     */
    fun editEvent() {
        // Fired when the edit screen reports saved changes
        ResultBroadcasters.setResultListener(1210232058) {
            // The listener removes itself first, so one saved result causes exactly one reload and
            // one snackbar.
            ResultBroadcasters.removeResultListener(1210232058)
            loadEventInfo()
            snackBarInteractor.showSnackbarV2(
                snackbarData = SnackbarData(
                    textId = R.string.profile_changes_saved
                )
            )
        }
        // The screen is chosen from the type key: CALL opens the call editor, and anything else
        // opens the meeting editor, each with its own analytics event.
        dialogRouter.forward(
            when (eventTypeKey.let(CalendarEventType::get)) {
                CalendarEventType.CALL -> {
                    sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_EDIT)
                    Screens.EditCallEventScreen(eventId)
                }
                else -> {
                    sendToAnalytic(CalendarAnalyticEvent.CALENDAR_MEET_EDIT)
                    Screens.EditMeetingEventScreen(eventId)
                }
            }
        )
    }

    fun onContactSelected(contact: String) {
        viewState.tryToCall(contact)
    }

    /**
     * Builds the edit payload from the currently loaded eventInfo with the new status, then tracks
     * the finish action only after the edit completes.
     */
    fun onFinishClick(status: EventStatus) {
        bindSubscriptionAsync(
            calendarInteractor.editEvent(eventId, eventInfo.toEditInfo(status))
                .andThen(
                    screenActionInteractor.trackAction(
                        screenType = ScreenType.Calendar,
                        actionType = CalendarActionType.FINISH_EVENT
                    )
                ),
            {
                // The success and error callbacks both end the loader, so the overlay is removed
                // whichever way the request ends.
                loaderOverlayInteractor.finishLoading()

                // A CANCELED status closes the screen; any other status keeps it open and reloads
                // to show the new state.
                if (status == EventStatus.CANCELED) fragmentRouter.exit() else loadEventInfo()

                // Text and analytics key come from type and status; for example, a CALL with
                // CANCELED gives calendar_call_canceled and CALENDAR_CALL_CANCEL_SUCCESS, and a
                // meeting with any other status gives calendar_meeting_finished and
                // CALENDAR_MEET_DONE_SUCCESS.
                val (textRes, eventKey) = when (eventInfo.eventType) {
                    CalendarEventType.CALL -> when (status) {
                        EventStatus.CANCELED ->
                            R.string.calendar_call_canceled to CalendarAnalyticEvent.CALENDAR_CALL_CANCEL_SUCCESS
                        else ->
                            R.string.calendar_call_finished to CalendarAnalyticEvent.CALENDAR_CALL_DONE_SUCCESS
                    }
                    else -> when (status) {
                        EventStatus.CANCELED ->
                            R.string.calendar_meeting_canceled to CalendarAnalyticEvent.CALENDAR_MEET_CANCEL_SUCCESS
                        else ->
                            R.string.calendar_meeting_finished to CalendarAnalyticEvent.CALENDAR_MEET_DONE_SUCCESS
                    }
                }
                sendToAnalytic(eventKey)
                snackBarInteractor
                    .showSnackbarV2(
                        snackbarData = SnackbarData(
                            textId = textRes,
                        )
                    )

            },
            { error ->
                val eventKey = when (eventInfo.eventType) {
                    CalendarEventType.CALL -> when (status) {
                        EventStatus.CANCELED -> CalendarAnalyticEvent.CALENDAR_CALL_CANCEL_ERROR
                        else -> CalendarAnalyticEvent.CALENDAR_CALL_DONE_ERROR
                    }
                    else -> when (status) {
                        EventStatus.CANCELED -> CalendarAnalyticEvent.CALENDAR_MEET_CANCEL_ERROR
                        else -> CalendarAnalyticEvent.CALENDAR_MEET_DONE_ERROR
                    }
                }
                sendToAnalytic(eventKey)
                loaderOverlayInteractor.finishLoading()
                // The alert's button calls onFinishClick again with the same status, which sends
                // the whole edit request again.
                showError(error) {
                    onFinishClick(status)
                }
            },
            {
                // Clears any alert left from an earlier failure and shows the loader before the
                // request's result arrives.
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun loadEventInfo() {
        bindSubscriptionAsync(
            calendarInteractor.getMeetingCallEventById(eventId)
                .map { info ->
                    eventInfo = info
                    // Editing is offered only to the organizer of a planned event; an organizer
                    // looking at a finished event gets canEditEvent false.
                    MeetingCallEventState.Content(
                        MeetingCallEventFactory(context, info).create(),
                        eventInfo.status.stringRes,
                        canEditEvent = eventInfo.isOrg && eventInfo.status.isPlanned
                    )
                },
            viewState::render,
            {
                handleLoadingError(it)
            },
            {
                viewState.render(MeetingCallEventState.Loading)
            }
        )
    }

    private fun handleLoadingError(error: Throwable) {
        viewState.render(
            when {
                // The order of checks matters: network errors come first, then server errors that
                // are HttpError, and everything else falls to the simple error.
                error.isNetworkError() ->
                    PlaceholderUiData.NetworkError(this)
                error is HttpError && error.isServerError() ->
                    PlaceholderUiData.ServiceError(this)
                else ->
                    PlaceholderUiData.SimpleError(this)
            }.let { MeetingCallEventState.Error(it) }
        )
    }

    private fun showError(
        error: Throwable,
        retryAction: (() -> Unit)
    ) {
        // Uses the same three-way error split as handleLoadingError, but as an alert with a retry
        // action; its close button clears the alert back to Empty.
        viewState.fillAlert(
            when {
                error.isNetworkError() ->
                    AlertUi.NetworkError(onButtonClick = retryAction, onCloseClick = { viewState.fillAlert(AlertUi.Empty) })
                error is HttpError && error.isServerError() ->
                    AlertUi.ServiceError(onButtonClick = retryAction, onCloseClick = { viewState.fillAlert(AlertUi.Empty) })
                else ->
                    AlertUi.SimpleError(onButtonClick = retryAction, onCloseClick = { viewState.fillAlert(AlertUi.Empty) })
            }
        )
    }
}
