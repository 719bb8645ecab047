/*
 * Presenter for editing a call, with a single date and a start/end time pair. It keeps the draft
 * in editEventState, replaces it immutably through copy on every edit, and redraws by calling
 * showUi. Screen elements are rebuilt from the current state and error keys each time they are
 * read, while loading and saving go through the base presenter using loadEvent and the hooks
 * overridden here.
 */
package com.quararo.calendar.editold.call

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.toEditInfo
import com.core.models.data.calendar.edit.EditCallEventInfo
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
import com.quararo.calendar.editold.factory.call.EditCallEventFactory
import io.reactivex.Single
import java.util.Date

class EditCallEventPresenter(
    @EventUid uid: PrimitiveWrapper<String>,
    schedulers: SchedulersProvider,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val calendarInteractor: CalendarInteractor,
) : BaseEditEventPresenter<EditCallEventInfo>(
    uid, schedulers, dialogRouter, stubFacade, calendarInteractor, loaderOverlayInteractor, calendarHolder
) {

    companion object {}

    /**
     * Starts as an empty draft until the loaded event replaces it.
     */
    override var editEventState = EditCallEventInfo()

    override val autoEventTime = 30

    /**
     * Runs after the property initializers above it, so the base init() already sees
     * editEventState and autoEventTime set.
     */
    init {
        init()
    }

    /**
     * Throws ClassCastException if the converted event is not call info.
     */
    override fun loadEvent(): Single<EditCallEventInfo> =
        calendarInteractor.getMeetingCallEventById(eventId).map { it.toEditInfo() as EditCallEventInfo }

    /**
     * A getter, so every read builds a new element list from the latest state.
     */
    override val elements: List<ScreenElement> get() = EditCallEventFactory(editEventState, fieldsWithError).create()

    /**
     * Only the title and description are stored here; any other key falls through to the base
     * handling.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Title -> updateState(updateTitle(text))
            is EditEventKeys.Description -> updateState(updateDescription(text))
            else -> super.afterTextChangeListener(key, text)
        }
    }

    /**
     * isStartField is ignored because a call has one date, and an unset date opens the picker at
     * the current moment.
     */
    override fun showDatePicker(isStartField: Boolean) {
        viewState.showDatePicker(editEventState.date ?: Date(), Date())
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        // If either time is null the function returns early and the state stays unchanged.
        updateState(editEventState.setTime(timeStart ?: return, timeEnd ?: return))
    }

    override fun sendSuccessAnalytic() = CalendarAnalyticEvent.CALENDAR_CALL_EDIT_SUCCESS.sendToAnalytic()

    override fun sendErrorAnalytic() = CalendarAnalyticEvent.CALENDAR_CALL_EDIT_ERROR.sendToAnalytic()

    /**
     * The flag is ignored, and the date goes to the private overload by its argument type.
     */
    override fun updateDate(date: Date, isStartField: Boolean) {
        updateState(updateDate(date))
    }

    /**
     * Each edit passes through here, so the screen redraws after every change.
     */
    private fun updateState(state: EditCallEventInfo) {
        editEventState = state
        showUi()
    }

    private fun updateTitle(title: String) = editEventState.copy(title = title)

    private fun updateDescription(description: String) = editEventState.copy(description = description)

    private fun updateDate(date: Date) = editEventState.copy(date = date)
}
