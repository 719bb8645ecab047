/*
 * Presenter for editing a show event. The base class runs the shared loading and editing flow, and
 * this class supplies the show-specific parts: loading by id, building screen elements, analytics
 * events, and date and time edits. Each edit replaces editEventState with a new copy and then
 * redraws through showUi.
 */
package com.quararo.calendar.edit.show

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.toEditInfo
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventPresenter
import com.quararo.calendar.edit.factory.show.EditShowEventFactory

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

@InjectViewState
class EditShowEventPresenter @Inject constructor(
    @EventUid uid: PrimitiveWrapper<String>,
    schedulers: SchedulersProvider,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val calendarInteractor: CalendarInteractor
) : BaseEditEventPresenter<EditShowEventInfo>(
    uid,
    schedulers,
    dialogRouter,
    stubFacade,
    calendarInteractor,
    loaderOverlayInteractor,
    calendarHolder
) {

    companion object {}

    /**
     * The property starts as an empty info object, and updateState replaces it on each date or
     * time edit.
     */
    override var editEventState = EditShowEventInfo()
    override val autoEventTime = 60

    /**
     * Kotlin runs property initializers and init blocks in the order they are declared, so
     * editEventState and autoEventTime are already set when init() runs.
     */
    init {
        init()
    }

    /**
     * The show is fetched by the base class's eventId, and the detailed event is converted into
     * the editable form.
     */
    override fun loadEvent(): Single<EditShowEventInfo> =
        calendarInteractor.getShowEventById(eventId).map { it.toEditInfo() }

    /**
     * The list is rebuilt on every access from the current state and fieldsWithError, so it always
     * reflects the latest edits and errors.
     */
    override val elements: List<ScreenElement> get() =
        EditShowEventFactory(editEventState, fieldsWithError).create()

    override fun sendSuccessAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_EDIT_SUCCESS)
    }

    override fun sendErrorAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_SHOW_EDIT_ERROR)
    }

    /**
     * A show has a single date, so isStartField is ignored. If no date is set yet, the picker
     * opens at the current time.
     */
    override fun showDatePicker(isStartField: Boolean) {
        viewState.showDatePicker(editEventState.date ?: Date(), Date())
    }

    /**
     * The isStartField flag is ignored here as well, because only the single date field changes.
     */
    override fun updateDate(date: Date, isStartField: Boolean) {
        updateState(updateDate(date))
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        updateState(editEventState.setTime(timeStart, timeEnd))
    }

    /**
     * The state is assigned before showUi so that the redraw reads the new values.
     */
    private fun updateState(state: EditShowEventInfo) {
        editEventState = state
        showUi()
    }

    /**
     * The copy keeps every other field and replaces only the date.
     */
    private fun updateDate(date: Date): EditShowEventInfo =
        editEventState.copy(date = date)
}
