/*
 * Drives the client-meeting creation form by filling in the hooks of BaseCreateEventPresenter. It
 * starts from a state dated at the next full hour with a 60-minute slot, rebuilds elements through
 * CreateMeetingFactory, and writes location text into the state. A tap on the ticket cell opens a
 * ticket selector and stores the ticket it reports back through ResultBroadcasters under result id
 * 10101600. That listener is removed when it fires and again in onDestroy. State is always cast to
 * CreateMeetingEventInfo, so it must not be replaced with another subtype.
 */
package com.quararo.calendar.createold.meeting

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.create.CreateEventInfo
import com.core.models.data.calendar.create.CreateMeetingEventInfo
import com.core.models.data.ticket.ShortTicket
import com.core.stuffs.date.nextFullHour
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.resultlisteners.ResultBroadcasters
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.createold.BaseCreateEventPresenter
import com.quararo.calendar.createold.ClientTicketSelectDelegate
import com.quararo.calendar.createold.factory.CreateEventKeys
import com.quararo.calendar.createold.factory.meeting.CreateMeetingFactory
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R
import java.util.Date

class CreateMeetingEventPresenter(
        schedulers: SchedulersProvider,
        snackBarInteractor: SnackBarV2Interactor,
        calendarInteractor: CalendarInteractor,
        loaderOverlayInteractor: LoaderOverlayInteractor,
        private val dialogRouter: DialogRouter
) : BaseCreateEventPresenter(schedulers, dialogRouter, snackBarInteractor, calendarInteractor,
        loaderOverlayInteractor) {


    /**
     * Initialized before the init block runs, so init() sees the default state and an empty error
     * list.
     */
    override var createEventState: CreateEventInfo = getDefaultState()
    override var fieldsWithError: MutableList<ScreenElementKey> = ArrayList()

    override val autoEventTime: Int = 60
    override val snackBarTextRes: Int = R.string.calendar_meeting_created

    init {
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Covers a selector that was opened but never returned a result, since the listener
        // otherwise removes itself only when it fires.
        ResultBroadcasters.removeResultListener(10101600)
    }

    /**
     * Rebuilt on every read from the current state and error keys. The cast throws if
     * createEventState holds another CreateEventInfo subtype.
     */
    override val elements: List<ScreenElement> get() {
        val decor = createEventState as CreateMeetingEventInfo
        return CreateMeetingFactory(decor, fieldsWithError).create()
    }

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_MEET_CREATE_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_MEET_CREATE_ERROR.sendToAnalytic()
    }

    override fun onCellClick(item: CellElement) {
        when (item.key) {
            // Only the ticket cell is handled here. Every other cell keeps the base presenter's
            // behavior.
            CreateEventKeys.Ticket -> {
                openTicketSelector()
            }
            else -> {
                super.onCellClick(item)
            }
        }
    }

    private fun openTicketSelector() {
        // 10101600 is the result id under which the ticket selector reports the chosen ticket
        ResultBroadcasters.setResultListener(10101600) {
            // Removed first so that each opening of the selector delivers at most one result.
            ResultBroadcasters.removeResultListener(10101600)
            // Any result that is not a ShortTicket becomes null, and that null is passed to
            // setTicketInfo as is.
            val ticket = it as? ShortTicket
            // Clears the ticket cell's error mark before the redraw, whatever the result,
            // including null.
            fieldsWithError.remove(CreateEventKeys.Ticket)
            val decor = createEventState as CreateMeetingEventInfo
            decor.setTicketInfo(ticket).show()
        }
        // The listener is registered before navigating, so a result sent as the selector closes
        // has a receiver.
        dialogRouter.forward(TicketScreens.TicketSelectScreen(ClientTicketSelectDelegate))
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is CreateEventKeys.Location -> {
                updateLocation(text)
            }
            else -> {
                super.afterTextChangeListener(key, text)
            }
        }
    }

    private fun updateLocation(text: String) {
        val decor = createEventState as CreateMeetingEventInfo
        decor.setLocation(text).show()
    }

    /**
     * timeStart is the clock time of the next full hour, and timeEnd adds 60 minutes through
     * plusMinutesClamped. For example, a 15:00 start yields a 16:00 end when no clamping applies.
     */
    private fun getDefaultState(): CreateMeetingEventInfo {
        val nextIntervalDate = Date().nextFullHour
        val defaultTime = Time.extractTime(nextIntervalDate)
        return CreateMeetingEventInfo(
                date = nextIntervalDate,
                timeStart = defaultTime,
                timeEnd = defaultTime.plusMinutesClamped(60)
        )
    }

    companion object
}
