/*
 * Models the call/meeting payload that Gson fills from the event data element, and turns it plus
 * the shared MainEventInfo into a list entry or a detailed event. Both converters take identity,
 * times, title and location from mainInfo, and take only ticket, client and status from data.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.data.calendar.detailedevent.EventClientInfo
import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.detailedevent.EventTime
import com.core.models.data.calendar.list.CalendarEvent
import com.core.models.data.calendar.list.MainEventInfo
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.models.mnemonics.calendar.status.CallStatus
import com.core.models.mnemonics.calendar.status.MeetingStatus
import com.core.models.mnemonics.ticket.TicketName
import com.google.gson.annotations.SerializedName

class CallMeetDataResponse {
    /**
     * Set only by Gson from the "data" key. Both converters read it, so a payload without that
     * object makes them throw UninitializedPropertyAccessException.
     */
    @SerializedName("data") private lateinit var data: DataResponse

    class ClientResponse {
        @SerializedName("first_name") private val firstName: String? = null
        @SerializedName("middle_name") private val middleName: String? = null
        @SerializedName("last_name") private val lastName: String? = null
        @SerializedName("phones") val phones: List<PhoneResponse>? = null

        /**
         * Joins the non-null parts in last, first, middle order with single spaces. An empty last
         * name leaves a leading space: "" + "F" + "M" gives " F M", which callers trim to "F M".
         */
        val fullName get() = listOfNotNull(lastName, firstName, middleName).joinToString(" ")
    }

    data class PhoneResponse(
        @SerializedName("phone") val phone: String
    )

    class TicketResponse {
        @SerializedName("client") val client: ClientResponse? = null
        @SerializedName("type_id") val typeId: Long = 0
        @SerializedName("ticket_id") val id: Long = 0
    }

    class DataResponse {
        @SerializedName("status") val status: Long = 0
        @SerializedName("ticket") val ticket: TicketResponse? = null
    }

    /**
     * Client, ticket id and ticket type are null when the payload has no ticket, and a null title
     * becomes an empty topic.
     */
    fun toCalendarEvent(mainInfo: MainEventInfo): CalendarEvent.CallMeetEvent {
        return CalendarEvent.CallMeetEvent(
            uid = mainInfo.uid,
            startTime = mainInfo.startTime,
            endTime = mainInfo.endTime,
            isAllDay = mainInfo.isAllDay,
            eventType = mainInfo.eventType,
            topic = mainInfo.title ?: "",
            client = data.ticket?.client?.fullName?.trim(),
            ticketId = data.ticket?.id,
            ticketType = data.ticket?.typeId?.let(TicketName::get),
            location = mainInfo.location,
        )
    }

    fun toEventInfo(mainInfo: MainEventInfo): EventInfo.MeetingCallEventInfo {
        val isTypeCall = mainInfo.eventType == CalendarEventType.CALL
        // The numeric status is looked up by its decimal string, so 2 becomes "2". The lookup uses
        // CallStatus for calls and MeetingStatus for every other type.
        val status = data.status.toString()

        return EventInfo.MeetingCallEventInfo(
            uid = mainInfo.uid,
            date = mainInfo.startTime,
            eventTime = EventTime(mainInfo.startTime, mainInfo.endTime),
            eventType = mainInfo.eventType,
            isOrg = mainInfo.isOrg,
            status = if (isTypeCall) CallStatus[status] else MeetingStatus[status],
            title = mainInfo.title ?: "",
            description = mainInfo.description,
            location = mainInfo.location,
            ticketId = data.ticket?.id,
            clientInfo = data.ticket?.let { ticketResponse ->
                EventClientInfo(
                    fio = ticketResponse.client?.fullName?.trim() ?: "",
                    phoneNumbers = ticketResponse.client?.phones?.map { it.phone } ?: emptyList(),
                )
            }
        )
    }
}
