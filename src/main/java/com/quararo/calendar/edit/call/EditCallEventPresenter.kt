/*
 * Drives the call-event edit screen on top of the shared base presenter. It loads the event by id,
 * converts it to editable call info and keeps it in editEventState. Each user edit produces a
 * copied state and redraws the UI. The screen elements are rebuilt from that state and the base
 * class's error keys on every read.
 */
package com.quararo.calendar.edit.call

import com.talmetec.sendToAnalytic
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.toEditInfo
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventPresenter
import com.quararo.calendar.edit.factory.EditEventKeys
import com.quararo.calendar.edit.factory.call.EditCallEventFactory

import io.reactivex.Single

import java.util.Date

class EditCallEventPresenter(
        @EventUid uid: PrimitiveWrapper<String>,
        schedulers: SchedulersProvider,
        dialogRouter: DialogRouter,
        stubFacade: StubFacade,
        loaderOverlayInteractor: LoaderOverlayInteractor,
        calendarHolder: CalendarHolder,
        private val calendarInteractor: CalendarInteractor
) : BaseEditEventPresenter<EditCallEventInfo>(
        uid,
        schedulers,
        dialogRouter,
        stubFacade,
        calendarInteractor,
        loaderOverlayInteractor,
        calendarHolder
) {
    /**
     * Starts empty and is replaced through updateState. This class swaps in copies rather than
     * changing the stored object.
     */
    override var editEventState: EditCallEventInfo = EditCallEventInfo()

    override val autoEventTime = 30

    /**
     * Placed after the property initializers so that the base init() sees editEventState and
     * autoEventTime already set. Kotlin runs initializers and init blocks in declaration order.
     */
    init {
        init()
    }

    /**
     * Every edit path here goes through this method, so the stored state and the displayed list
     * stay in step.
     */
    private fun updateState(info: EditCallEventInfo) {
        editEventState = info
        showUi()
    }

    /**
     * The converted result is cast to the call type, so a non-call event from this lookup would
     * fail the Single with a ClassCastException.
     */
    override fun loadEvent(): Single<EditCallEventInfo> =
            calendarInteractor.getMeetingCallEventById(eventId).map { it.toEditInfo() as EditCallEventInfo }

    /**
     * This is a getter, so each access builds a new factory from the current state and error keys.
     */
    override val elements: List<ScreenElement> get() = EditCallEventFactory(editEventState, fieldsWithError).create()

    /**
     * Title and description are handled here, and every other key falls back to the base handling.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Title -> updateState(updateTitle(text))
            is EditEventKeys.Description -> updateState(updateDescription(text))
            else -> super.afterTextChangeListener(key, text)
        }
    }

    /**
     * A call has one date, so isStartField is ignored. The picker opens on the stored date, or on
     * now when none is set, with a fresh current Date as the second argument.
     */
    override fun showDatePicker(isStartField: Boolean) {
        viewState.showDatePicker(editEventState.date ?: Date(), Date())
    }

    /**
     * The info's setTime result becomes the new state.
     */
    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        updateState(editEventState.setTime(timeStart, timeEnd))
    }

    override fun sendSuccessAnalytic() =
            sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_EDIT_SUCCESS)

    override fun sendErrorAnalytic() =
            sendToAnalytic(CalendarAnalyticEvent.CALENDAR_CALL_EDIT_ERROR)

    /**
     * This resolves to the private single-argument overload rather than to itself, because the
     * argument count differs.
     */
    override fun updateDate(date: Date, isStartField: Boolean) {
        updateState(updateDate(date))
    }

    private fun updateTitle(title: String) =
            editEventState.copy(title = title)

    private fun updateDescription(description: String) =
            editEventState.copy(description = description)

    private fun updateDate(date: Date) =
            editEventState.copy(date = date)

    companion object
}
