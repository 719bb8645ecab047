/*
 * Presenter for editing a meeting event, passing its dependencies and the uid to
 * BaseEditEventPresenter. editEventState holds the form. Each title, description, location, date
 * or time change builds a copy of that state, stores it and calls showUi. loadEvent fetches the
 * meeting by eventId and converts it to the edit model. The elements getter builds the screen list
 * from the current state and fieldsWithError.
 */
package com.quararo.calendar.edit.meeting

import com.talmetec.sendToAnalytic
import com.arellomobile.mvp.InjectViewState
import com.core.stuffs.di.PrimitiveWrapper
import com.core.stuffs.io.reactivex.schedulers.SchedulersProvider
import com.core.stuffs.time.Time
import com.veltario.client.smartnavigation.android.dialog.DialogRouter
import com.veltario.coreandroid.loader.LoaderOverlayInteractor
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.stub.StubFacade
import com.veltario.models.data.calendar.detailedevent.toEditInfo
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.quararo.calendar.analytics.CalendarAnalyticEvent.CALENDAR_MEET_EDIT_ERROR
import com.quararo.calendar.analytics.CalendarAnalyticEvent.CALENDAR_MEET_EDIT_SUCCESS
import com.quararo.calendar.businessspace.CalendarInteractor
import com.quararo.calendar.calendar.CalendarHolder
import com.quararo.calendar.di.EventUid
import com.quararo.calendar.edit.BaseEditEventPresenter
import com.quararo.calendar.edit.factory.EditEventKeys
import com.quararo.calendar.edit.factory.meeting.EditMeetingEventFactory
import java.util.Date

@InjectViewState
class EditMeetingEventPresenter(
  @EventUid uid: PrimitiveWrapper<String>,
  schedulers: SchedulersProvider,
  dialogRouter: DialogRouter,
  stubFacade: StubFacade,
  loaderOverlayInteractor: LoaderOverlayInteractor,
  calendarHolder: CalendarHolder,
  private val calendarInteractor: CalendarInteractor
) :
    BaseEditEventPresenter<EditMeetingEventInfo>(uid,
        schedulers,
        dialogRouter,
        stubFacade,
        calendarInteractor,
        loaderOverlayInteractor,
        calendarHolder) {

  override var editEventState: EditMeetingEventInfo = EditMeetingEventInfo()

  override val autoEventTime: Int = 60

  init {
    // Kotlin runs initializers in declaration order, so this block comes after the editEventState
    // and autoEventTime overrides are set; if it were moved above them, init() would see those
    // properties still unset.
    init()
  }

  /**
   * The cast throws ClassCastException if toEditInfo returns a different edit-info subtype.
   */
  override fun loadEvent() =
      calendarInteractor.getMeetingCallEventById(eventId)
          .map { it.toEditInfo() as EditMeetingEventInfo }

  /**
   * A new factory is created on every read, so the list always shows the latest state and error
   * fields.
   */
  override val elements: List<ScreenElement> get() = EditMeetingEventFactory(
      eventInfo = editEventState,
      fieldsWithError = fieldsWithError
  ).create()

  override fun sendSuccessAnalytic() = sendToAnalytic(CALENDAR_MEET_EDIT_SUCCESS)

  override fun sendErrorAnalytic() = sendToAnalytic(CALENDAR_MEET_EDIT_ERROR)

  override fun afterTextChangeListener(key: ScreenElementKey, text: String) {
    // Keys other than these three fall through to the base handler unchanged.
    when (key) {
      is EditEventKeys.Title -> updateTitle(text).updateState()
      is EditEventKeys.Description -> updateDescription(text).updateState()
      is EditEventKeys.Location -> updateLocation(text).updateState()
      else -> super.afterTextChangeListener(key, text)
    }
  }

  override fun showDatePicker(isStartField: Boolean) {
    // isStartField is ignored because a meeting has a single date; with no date chosen yet, the
    // picker opens on the current moment.
    viewState.showDatePicker(
        selectedDate = editEventState.date ?: Date(),
        minDate = Date() //set minDate to today
    )
  }

  override fun updateDate(date: Date, isStartField: Boolean) {
    // This calls the private one-argument overload, not itself, then stores and shows the result.
    updateDate(date).updateState()
  }

  override fun setTime(timeStart: Time?, timeEnd: Time?) {
    // Either time may be null; EditMeetingEventInfo.setTime decides how the pair is applied.
    editEventState = editEventState.setTime(timeStart, timeEnd)
    showUi()
  }

  // stores the new state and redraws the screen
  private fun EditMeetingEventInfo.updateState() {
    editEventState = this
    showUi()
  }

  private fun updateTitle(title: String): EditMeetingEventInfo =
      editEventState.copy(title = title)

  private fun updateDescription(description: String): EditMeetingEventInfo =
      editEventState.copy(description = description)

  private fun updateDate(date: Date): EditMeetingEventInfo =
      editEventState.copy(date = date)

  private fun updateLocation(location: String): EditMeetingEventInfo =
      editEventState.copy(location = location)

  companion object
}
