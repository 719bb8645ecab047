/*
 * Presenter for the mass-event edit screen. It loads the event by uid through CalendarInteractor
 * and keeps it as an EditMassEventInfo in editEventState. Each text, date or time change builds a
 * new copy of that state, stores it and calls showUi. The screen's elements are rebuilt from the
 * current state and fieldsWithError on every read. Keys it does not handle go to
 * BaseEditEventPresenter, and success and error results are sent to analytics.
 */
package com.quararo.calendar.editold.massevent

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.toEditInfo
import com.core.models.data.calendar.edit.EditMassEventInfo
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
import com.quararo.calendar.editold.factory.massevent.EditMassEventFactory
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject

class EditMassEventPresenter @Inject constructor(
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

    override val autoEventTime: Int = 60

    override var editEventState = EditMassEventInfo()

    /**
     * Kotlin runs property initializers and init blocks in declaration order. So autoEventTime and
     * editEventState are already assigned when init() runs.
     */
    init {
        init()
    }

    override fun loadEvent(): Single<EditMassEventInfo> {
        return calendarInteractor.getMassEventById(eventId)
            .map { it.toEditInfo() }
    }

    /**
     * This is a getter, not a stored list. Each read builds fresh elements from the latest state
     * and error keys.
     */
    override val elements: List<ScreenElement>
        get() = EditMassEventFactory(editEventState, fieldsWithError).create()

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_ERROR.sendToAnalytic()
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
     * Here the incoming isStartField only chooses between the date picker (true) and the time
     * picker (false). The key chooses start or end, and that choice is what goes on as
     * isStartField. For example, DateTimeEnd with false calls onSelectTimeClick(isStartField =
     * false).
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is EditEventKeys.DateTimeStart -> {
                if(isStartField) {
                    onSelectDateClick(isStartField = true)
                } else {
                    onSelectTimeClick(isStartField = true)
                }
            }

            is EditEventKeys.DateTimeEnd -> {
                if(isStartField) {
                    onSelectDateClick(isStartField = false)
                } else {
                    onSelectTimeClick(isStartField = false)
                }
            }
            else -> super.onPairTextFieldsClickListener(key, isStartField)
        }
    }

    override fun showDatePicker(isStartField: Boolean) {
        // Both pickers open on the stored date, or on now when it is null. The start picker's
        // minimum is now. The end picker's minimum is the chosen start, or now when no start is
        // set.
        viewState.showDatePicker(
            selectedDate =
                if (isStartField) {
                    editEventState.dateStart ?: Date()
                } else {
                    editEventState.dateEnd ?: Date()
                },
            minDate = if (isStartField) Date() else editEventState.dateStart ?: Date()
        )
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) {
        // If either time is null, the return exits before updateState, so only a full start/end
        // pair is stored.
        updateState(editEventState.setTime(timeStart ?: return, timeEnd ?: return))
    }

    /**
     * Every edit goes through here, so the screen is redrawn right after the state changes.
     */
    private fun updateState(state: EditMassEventInfo) {
        editEventState = state
        showUi()
    }

    override fun updateDate(date: Date, isStartField: Boolean) {
        // A new start later than the current end pulls the end up to the new start. For example,
        // with the end on the 10th and a new start on the 12th, both become the 12th. An earlier
        // start, or no end at all, keeps the end as it is. Picking an end changes only the end.
        val newDate = if (isStartField) {
            val endDate = editEventState.dateEnd
            date to if (endDate != null && endDate.before(date)) date else editEventState.dateEnd
        } else {
            editEventState.dateStart to date
        }
        updateState(updateDate(
            dateStart = newDate.first,
            dateEnd = newDate.second
        ))
    }

    /**
     * These helpers only return changed copies of editEventState. Callers must pass the result to
     * updateState for it to take effect.
     */
    private fun updateTitle(title: String): EditMassEventInfo {
        return editEventState.copy(title = title)
    }

    private fun updateDescription(description: String): EditMassEventInfo {
        return editEventState.copy(description = description)
    }

    private fun updateDate(
        dateStart: Date?,
        dateEnd: Date?
    ): EditMassEventInfo {
        return editEventState.copy(
            dateStart = dateStart,
            dateEnd = dateEnd
        )
    }

    private fun updateLocation(location: String): EditMassEventInfo {
        return editEventState.copy(location = location)
    }

    companion object
}
