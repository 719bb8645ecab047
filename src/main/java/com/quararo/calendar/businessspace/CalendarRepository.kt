/*
 * Runs the business calendar's server calls as JSON POST requests through one space HTTP client.
 * Each call puts an operation id in the "method" query parameter and sends a SpaceRequest body
 * built for MobileInternalBusiness with the same method object. Reads return Single values mapped
 * from response types to domain types, and writes return Completable. createEvent and editEvent
 * choose the server method from the event's subtype and then hand off to private helpers. Only
 * getEventByUid uses the profile repository, reading the cached profile id while it maps the
 * result.
 */
package com.quararo.calendar.businessspace

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceMethod
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.calendar.create.CreateCallEventInfo
import com.veltario.models.data.calendar.create.CreateEventInfo
import com.veltario.models.data.calendar.create.CreateMeetingEventInfo
import com.veltario.models.data.calendar.create.types.CreateEventRequest
import com.veltario.models.data.calendar.delete.DeleteEventByUuidRequest
import com.veltario.models.data.calendar.detailedevent.EventByUuidRequest
import com.veltario.models.data.calendar.detailedevent.EventInfo
import com.veltario.models.data.calendar.detailedevent.EventResponse
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.veltario.models.data.calendar.edit.EventStatus
import com.veltario.models.data.calendar.edit.UpdateMeetingCallRequest
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams
import com.veltario.models.data.calendar.generategooglelink.GoogleCalendarLink
import com.veltario.models.data.calendar.generategooglelink.GoogleCalendarLinkResponse
import com.veltario.models.data.calendar.list.CalendarEvent
import com.veltario.models.data.calendar.list.CalendarEventResponse
import com.veltario.models.data.calendar.list.CalendarEventsRequest
import com.veltario.models.data.calendar.list.CalendarFilter
import com.veltario.models.mnemonic.calendar.CalendarType
import com.dorroro.profile.core.data.CommonProfile
import com.dorroro.profile.core.space.ProfileRepository
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

/**
 * The class keeps no state of its own; the SpaceHttp qualifier picks which Http binding is
 * injected.
 */
class CalendarRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val profileRepository: ProfileRepository<CommonProfile>,
) {
    fun loadEvents(filter: CalendarFilter, params: PaginationParams): Single<List<CalendarEvent>> =
        spaceHttp.post<Single<List<CalendarEventResponse>>> {
            // The query names the operation of the same method object passed to
            // SpaceRequest.create below, and every call in this class keeps the two matched.
            queries { to("method", MobileInternalBusiness.zimbra.getEvents.operationId) }
            jsonBody(
                SpaceRequest.create(
                    MobileInternalBusiness,
                    MobileInternalBusiness.zimbra.getEvents,
                    CalendarEventsRequest(filter.toRequest(), params.limit, params.offset),
                )
            )
        }.map { list -> list.mapNotNull { it.toDomain() } }

    fun getEventByUid(eventUid: String, calendarType: CalendarType): Single<EventInfo> =
        spaceHttp.post<Single<EventResponse>> {
            queries { to("method", MobileInternalBusiness.zimbra.getEvent.operationId) }
            // The calendar key is parsed with toIntOrNull, so a non-numeric key is sent as null
            // instead of failing; deleteEventByUid sends keyAsInt instead.
            jsonBody(
                SpaceRequest.create(
                    MobileInternalBusiness,
                    MobileInternalBusiness.zimbra.getEvent,
                    params = EventByUuidRequest(eventUid, calendarType.key.toIntOrNull()),
                )
            )
        }.map { it.toDomain(profileRepository.getFromCache().id) }

    fun deleteEventByUid(eventUid: String, calendarType: CalendarType): Completable =
        spaceHttp.post<Completable> {
            queries { to("method", MobileInternalBusiness.zimbra.deleteEvent.operationId) }
            jsonBody(
                SpaceRequest.create(
                    MobileInternalBusiness,
                    MobileInternalBusiness.zimbra.deleteEvent,
                    params = DeleteEventByUuidRequest(eventUid, calendarType.keyAsInt),
                )
            )
        }

    /**
     * The request is built once before branching: meeting and call events go to addMeetOrCall, and
     * any other subtype falls to the else branch and addZimbraEvent.
     */
    fun createEvent(eventState: CreateEventInfo): Completable {
        val request = eventState.toRequest()

        return when (eventState) {
            is CreateMeetingEventInfo, is CreateCallEventInfo -> createCallOrMeetEvent(request)
            else -> createMassEvent(request)
        }
    }

    fun editEvent(eventUid: String, editEvent: EditEventInfo): Completable {
        // This when is an expression with no else branch, so it must cover every subtype; a new
        // EditEventInfo subtype will not compile until it is mapped here. Show edits use the shows
        // method, and the others use zimbra methods.
        val serverMethod = when (editEvent) {
            is EditCallEventInfo,
            is EditMeetingEventInfo,
            -> MobileInternalBusiness.zimbra.updateMeetOrCall

            is EditShowEventInfo -> MobileInternalBusiness.showsMethod.editShowDate
            is EditMassEventInfo,
            is EditGoogleEventInfo,
            -> MobileInternalBusiness.zimbra.updateZimbraEvent
        }

        // The uid goes only into the body from toRequestBody; the params from toRequestParams
        // travel separately to the private overload.
        return editEvent(serverMethod, editEvent.toRequestParams(), editEvent.toRequestBody(eventUid))
    }

    /**
     * Uses the same updateMeetOrCall operation as call and meeting edits, but the body carries
     * only the uid and the status id.
     */
    fun changeMeetingCallStatus(
        eventUid: String,
        status: EventStatus,
    ): Completable {
        return spaceHttp.post<Completable> {
            queries { to("method", MobileInternalBusiness.zimbra.updateMeetOrCall.operationId) }
            jsonBody(
                SpaceRequest.create(
                    MobileInternalBusiness,
                    MobileInternalBusiness.zimbra.updateMeetOrCall,
                    UpdateMeetingCallRequest(eventUid, status.id),
                )
            )
        }
    }

    /**
     * Sends no params and maps the response to a GoogleCalendarLink.
     */
    fun generateGoogleToken(): Single<GoogleCalendarLink> =
        spaceHttp.post<Single<GoogleCalendarLinkResponse>> {
            queries { to("method", MobileInternalBusiness.zimbra.generateGoogleTokenLink.operationId) }
            jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.zimbra.generateGoogleTokenLink))
        }.map { it.toDomain() }

    fun deleteGoogleToken(): Completable =
        spaceHttp.post<Completable> {
            queries { to("method", MobileInternalBusiness.zimbra.deleteGoogleToken.operationId) }
            jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.zimbra.deleteGoogleToken))
        }

    /**
     * Shared by meeting and call creation; the request is sent unchanged as the params.
     */
    private fun createCallOrMeetEvent(request: CreateEventRequest): Completable =
        spaceHttp.post<Completable> {
            queries { to("method", MobileInternalBusiness.zimbra.addMeetOrCall.operationId) }
            jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.zimbra.addMeetOrCall, request))
        }

    private fun createMassEvent(request: CreateEventRequest): Completable =
        spaceHttp.post<Completable> {
            queries { to("method", MobileInternalBusiness.zimbra.addZimbraEvent.operationId) }
            jsonBody(SpaceRequest.create(MobileInternalBusiness, MobileInternalBusiness.zimbra.addZimbraEvent, request))
        }

    /**
     * Unlike the other calls, this passes both a body and separate params to SpaceRequest.create;
     * Kotlin picks this overload over the public one by its argument types.
     */
    private fun editEvent(
        method: SpaceMethod,
        params: EditEventRequestParams,
        request: SpaceRequestBody,
    ): Completable =
        spaceHttp.post<Completable> {
            queries { to("method", method.operationId) }
            jsonBody(SpaceRequest.create(MobileInternalBusiness, method, request, params))
        }
}
