/*
 * Drives the create-call form by keeping a CreateCallEventInfo as editable state and rebuilding
 * the screen elements from it and the error keys through CreateCallFactory. It also plugs
 * call-specific analytics, snackbar text and an autoEventTime of 30 into the shared base
 * presenter. Tapping the ticket cell first registers a result listener and then opens the ticket
 * selector dialog. When a result arrives, the ticket is stored in the state and the Ticket error
 * is cleared. The same listener is also removed in onDestroy.
 */
package com.quararo.calendar.createold.call

import androidx.annotation.StringRes
import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.models.data.calendar.create.CreateCallEventInfo
import com.core.models.data.calendar.create.CreateEventInfo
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
import com.quararo.calendar.createold.factory.call.CreateCallFactory
import com.quararo.ticketsries.navigation.TicketScreens
import com.dorroro.calendar.R

import java.util.Date

@InjectViewState
class CreateCallEventPresenter(
        schedulers: SchedulersProvider,
        snackBarInteractor: SnackBarV2Interactor,
        calendarInteractor: CalendarInteractor,
        loaderOverlayInteractor: LoaderOverlayInteractor,
        private val dialogRouter: DialogRouter
) : BaseCreateEventPresenter(
        schedulers,
        dialogRouter,
        snackBarInteractor,
        calendarInteractor,
        loaderOverlayInteractor
) {

    /**
     * Starts at the next full hour with a 30 minute slot. The elements getter casts this to
     * CreateCallEventInfo, so no other subtype may be assigned.
     */
    override var createEventState: CreateEventInfo = getDefaultState()

    /**
     * Holds the keys whose fields are shown in error. The ticket listener removes Ticket as soon
     * as any result comes back.
     */
    override var fieldsWithError: MutableList<ScreenElementKey> = mutableListOf()

    @StringRes
    override val snackBarTextRes: Int = R.string.calendar_call_created

    override val autoEventTime: Int = 30

    /**
     * Runs the base init() only after the fields above are set, because Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        init()
    }

    /**
     * Drops the ticket listener in case the presenter is destroyed while the selector is still
     * open and no result has come back.
     */
    override fun onDestroy() {
        super.onDestroy()
        ResultBroadcasters.removeResultListener(10101600)
    }

    /**
     * A new factory runs on every read, so each access reflects the current state and error keys.
     */
    override val elements: List<ScreenElement> get() {
        return CreateCallFactory(createEventState as CreateCallEventInfo, fieldsWithError).create()
    }

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_CALL_CREATE_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_CALL_CREATE_ERROR.sendToAnalytic()
    }

    /**
     * Only the Ticket cell is handled here, and every other cell is passed to the base presenter.
     */
    override fun onCellClick(item: CellElement) {
        when (item.key) {
            CreateEventKeys.Ticket -> openTicketSelector()
            else -> super.onCellClick(item)
        }
    }

    /**
     * The listener is registered before navigating so the selector's result has a receiver. It
     * removes itself on the first result, which makes it one-shot.
     */
    private fun openTicketSelector() {
        // 10101600 is the request code under which the selected ticket is delivered
        ResultBroadcasters.setResultListener(10101600) { info ->
            ResultBroadcasters.removeResultListener(10101600)
            // A result that is not a ShortTicket becomes null and is passed to setTicketInfo as
            // null, yet the Ticket error is still cleared.
            val ticket = (info as? ShortTicket)
            fieldsWithError.remove(CreateEventKeys.Ticket)
            (createEventState as CreateCallEventInfo).setTicketInfo(ticket).show()
        }
        dialogRouter.forward(TicketScreens.TicketSelectScreen(ClientTicketSelectDelegate))
    }

    /**
     * Both times are derived from Date().nextFullHour. For example, a 15:00 start gives an end of
     * 15:30 via plusMinutesClamped(30).
     */
    private fun getDefaultState(): CreateCallEventInfo {
        val fullHour = Date().nextFullHour
        val time = Time.extractTime(fullHour)
        return CreateCallEventInfo(
                date = fullHour,
                timeStart = time,
                timeEnd = time.plusMinutesClamped(30)
        )
    }

    companion object
}
