/*
 * Drives the editing of a meeting event. It loads the event by uid, converts it into an
 * EditMeetingEventInfo state object, and rebuilds the screen elements from that state. Each text,
 * date or time edit makes a copy of the state and passes it to updateState. updateState stores the
 * copy in editEventState and calls showUi, so the list is regenerated through the elements getter.
 * Keys this class does not handle go to the base presenter.
 */
package com.quararo.calendar.editold.meeting

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.toEditInfo
import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventPresenter
import com.quararo.calendar.editold.factory.EditEventKeys
import com.quararo.calendar.editold.factory.meeting.EditMeetingEventFactory

import io.reactivex.Single

import java.util.Date

class EditMeetingEventPresenter(
    @EventUid uid: PrimitiveWrapper<String>,
    schedulers: SchedulersProvider,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val calendarInteractor: CalendarInteractor
) : BaseEditEventPresenter<EditMeetingEventInfo>(
    uid, schedulers, dialogRouter, stubFacade, calendarInteractor, loaderOverlayInteractor, calendarHolder
) {

    override var editEventState: EditMeetingEventInfo = EditMeetingEventInfo()

    override val autoEventTime = 60

    /**
     * The base init() runs here, after the editEventState and autoEventTime initializers above,
     * because initializers run in declaration order before this block.
     */
    init {
        init()
    }

    companion object {}

    /**
     * Fetches the meeting by eventId and casts the general edit info; if toEditInfo returns a
     * different type, the cast throws ClassCastException.
     */
    override fun loadEvent(): Single<EditMeetingEventInfo> = calendarInteractor.getMeetingCallEventById(eventId)
        .map { it.toEditInfo() as EditMeetingEventInfo }

    override val elements: List<ScreenElement> get() = EditMeetingEventFactory(editEventState, fieldsWithError).create()

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_MEET_EDIT_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_MEET_EDIT_ERROR.sendToAnalytic()
    }

    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Title -> updateState(updateTitle(text))
            is EditEventKeys.Description -> updateState(updateDescription(text))
            is EditEventKeys.Location -> updateState(updateLocation(text))
            else -> super.afterTextChangeListener(key, text)
        }
    }

    /**
     * isStartField is ignored because a meeting has one date; the picker opens at the stored date,
     * or at the current time when none is set.
     */
    override fun showDatePicker(isStartField: Boolean) {
        viewState.showDatePicker(editEventState.date ?: Date(), Date())
    }

    override fun updateDate(date: Date, isStartField: Boolean) {
        updateState(updateDate(date))
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        // If either time is null, the call returns early and the state stays unchanged.
        updateState(editEventState.setTime(timeStart ?: return, timeEnd ?: return))
    }

    private fun updateState(state: EditMeetingEventInfo) {
        editEventState = state
        showUi()
    }

    private fun updateTitle(title: String) = editEventState.copy(title = title)

    private fun updateDescription(description: String) = editEventState.copy(description = description)

    private fun updateDate(date: Date) = editEventState.copy(date = date)

    private fun updateLocation(location: String) = editEventState.copy(location = location)

}
