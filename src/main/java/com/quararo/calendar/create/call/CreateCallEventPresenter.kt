/*
 * Presenter for the create-call screen: it starts from a default call state, builds the screen
 * rows from that state through CreateCallFactory, and adds a ticket picker to the base
 * create-event flow. Clicking the Ticket cell registers a one-shot result listener under
 * TICKET_SELECT_CODE, then opens the selection dialog; the selected ticket is written into the
 * state and shown. onDestroy removes the same listener so none outlives the presenter.
 */
package com.quararo.calendar.create.call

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
import com.veltario.models.data.calendar.create.CreateCallEventInfo
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.uikit.snackbar.SnackBarV2Interactor
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.create.BaseCreateEventPresenter
import com.quararo.calendar.create.ClientTicketSelectDelegate
import com.quararo.calendar.create.factory.CreateEventKeys
import com.quararo.calendar.create.factory.call.CreateCallFactory
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R
import java.util.Date

class CreateCallEventPresenter constructor(
        schedulers: SchedulersProvider,
        snackBarInteractor: SnackBarV2Interactor,
        calendarInteractor: CalendarInteractor,
        loaderOverlayInteractor: LoaderOverlayInteractor,
        calendarHolder: CalendarHolder,
        private val dialogRouter: DialogRouter
) : BaseCreateEventPresenter(schedulers, dialogRouter, snackBarInteractor, calendarInteractor, loaderOverlayInteractor, calendarHolder) {

    companion object {
        /**
         * Key shared by the listener registration in openTicketSelector and both removals.
         */
        private const val TICKET_SELECT_CODE = 10101600
    }

    override var createEventState: CreateEventInfo = getDefaultState()

    override var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    /**
     * Runs after the two property initializers above, so init() sees the default state and an
     * empty error list.
     */
    init {
        init()
    }

    /**
     * Same 30 minutes that getDefaultState puts between start and end.
     */
    override val autoEventTime: Int get() = 30

    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(TICKET_SELECT_CODE)
    }

    override val snackBarTextRes: Int get() = R.string.calendar_call_created

    override val elements: List<ScreenElement> get() {
        // Rebuilt on each read from the current state and error keys; the cast fails if
        // createEventState holds anything other than CreateCallEventInfo.
        return CreateCallFactory(createEventState as CreateCallEventInfo, fieldsWithError).create()
    }

    override fun sendSuccessAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_CREATE_SUCCESS)
    }

    override fun sendErrorAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_CREATE_ERROR)
    }

    override fun onCellClick(item: CellElement) {
        if (item.key == CreateEventKeys.Ticket) {
            openTicketSelector()
        } else {
            super.onCellClick(item)
        }
    }

    private fun openTicketSelector() {
        // Registered before the dialog opens so the result cannot arrive with no listener in
        // place.
        ResultBroadcasters.setResultListener(TICKET_SELECT_CODE) {
            // The listener removes itself so it fires once; a result that is not a ShortTicket
            // reaches setTicketInfo as null, and the Ticket error flag is cleared either way.
            ResultBroadcasters.removeResultListener(TICKET_SELECT_CODE)
            (it as? ShortTicket).run { fieldsWithError.remove(CreateEventKeys.Ticket); show((createEventState as CreateCallEventInfo).setTicketInfo(this)) }
        }
        dialogRouter.forward(TicketScreens.TicketSelectScreen(ClientTicketSelectDelegate))
    }

    private fun getDefaultState(): CreateCallEventInfo {
        // For example, if getNextFullHour gives 14:00, the state starts at 14:00 and ends at 14:30
        // on that date.
        return Date().getNextFullHour().let { date ->
            val time = Time.extractTime(date)
            CreateCallEventInfo(
                    date = date,
                    timeStart = time,
                    timeEnd = time.plusMinutesClamped(30)
            )
        }
    }
}
