/*
 * Turns calendar operations into RxJava Single or Completable calls on the shared Http client,
 * split between "v1/zimbra" and "v1/crm/activity" endpoints. The list and detail reads map
 * EventResponse payloads into CalendarEvent or EventInfo. Create and edit inspect the event's
 * subtype to pick an endpoint and HTTP verb, then send the subtype's request as a JSON body. Gson
 * serves only the list call, where it parses HTTP error bodies. The class holds no state besides
 * its two injected dependencies.
 */
package com.quararo.calendar.business

import com.core.models.data.calendar.create.CreateCallEventInfo
import com.core.models.data.calendar.create.CreateEventInfo
import com.core.models.data.calendar.create.CreateMassEventInfo
import com.core.models.data.calendar.create.CreateMeetingEventInfo
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.edit.EditCallEventInfo
import com.core.models.data.calendar.edit.EditEventInfo
import com.core.models.data.calendar.edit.EditMassEventInfo
import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.core.models.data.calendar.edit.EditShowEvent
import com.core.models.data.calendar.edit.EditShowEventInfo
import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.models.data.calendar.list.CalendarEvent
import com.core.models.data.calendar.list.EventResponse
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.errorResponseMessage
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.jsonBody
import java.util.Date
import kotlin.NoWhenBranchMatchedException

class CalendarRepository(
    private val http: Http,
    private val gson: Gson
) {
    fun loadEvents(
        params: PaginationParams,
        selectedDate: Date?
    ): Single<List<CalendarEvent>> {
        // Limit and offset are always sent. Content is sent only for a non-empty query. A selected
        // day goes out as both start_date and end_date, which narrows the list to that one day.
        return http.get<Single<List<EventResponse>>>(
            path = "v1/zimbra/list",
            queries = {
                to("zLimit", params.limit)
                to("zOffset", params.offset)
                params.query?.takeIf { it.isNotNullOrEmpty() }?.let {
                    to("content", it)
                }
                if (selectedDate != null) {
                    val date = selectedDate.convertBySDF("yyyy-MM-dd")
                    // If formatting the date gives null, no date filter is sent and the list is
                    // not limited to a day.
                    date?.let {
                        to("start_date", it)
                        to("end_date", it)
                    }
                }
            }
        ).map { list ->
            list.map { it.toCalendarEvent() }
        }.onErrorResumeNext { error ->
            val errorMessage = (error as? HttpError)?.errorResponseMessage(gson) ?: ""
            // A server message containing the account-not-found text is swapped for the singleton
            // CalendarException.AccountNotFoundException, which callers can match directly. Any
            // other error is re-emitted unchanged.
            Single.error(
                if (errorMessage.contains(CalendarException.AccountNotFoundException.message)) {
                    CalendarException.AccountNotFoundException
                } else error
            )
        }
    }

    /**
     * Reads from the same CRM activity path that deleteEventByUid targets.
     */
    fun getEventByUid(eventUid: String): Single<EventInfo> {
        return http.get<Single<EventResponse>>(
            path = "v1/crm/activity/$eventUid"
        ).map { response -> response.toEventInfo() }
    }

    fun createEvent(state: CreateEventInfo): Completable {
        // This when has no else branch, so the compiler requires these three branches to cover
        // every CreateEventInfo subtype. A new subtype needs a new branch here.
        return when (state) {
            is CreateCallEventInfo -> createCallEvent(state)
            is CreateMeetingEventInfo -> createMeetEvent(state)
            is CreateMassEventInfo -> createMassEvent(state)
        }
    }

    fun editEvent(
        eventUid: String,
        editEvent: EditEventInfo
    ): Completable {
        // The request is built before dispatch. An unsupported subtype throws
        // NoWhenBranchMatchedException at call time, not as a Completable error.
        val request = editEvent.toRequest()
        return when {
            (editEvent is EditCallEventInfo || editEvent is EditMeetingEventInfo) ->
                editCallMeetEvent(
                    eventUid = eventUid,
                    request = request
                )

            (editEvent is EditMassEventInfo || editEvent is EditShowEventInfo) ->
                editMassShowEvent(
                    eventUid = eventUid,
                    request = request
                )

            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun deleteEventByUid(eventUid: String): Completable {
        return http.delete<Completable>(
            path = "v1/crm/activity/$eventUid"
        )
    }

    /**
     * Posts to the zimbra create path with no uid, unlike editEvent, which updates by uid.
     */
    fun editShowEvent(editEvent: EditShowEvent): Completable {
        return http.post<Completable>(
            path = "v1/zimbra/create",
            builder = {
                jsonBody(editEvent.toRequest())
            }
        )
    }

    private fun createCallEvent(state: CreateCallEventInfo): Completable {
        return http.post<Completable>(
            path = "v1/crm/activity/call_out",
            builder = {
                jsonBody(state.toRequest())
            }
        )
    }

    private fun createMeetEvent(state: CreateMeetingEventInfo): Completable {
        return http.post<Completable>(
            path = "v1/crm/activity/meet",
            builder = {
                jsonBody(state.toRequest())
            }
        )
    }

    /**
     * Mass events go to the zimbra appointment endpoint, while calls and meetings use CRM activity
     * paths.
     */
    private fun createMassEvent(state: CreateMassEventInfo): Completable {
        return http.post<Completable>(
            path = "v1/zimbra/create/appointment",
            builder = {
                jsonBody(state.toRequest())
            }
        )
    }

    /**
     * Call and meeting edits use PATCH on the CRM activity.
     */
    private fun editCallMeetEvent(
        eventUid: String,
        request: EditEventRequest
    ): Completable {
        return http.patch<Completable>(
            path = "v1/crm/activity/$eventUid",
            builder = {
                jsonBody(request)
            }
        )
    }

    /**
     * Mass and show edits replace the zimbra appointment with PUT.
     */
    private fun editMassShowEvent(
        eventUid: String,
        request: EditEventRequest
    ): Completable {
        return http.put<Completable>(
            path = "v1/zimbra/appointment/$eventUid",
            builder = {
                jsonBody(request)
            }
        )
    }
}
