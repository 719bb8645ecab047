/*
 * Presenter for editing an event loaded by id through CalendarInteractor and converted to
 * EditGoogleEventInfo. Each user edit builds a new copy of editEventState and passes it to
 * updateState, which stores it and calls showUi. The screen elements are rebuilt from
 * EditGoogleEventFactory on each read of elements. Text, date-time pair and guest actions are
 * handled here; other keys go to BaseEditEventPresenter.
 */
package com.quararo.calendar.edit.google

import android.content.Context

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.PeopleCellElement
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.toEditInfo
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventPresenter
import com.quararo.calendar.edit.factory.EditEventKeys.DateTimeEnd
import com.quararo.calendar.edit.factory.EditEventKeys.DateTimeStart
import com.quararo.calendar.edit.factory.EditEventKeys.Description
import com.quararo.calendar.edit.factory.EditEventKeys.Location
import com.quararo.calendar.edit.factory.EditEventKeys.Title
import com.quararo.calendar.edit.factory.google.EditGoogleEventFactory

import io.reactivex.Single

import java.util.Date

import javax.inject.Inject

@InjectViewState
class EditGoogleEventPresenter @Inject constructor(
    @EventUid uid: PrimitiveWrapper<String>,
    schedulers: SchedulersProvider,
    dialogRouter: DialogRouter,
    stubFacade: StubFacade,
    loaderOverlayInteractor: LoaderOverlayInteractor,
    calendarHolder: CalendarHolder,
    private val context: Context,
    private val calendarInteractor: CalendarInteractor,
) : BaseEditEventPresenter<EditGoogleEventInfo>(
    uid,
    schedulers,
    dialogRouter,
    stubFacade,
    calendarInteractor,
    loaderOverlayInteractor,
    calendarHolder,
) {

    /**
     * Every change in this class replaces the whole value with a copy instead of changing it in
     * place.
     */
    override var editEventState: EditGoogleEventInfo = EditGoogleEventInfo()

    override val autoEventTime = 60

    /**
     * The base init() is called from this block, so it runs after this class's property
     * initializers above, including editEventState and autoEventTime.
     */
    init {
        init()
    }

    override fun loadEvent(): Single<EditGoogleEventInfo> =
        calendarInteractor.getGoogleEventById(eventId)
            .map { it.toEditInfo() }

    /**
     * This is a getter, so each read builds a new factory from the current state and error list
     * and reflects the latest updateState.
     */
    override val elements: List<ScreenElement> get() = EditGoogleEventFactory(
        context = context,
        eventInfo = editEventState,
        fieldsWithError = fieldsWithError,
    ).create()

    override fun sendSuccessAnalytic() = CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_SUCCESS.sendToAnalytic()

    override fun sendErrorAnalytic() = CalendarAnalyticEvent.CALENDAR_EVENT_EDIT_ERROR.sendToAnalytic()

    /**
     * Title, description and location each replace only their own field. Any other key goes to the
     * base handler.
     */
    override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
        when (key) {
            is Title -> updateState(updateTitle(text))
            is Description -> updateState(updateDescription(text))
            is Location -> updateState(updateLocation(text))
            else -> super.afterTextChangeListener(key, text)
        }
    }

    /**
     * In both pairs, the first half opens the date choice and the second half opens the time
     * choice. The boolean passed on says which pair was tapped. For example, the second half of
     * DateTimeEnd calls onSelectTimeClick(false).
     */
    override fun onPairTextFieldsClickListener(key: ScreenElementKey, isStartField: Boolean) {
        when (key) {
            is DateTimeStart -> {
                if (isStartField) onSelectDateClick(true)
                else onSelectTimeClick(true)
            }

            is DateTimeEnd -> {
                if (isStartField) onSelectDateClick(false)
                else onSelectTimeClick(false)
            }

            else -> super.onPairTextFieldsClickListener(key, isStartField)
        }
    }

    /**
     * The start picker preselects dateStart and has the current moment as its minimum. The end
     * picker preselects dateEnd and has dateStart as its minimum. Missing values fall back to the
     * current moment, so without a dateStart the end picker's minimum is also now.
     */
    override fun showDatePicker(isStartField: Boolean) {
        viewState.showDatePicker(
            selectedDate = (if (isStartField) editEventState.dateStart else editEventState.dateEnd) ?: Date(),
            minDate = (if (isStartField) Date() else editEventState.dateStart) ?: Date()
        )
    }

    override fun setTime(timeStart: Time?, timeEnd: Time?) = updateState(editEventState.setTime(timeStart, timeEnd))

    /**
     * Drops every guest whose id equals the tapped cell's id. An unknown id leaves the list as it
     * is but still triggers an update.
     */
    override fun removeGuest(item: PeopleCellElement) {
        val newList = editEventState.guests.filter { it.id != item.id }
        updateState(editEventState.copy(guests = newList))
    }

    /**
     * Every state change in this class goes through here: assign the new state first, then call
     * showUi.
     */
    private fun updateState(state: EditGoogleEventInfo) {
        editEventState = state
        showUi()
    }

    /**
     * Setting the start raises the end to the new start when the end is earlier. For example, an
     * end one hour before the new start becomes equal to it. A null end stays null. Setting the
     * end keeps the start unchanged.
     */
    override fun updateDate(date: Date, isStartField: Boolean) {
        val (dateStart, dateEnd) = if (isStartField) {
            date to if (editEventState.dateEnd?.before(date) == true) date else editEventState.dateEnd
        } else editEventState.dateStart to date
        updateState(updateDate(dateStart, dateEnd))
    }

    private fun updateTitle(title: String) = editEventState.copy(title = title)

    private fun updateDescription(description: String) = editEventState.copy(description = description)

    private fun updateDate(dateStart: Date?, dateEnd: Date?) =
        editEventState.copy(dateStart = dateStart, dateEnd = dateEnd)

    private fun updateLocation(location: String) = editEventState.copy(location = location)

}
