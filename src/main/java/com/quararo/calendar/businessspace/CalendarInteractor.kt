/*
 * Gives screens one entry point for calendar work by passing each request to the calendar
 * repository. It covers loading paged event lists, fetching, creating, editing and deleting single
 * events, changing a meeting-call status and managing a Google calendar link. Results are RxJava
 * Single or Completable values, so no work runs until something subscribes. createEvent alone adds
 * a second step, recording a screen action once creation completes. The four typed event getters
 * share one private lookup that fixes the calendar type and narrows the result type.
 */
package com.quararo.calendar.businessspace

import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.models.data.calendar.edit.EventStatus
import com.veltario.models.data.calendar.generategooglelink.GoogleCalendarLink
import com.veltario.models.data.calendar.list.CalendarEvent
import com.veltario.models.data.calendar.list.CalendarFilter
import com.veltario.models.data.screenaction.ScreenType
import com.veltario.models.data.screenaction.actions.CalendarActionType
import com.veltario.models.mnemonic.calendar.CalendarType
import io.reactivex.Completable
import io.reactivex.Single

class CalendarInteractor(
    private val calendarRepository: CalendarRepository,
    private val screenActionInteractor: ScreenActionInteractor
) {

    fun loadEvents(filter: CalendarFilter, params: PaginationParams): Single<List<CalendarEvent>> {
        return calendarRepository.loadEvents(filter, params)
    }

    fun getShowEventById(eventUid: String): Single<EventInfo.ShowEventInfo> {
        // The cast narrows only the declared type: generic arguments are erased at runtime, so an
        // emitted EventInfo is checked as ShowEventInfo only where a subscriber uses it as one.
        return getEventByUid(eventUid, CalendarType.ZIMBRA) as Single<EventInfo.ShowEventInfo>
    }

    fun getMeetingCallEventById(eventUid: String): Single<EventInfo.MeetingCallEventInfo> {
        return getEventByUid(eventUid, CalendarType.ZIMBRA) as Single<EventInfo.MeetingCallEventInfo>
    }

    fun getMassEventById(eventUid: String): Single<EventInfo.MassEventInfo> {
        return getEventByUid(eventUid, CalendarType.ZIMBRA) as Single<EventInfo.MassEventInfo>
    }

    fun getGoogleEventById(eventUid: String): Single<EventInfo.GoogleEventInfo> {
        // The other three getters query CalendarType.ZIMBRA, but Google events are looked up with
        // CalendarType.GOOGLE.
        return getEventByUid(eventUid, CalendarType.GOOGLE) as Single<EventInfo.GoogleEventInfo>
    }

    fun deleteEventByUid(eventUid: String, calendarType: CalendarType): Completable {
        return calendarRepository.deleteEventByUid(eventUid, calendarType)
    }

    fun createEvent(eventState: CreateEventInfo): Completable {
        // andThen subscribes to the tracking call only after the create completes, so a failed
        // create skips tracking and its error reaches the subscriber; the tracking Completable is
        // built as soon as createEvent is called.
        return calendarRepository.createEvent(eventState)
            .andThen(screenActionInteractor.trackAction(
                ScreenType.Calendar,
                CalendarActionType.CREATE_EVENT
            ))
    }

    fun editEvent(eventUid: String, editEvent: EditEventInfo): Completable {
        return calendarRepository.editEvent(eventUid, editEvent)
    }

    fun changeMeetingCallStatus(eventUid: String, status: EventStatus): Completable {
        return calendarRepository.changeMeetingCallStatus(eventUid, status)
    }

    fun generateGoogleToken(): Single<GoogleCalendarLink> = calendarRepository.generateGoogleToken()

    fun deleteGoogleToken(): Completable = calendarRepository.deleteGoogleToken()


    private fun getEventByUid(eventUid: String, calendarType: CalendarType): Single<EventInfo> {
        return calendarRepository.getEventByUid(eventUid, calendarType)
    }
}
