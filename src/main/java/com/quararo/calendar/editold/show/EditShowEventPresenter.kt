/*
 * Presenter for editing a show event, built on the shared edit-event base. loadEvent fetches the
 * event by eventId and maps it to EditShowEventInfo. Each date or time change replaces
 * editEventState with a new copy and redraws through showUi. The screen elements are rebuilt from
 * that state plus fieldsWithError.
 */
package com.quararo.calendar.editold.show

import com.talmetec.sendToAnalytic
import com.core.models.data.calendar.detailedevent.toEditInfo
import com.core.models.data.calendar.edit.EditShowEventInfo
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.stub.StubFacade
import com.quararo.calendar.analytics.CalendarAnalyticEvent
import com.quararo.calendar.business.CalendarInteractor
import com.quararo.calendar.calendarold.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.editold.BaseEditEventPresenter
import com.quararo.calendar.editold.factory.show.EditShowEventFactory
import io.reactivex.Single
import java.util.Date

class EditShowEventPresenter(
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
    override val autoEventTime: Int = 60

    override var editEventState: EditShowEventInfo = EditShowEventInfo()

    /**
     * Property initializers and init blocks run in declaration order, so editEventState is already
     * assigned when init() runs. Moving this block above that property would expose an unassigned
     * state.
     */
    init {
        init()
    }

    override fun loadEvent(): Single<EditShowEventInfo> =
        calendarInteractor.getShowEventById(eventId).map { it.toEditInfo() }

    /**
     * This is a getter, so every read builds a new factory from the current state instead of a
     * cached list.
     */
    override val elements: List<ScreenElement> get() = EditShowEventFactory(editEventState, fieldsWithError).create()

    override fun sendSuccessAnalytic() {
        CalendarAnalyticEvent.CALENDAR_SHOW_EDIT_SUCCESS.sendToAnalytic()
    }

    override fun sendErrorAnalytic() {
        CalendarAnalyticEvent.CALENDAR_SHOW_EDIT_ERROR.sendToAnalytic()
    }

    override fun showDatePicker(isStartField: Boolean) {
        // isStartField is ignored here. The picker opens on the stored date, or on the current
        // moment when no date is set.
        viewState.showDatePicker(editEventState.date ?: Date(), Date())
    }

    override fun updateDate(date: Date,isStartField: Boolean) = updateState(editEventState.updateDate(date))

    override fun setTime(timeStart: Time?, timeEnd: Time?) = updateState(editEventState.setTime(timeStart, timeEnd))

    /**
     * The state is replaced before showUi so the redraw reads the new values.
     */
    private fun updateState(state: EditShowEventInfo) {
        editEventState = state
        showUi()
    }

    /**
     * copy changes only date and keeps every other field of the state.
     */
    private fun EditShowEventInfo.updateDate(dateTemp: Date): EditShowEventInfo = copy(
        date = dateTemp
    )
}
