/*
 * Exposes calendar operations by passing each call on to CalendarRepository and returning RxJava
 * Single or Completable streams. The three typed event lookups share one private repository fetch
 * and narrow its result by cast. Event creation also records a screen action once the repository
 * completes.
 */
package com.quararo.calendar.business

import com.core.models.data.calendar.create.CreateEventInfo
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.edit.EditEventInfo
import com.core.models.data.calendar.edit.EditShowEvent
import com.core.models.data.calendar.list.CalendarEvent
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

class CalendarInteractor(private val calendarRepository: CalendarRepository,
                         private val screenActionInteractor: ScreenActionInteractor) {

  /**
   * selectedDate may be null and is passed through unchanged.
   */
  fun loadEvents(params: PaginationParams, selectedDate: Date?): Single<List<CalendarEvent>> {
    return calendarRepository.loadEvents(params, selectedDate)
  }

  fun getShowEventById(eventUid: String): Single<EventInfo.ShowEventInfo> {
    // The cast is unchecked because of type erasure, so a different EventInfo subtype is not
    // rejected here; it only fails where the emitted value is used as ShowEventInfo.
    @Suppress("UNCHECKED_CAST")
    return getEventByUid(eventUid) as Single<EventInfo.ShowEventInfo>
  }

  fun getMeetingCallEventById(eventUid: String): Single<EventInfo.MeetingCallEventInfo> {
    @Suppress("UNCHECKED_CAST")
    return getEventByUid(eventUid) as Single<EventInfo.MeetingCallEventInfo>
  }

  fun getMassEventById(eventUid: String): Single<EventInfo.MassEventInfo> {
    @Suppress("UNCHECKED_CAST")
    return getEventByUid(eventUid) as Single<EventInfo.MassEventInfo>
  }

  fun createEvent(state: CreateEventInfo): Completable {
    // andThen subscribes to the tracking call only after creation completes, so a failed creation
    // records no CREATE_EVENT action.
    return calendarRepository
        .createEvent(state)
        .andThen(screenActionInteractor.trackAction(ScreenType.Calendar, CalendarActionType.CREATE_EVENT))
  }

  fun editEvent(eventUid: String, editEvent: EditEventInfo): Completable {
    return calendarRepository.editEvent(eventUid, editEvent)
  }

  fun deleteEventByUid(eventUid: String): Completable {
    return calendarRepository.deleteEventByUid(eventUid)
  }

  fun editShowEvent(editEvent: EditShowEvent): Completable {
    return calendarRepository.editShowEvent(editEvent)
  }

  /**
   * Shared by the three typed getters, it returns the general EventInfo.
   */
  private fun getEventByUid(eventUid: String): Single<EventInfo> {
    return calendarRepository.getEventByUid(eventUid)
  }
}
