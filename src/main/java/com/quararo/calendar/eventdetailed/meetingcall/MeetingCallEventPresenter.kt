/*
 * Drives the detail screen of one call or meeting event. On creation it fetches the event by id,
 * caches it in eventInfo and renders Loading, Content or Error to the view. Later clicks read that
 * cached eventInfo to open the linked ticket, list the client's phone numbers, and pick success or
 * error texts and analytics after a status change. Editing opens a dialog and registers a one-shot
 * result listener that reloads the event. Finishing or cancelling shows an overlay loader and, on
 * failure, an alert with retry; on success it either leaves the screen or reloads.
 */
package com.quararo.calendar.eventdetailed.meetingcall

import android.content.Context
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.android.throwable.isNetworkError
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.veltario.basemvp.RxMvpPresenter
import com.veltario.client.smartnavigation.DialogScreen
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.client.smartnavigation.android.fragment.FragmentRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.delegate.PeopleCellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.delegate.cell.CellDelegate
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.models.data.calendar.edit.EventStatus
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.mnemonic.calendar.EventType
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData
import com.veltario.uikit.placeholder.PlaceholderView
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.veltario.uikit.snackbar.SnackbarData
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.di.EventTypeId
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.eventdetailed.meetingcall.factory.MeetingCallEventFactory
import com.quararo.calendar.navigation.Screens
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R
import network.HttpError

/**
 * The two wrapped ids are unwrapped once here. eventTypeId chooses call or meeting wording in the
 * click handlers, while finish outcomes use the loaded eventInfo's type instead.
 */
@InjectViewState
class MeetingCallEventPresenter(
    override val schedulers: SchedulersProvider,
    @EventUid uid: PrimitiveWrapper<String>,
    @EventTypeId typeId: PrimitiveWrapper<Long>,
    private val fragmentRouter: FragmentRouter,
    private val dialogRouter: DialogRouter,
    private val phoneNumberFormatter: PhoneNumberFormatter,
    private val calendarInteractor: CalendarInteractor,
    private val loaderOverlayInteractor: LoaderOverlayInteractor,
    private val stubFacade: StubFacade,
    private val snackBarInteractor: SnackBarV2Interactor,
    private val context: Context,
    private val screenActionInteractor: ScreenActionInteractor
) : RxMvpPresenter<MeetingCallEventView>(),
    PlaceholderView.Listener,
    CellDelegate.Listener,
    PeopleCellDelegate.Listener {

    private val eventId: String = uid.value
    private val eventTypeId: Long = typeId.value
    /**
     * Null until the first load succeeds, and replaced by each later successful load. While it is
     * null, the client and ticket clicks do nothing and the outcome lookups fall into the call
     * branch.
     */
    private var eventInfo: EventInfo.MeetingCallEventInfo? = null

    init {
        // Fetching starts in the constructor, and the Loading state is rendered as soon as the
        // subscription begins.
        loadEventInfo()
    }


    override fun onStubActionClick() {
        stubFacade.onActionClick()
    }

    override fun onStubErrorActionClick() {
        // Retry from the error placeholder repeats the whole load.
        loadEventInfo()
    }

    override fun onCellClick(item: CellElement) {

    }

    override fun onPeopleClickListener(item: PeopleCellElement) {
        val eventType = EventType.get(eventTypeId)

        sendToAnalytic(
            when (eventType) {
                EventType.CALL -> CalendarAnalyticEvent.CALENDAR_CALL_OPEN_CLIENT
                else -> CalendarAnalyticEvent.CALENDAR_MEET_OPEN_CLIENT
            }
        )

        // No screen opens while eventInfo is not loaded or has no ticketId, but the analytics
        // event above is still sent.
        val ticketId = eventInfo?.ticketId?.toLong()

        if (ticketId != null) {
            fragmentRouter.forward(TicketScreens.DetailedTicketScreen(ticketId))
        }
    }

    override fun onFirstItemClickListener(item: PeopleCellElement) {
        // Numbers are formatted for display before the sheet shows them. The entry the user picks
        // comes back through onContactSelected.
        eventInfo?.clientInfo?.let { info ->
            viewState.openContactsSheet(info.phoneNumbers.map(phoneNumberFormatter::toAsYouTypeFormat))
        }
    }

    fun onBackClick() {
        fragmentRouter.exit()
    }

    override fun onDestroy() {
        // Drops the edit-result listener in case the screen is destroyed before the edit dialog
        // answers.
        ResultBroadcasters.removeResultListener(1210232058)
        super.onDestroy()
    }

    fun editEvent() {
        // The edit dialog reports its result under this request code
        ResultBroadcasters.setResultListener(1210232058) {
            // The listener removes itself first, so one edit produces only one reload and one
            // snackbar.
            ResultBroadcasters.removeResultListener(1210232058)
            loadEventInfo()

            snackBarInteractor.showSnackbarV2(SnackbarData(textRes = R.string.profile_changes_saved))
        }

        val eventType = EventType.get(eventTypeId)

        // Any type other than CALL, including an unknown type, opens the meeting editor.
        val dialogScreen: DialogScreen = when (eventType) {
            EventType.CALL -> {
                sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_EDIT)
                Screens.EditCallEventScreen(eventId)
            }
            else -> {
                sendToAnalytic(CalendarAnalyticEvent.CALENDAR_MEET_EDIT)
                Screens.EditMeetingEventScreen(eventId)
            }
        }

        dialogRouter.forward(dialogScreen)
    }

    fun onContactSelected(contact: String) {
        viewState.tryToCall(contact)
    }

    fun onFinishClick(status: EventStatus) {
        // The status change and the action tracking run as one chain, and the success branch runs
        // only after both complete. The last lambda runs at subscription: it clears any earlier
        // alert and shows the loader.
        bindSubscriptionAsync(
            calendarInteractor
                .changeMeetingCallStatus(eventId, status)
                .andThen(screenActionInteractor.trackAction(ScreenType.Calendar, CalendarActionType.FINISH_EVENT)),
            {
                handleFinishCompletion(status)
            },
            {
                handleFinishError(it, status)
            },
            {
                viewState.fillAlert(AlertUi.Empty)
                loaderOverlayInteractor.startLoading()
            }
        )
    }

    private fun handleFinishCompletion(status: EventStatus) {
        loaderOverlayInteractor.finishLoading()

        val (successMessageRes, outcomeEvent) = determineOutcomeBy(status)

        sendToAnalytic(outcomeEvent)

        snackBarInteractor.showSnackbarV2(SnackbarData(textRes = successMessageRes))

        // A cancelled event closes the screen. Any other status reloads the event so the new
        // status and organizer actions are shown.
        if (status == EventStatus.CANCELED) {
            fragmentRouter.exit()
        } else {
            loadEventInfo()
        }
    }

    private fun handleFinishError(throwable: Throwable, status: EventStatus) {
        loaderOverlayInteractor.finishLoading()

        sendToAnalytic(determineErrorOutcomeBy(status))

        showError(throwable) {
            // Retry sends the same status again, going back through the loader and alert steps.
            onFinishClick(status)
        }
    }

    /**
     * Picks the snackbar text and the analytics event from the loaded type and the status. For
     * example, a MEET event with CANCELED gives calendar_meeting_canceled and
     * CALENDAR_MEET_CANCEL_SUCCESS. When eventInfo is null, any status falls to the call pair.
     */
    private fun determineOutcomeBy(status: EventStatus): Pair<Int, CalendarAnalyticEvent> =

        if (eventInfo?.eventType == EventType.MEET) {
            if (status == EventStatus.CANCELED)
                R.string.calendar_meeting_canceled to CalendarAnalyticEvent.CALENDAR_MEET_CANCEL_SUCCESS
            else
                R.string.calendar_meeting_finished to CalendarAnalyticEvent.CALENDAR_MEET_DONE_SUCCESS
        } else {
            if (status == EventStatus.CANCELED)
                R.string.calendar_call_canceled to CalendarAnalyticEvent.CALENDAR_CALL_CANCEL_SUCCESS
            else
                R.string.calendar_call_finished to CalendarAnalyticEvent.CALENDAR_CALL_DONE_SUCCESS
        }

    /**
     * Mirrors determineOutcomeBy for failures. It falls back to the call events in the same way
     * when eventInfo is null or is not MEET.
     */
    private fun determineErrorOutcomeBy(status: EventStatus): CalendarAnalyticEvent =
        if (eventInfo?.eventType == EventType.MEET) {
            if (status == EventStatus.CANCELED) CalendarAnalyticEvent.CALENDAR_MEET_CANCEL_ERROR
            else CalendarAnalyticEvent.CALENDAR_MEET_DONE_ERROR
        } else {
            if (status == EventStatus.CANCELED) CalendarAnalyticEvent.CALENDAR_CALL_CANCEL_ERROR
            else CalendarAnalyticEvent.CALENDAR_CALL_DONE_ERROR
        }

    private fun loadEventInfo() {
        val single = calendarInteractor.getMeetingCallEventById(eventId)
            .map {
                // The event is cached before the content is built, so the click handlers read the
                // same data the view renders.
                eventInfo = it

                // The last flag is true only when the user is the organizer and the status is
                // still planned.
                return@map MeetingCallEventState.Content(
                    MeetingCallEventFactory(context, it).create(),
                    it.status.res,
                    it.isOrg && it.status.isPlanned
                )
            }

        bindSubscriptionAsync(
            single,
            viewState::render,
            ::handleLoadingError,
            { viewState.render(MeetingCallEventState.Loading) }
        )
    }

    private fun handleLoadingError(error: Throwable) {
        // Network failures are checked first, then HTTP server errors. Everything else, including
        // other HTTP errors, becomes a simple error. The placeholder gets this presenter as its
        // listener, so its actions come back to the stub callbacks above.
        val uiData = when {
            error.isNetworkError() -> {
                PlaceholderUiData.NetworkError(this)
            }
            error is HttpError && error.isServerError() -> {
                PlaceholderUiData.ServiceError(this)
            }
            else -> {
                PlaceholderUiData.SimpleError(this)
            }
        }

        viewState.render(MeetingCallEventState.Error(uiData))
    }

    private fun showError(error: Throwable, retryAction: () -> Unit) {
        // Closing the alert only clears it; retrying is left to the action passed in by the
        // caller.
        val dismissFunction: () -> Unit = {
            viewState.fillAlert(AlertUi.Empty)
        }

        // Uses the same classification as handleLoadingError, but shows the error as an alert over
        // the content instead of replacing the screen.
        val ui = when {
            error.isNetworkError() -> {
                AlertUi.NetworkError(
                    onButtonClick = retryAction,
                    onCloseClick = dismissFunction
                )
            }
            error is HttpError && error.isServerError() -> {
                AlertUi.ServiceError(
                    onButtonClick = retryAction,
                    onCloseClick = dismissFunction
                )
            }
            else -> {
                AlertUi.SimpleError(
                    onButtonClick = retryAction,
                    onCloseClick = dismissFunction
                )
            }
        }

        viewState.fillAlert(ui)
    }
}
