/*
 * Drives the mass-event edit form. It loads the event by uid, converts it to an EditMassEventInfo
 * and keeps that as immutable state, replacing it through copy on each text, date or time change.
 * Every replacement goes through updateState, which redraws by calling showUi. elements rebuilds
 * the screen list from the current state and the error fields. Keys this class does not handle
 * fall through to the base presenter.
 */
package com.quararo.calendar.edit.massevent

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.toEditInfo
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventPresenter
import com.quararo.calendar.edit.factory.EditEventKeys
import com.quararo.calendar.edit.factory.massevent.EditMassEventFactory

import java.util.Date

@InjectViewState
class EditMassEventPresenter(
    @EventUid uid: PrimitiveWrapper<String>,
    schedulers: SchedulersProvider,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val calendarInteractor: CalendarInteractor
) : BaseEditEventPresenter<EditMassEventInfo>(
    uid,
    schedulers,
    dialogRouter,
    stubFacade,
    calendarInteractor,
    loaderOverlayInteractor,
    calendarHolder
) {

    /**
     * Starts empty and is only ever replaced, never mutated, through updateState.
     */
    override var editEventState = EditMassEventInfo()

    override val autoEventTime = 60

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so editEventState
     * and autoEventTime are already set when this runs. Moving this block above them could let the
     * base init read uninitialised overrides.
     */
    init {
        init()
    }

    /**
     * Fetches the event through the interactor and maps it to the editable form, using the eventId
     * inherited from the base presenter.
     */
    override fun loadEvent() = calendarInteractor.getMassEventById(eventId)
        .map { it.toEditInfo() }

    /**
     * Because this is a getter, a new factory and element list are built on every read, reflecting
     * the latest state and fieldsWithError.
     */
    override val elements get() = EditMassEventFactory(editEventState, fieldsWithError).create()

    override fun sendSuccessAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_SUCCESS)
    }

    override fun sendErrorAnalytic() {
        sendToAnalytic(CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_ERROR)
    }

    /**
     * Each text key replaces only its own property. Any other key goes to the base handler.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is EditEventKeys.Title -> updateState(updateTitle(text))
            is EditEventKeys.Description -> updateState(updateDescription(text))
            is EditEventKeys.Location -> updateState(updateLocation(text))
            else -> super.afterTextChangeListener(key, text)
        }
    }

    /**
     * Each date-time row has two fields: the first opens the date picker and the second the time
     * picker. The boolean passed on tells whether the row is the start row or the end row.
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is EditEventKeys.DateTimeStart -> {
                if (isStartField) {
                    onSelectDateClick(true)
                } else {
                    onSelectTimeClick(true)
                }
            }
            is EditEventKeys.DateTimeEnd -> {
                if (isStartField) {
                    onSelectDateClick(false)
                } else {
                    onSelectTimeClick(false)
                }
            }
            else -> super.onPairTextFieldsClickListener(key, isStartField)
        }
    }

    override fun showDatePicker(isStartField: Boolean) {
        // When no date has been chosen yet, the picker opens on the current moment.
        val selectedDate = if (isStartField) {
            editEventState.dateStart ?: Date()
        } else {
            editEventState.dateEnd ?: Date()
        }

        // The end date cannot be earlier than the start date
        val minDate = if (isStartField) {
            Date()
        } else {
            editEventState.dateStart ?: Date()
        }

        viewState.showDatePicker(selectedDate, minDate)
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        // Time handling is delegated to EditMassEventInfo.setTime, and the result still passes
        // through updateState so the view redraws.
        updateState(editEventState.setTime(timeStart, timeEnd))
    }

    /**
     * This is the single write path for the state, so the view is redrawn after every change.
     */
    private fun updateState(state: EditMassEventInfo) {
        editEventState = state
        showUi()
    }

    override fun updateDate(date: Date, isStartField: Boolean) {

        // Picking a start later than the current end moves the end along with it: a start on day
        // 10 with an end on day 8 sets both to day 10, while a null end stays null. Picking an end
        // keeps the start, and the end picker's minDate already stops it going before the start.
        val newDates = if (isStartField) {
            date to if (editEventState.dateEnd?.before(date) == true) date else editEventState.dateEnd
        } else editEventState.dateStart to date

        // This call resolves to the private two-Date overload below, not to this override, because
        // the parameter types differ.
        updateState(updateDate(newDates.first, newDates.second))
    }

    private fun updateTitle(title: String) =
        editEventState.copy(title = title)

    private fun updateDescription(description: String) =
        editEventState.copy(description = description)

    private fun updateDate(
        dateStart: Date?,
        dateEnd: Date?
    ) =
        editEventState.copy(dateStart = dateStart, dateEnd = dateEnd)

    private fun updateLocation(location: String) =
        editEventState.copy(location = location)

    companion object
}
