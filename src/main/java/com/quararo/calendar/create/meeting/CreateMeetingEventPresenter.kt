/*
 * Drives the meeting creation screen: it starts from a CreateMeetingEventInfo built from
 * getNextFullHour with a 60-minute span, and it renders elements from that state and
 * fieldsWithError. It handles the Ticket cell and Location text itself and sends all other keys to
 * BaseCreateEventPresenter. Choosing a ticket takes two steps: openTicketSelector registers a
 * listener under ticketSelectKey and opens the selector through dialogRouter, and the listener
 * then clears the Ticket error and passes setTicketInfo's result to show. All casts assume that
 * createEventState holds a CreateMeetingEventInfo.
 */
package com.quararo.calendar.create.meeting

import com.talmetec.sendToAnalytic
import com.core.stuffs.date.getNextFullHour
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.calendar.create.CreateMeetingEventInfo
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.create.BaseCreateEventPresenter
import com.quararo.calendar.create.ClientTicketSelectDelegate
import com.quararo.calendar.create.factory.CreateEventKeys
import com.quararo.calendar.create.factory.meeting.CreateMeetingFactory
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R
import java.util.Date
import javax.inject.Inject

class CreateMeetingEventPresenter @Inject constructor(
    schedulers: SchedulersProvider,
    snackBarInteractor: SnackBarV2Interactor,
    calendarInteractor: CalendarInteractor,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val dialogRouter: DialogRouter
) : BaseCreateEventPresenter(
    schedulers = schedulers,
    dialogRouter = dialogRouter,
    snackBarInteractor = snackBarInteractor,
    calendarInteractor = calendarInteractor,
    loaderOverlayInteractor = loaderOverlayInteractor,
    calendarHolder = calendarHolder
) {
    override var createEventState: CreateEventInfo = getDefaultState()

    override var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    /**
     * This getter has no backing field, so getDefaultState already sees 60 while the class is
     * still being constructed.
     */
    override val autoEventTime get() = 60

    override val snackBarTextRes get() = R.string.calendar_meeting_created

    /**
     * Placed after both property initialisers, so init() runs with createEventState and
     * fieldsWithError already set.
     */
    init {
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a ticket listener that is still registered if the screen is destroyed before the
        // selector reports back.
        ResultBroadcasters.removeResultListener(resultCode = ticketSelectKey)
    }

    override val elements: List<ScreenElement> get() = CreateMeetingFactory(
        eventInfo = createEventState as CreateMeetingEventInfo,
        fieldsWithError = fieldsWithError
    ).create()

    override fun sendSuccessAnalytic() =
        CalendarAnalyticEvent.CALENDAR_MEET_CREATE_SUCCESS.sendToAnalytic()

    override fun sendErrorAnalytic() =
        CalendarAnalyticEvent.CALENDAR_MEET_CREATE_ERROR.sendToAnalytic()

    override fun onCellClick(item: CellElement) {
        when (item.key) {
            CreateEventKeys.Ticket -> openTicketSelector()
            else -> super.onCellClick(item = item)
        }
    }

    private fun openTicketSelector() {
        // Registered before the selector opens, so the listener is in place when a result comes
        // back. It unregisters itself first, which limits each registration to one result.
        ResultBroadcasters.setResultListener(resultCode = ticketSelectKey) { obj: Any? ->
            ResultBroadcasters.removeResultListener(resultCode = ticketSelectKey)
            (obj as? ShortTicket).also { ticket ->
                fieldsWithError.remove(element = CreateEventKeys.Ticket)
                // With as?, a null or non-ShortTicket result becomes a null ticket. The Ticket
                // error is still cleared, and setTicketInfo is still called with that null.
                show(
                    createEventInfo = (createEventState as CreateMeetingEventInfo).setTicketInfo(selectedTicket = ticket)
                )
            }
        }
        dialogRouter.forward(screen = TicketScreens.TicketSelectScreen(ClientTicketSelectDelegate))
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is CreateEventKeys.Location -> updateLocation(text = text)
            else -> super.afterTextChangeListener(key = key, text = text)
        }
    }

    private fun updateLocation(text: String) {
        show(
            createEventInfo = (createEventState as CreateMeetingEventInfo).setLocation(location = text)
        )
    }

    /**
     * The same Date gives both the event date and the start time, and the end time asks
     * plusMinutesClamped for autoEventTime minutes after the start.
     */
    private fun getDefaultState(): CreateMeetingEventInfo =
        Date().getNextFullHour().let { now ->
            val startTime = Time.extractTime(now)
            CreateMeetingEventInfo(
                date = now,
                timeStart = startTime,
                timeEnd = startTime.plusMinutesClamped(minutesToAdd = autoEventTime)
            )
        }

    /**
     * ticketSelectKey is the result code that links setResultListener to both removeResultListener
     * calls.
     */
    companion object {
        private const val ticketSelectKey = 10101600
    }
}
