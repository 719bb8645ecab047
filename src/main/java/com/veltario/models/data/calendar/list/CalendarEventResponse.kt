package com.veltario.models.data.calendar.list

import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.date.convertBySDF
import com.veltario.models.mnemonic.calendar.CalendarType
import com.veltario.models.mnemonic.calendar.EventType
import com.google.gson.annotations.SerializedName
import java.util.Date
import java.util.TimeZone

class CalendarEventResponse {
    @SerializedName("uid")
    private var uid: String? = null

    @SerializedName("calendar")
    private var calendarType: String? = null

    @SerializedName("entity")
    private var entity: Long? = null

    /**
     * Without a "typeId" key this stays 0, and TicketType[0] is then used by the call/meet and
     * show builders.
     */
    @SerializedName("typeId")
    private var ticketTypeId: Long = 0

    /**
     * Stays 0 when the response has no "ticketId".
     */
    @SerializedName("ticketId")
    private var ticketId: Long = 0

    @SerializedName("header")
    private var header: String? = null

    @SerializedName("location")
    private var location: String? = null

    @SerializedName("dateStart")
    private var dateStart: String? = null

    @SerializedName("dateEnd")
    private var dateEnd: String? = null

    @SerializedName("isAllDay")
    private var isAllDay: Boolean = false

    @SerializedName("clientFullName")
    private var clientFullName: String? = null

    @SerializedName("photo")
    private var photo: String? = null

    @SerializedName("housingComplexName")
    private var housingComplexName: String? = null

    @SerializedName("agencyName")
    private var agencyName: String? = null

    @SerializedName("address")
    private var address: String? = null

    fun toDomain(): CalendarEvent {
        // Order matters: both Zimbra checks run before the Google one, and every other case,
        // including a null calendar key or a Zimbra entry whose entity is neither meet, call nor
        // show, becomes a MassEvent. For example, a Zimbra entry with entity equal to
        // EventType.SHOW.id skips this branch and yields Show, while the same entry with a null
        // entity falls through to MassEvent.
        return if (calendarType == CalendarType.ZIMBRA.key && listOf(EventType.MEET.id, EventType.CALL.id).contains(entity)) {
            toCallMeetEvent()
        } else if (calendarType == CalendarType.ZIMBRA.key && entity != null && entity == EventType.SHOW.id) {
            toShowEvent()
        } else if (calendarType == CalendarType.GOOGLE.key) {
            toGoogleEvent()
        } else {
            toMassEvent()
        }
    }

    private fun toCallMeetEvent(): CalendarEvent.CallMeetEvent {
        return CalendarEvent.CallMeetEvent(
            uid = uid.orEmpty(),
            startTime = startDate,
            endTime = endDate,
            isAllDay = isAllDay,
            eventType = entity?.let { EventType[it] } ?: EventType.MEET,
            topic = header.orEmpty(),
            client = clientFullName,
            ticketId = ticketId,
            ticketType = TicketType[ticketTypeId]
        )
    }

    private fun toMassEvent(): CalendarEvent.MassEvent {
        return CalendarEvent.MassEvent(
            uid = uid.orEmpty(),
            startTime = startDate,
            endTime = endDate,
            isAllDay = isAllDay,
            topic = header.orEmpty(),
            address = location.orEmpty()
        )
    }

    private fun toShowEvent(): CalendarEvent.Show {
        return CalendarEvent.Show(
            uid = uid.orEmpty(),
            startTime = startDate,
            endTime = endDate,
            isAllDay = isAllDay,
            imageUrl = photo,
            address = location.orEmpty(),
            newComplexName = housingComplexName,
            agencyName = agencyName,
            client = clientFullName,
            ticketId = ticketId,
            ticketType = TicketType[ticketTypeId]
        )
    }

    private fun toGoogleEvent(): CalendarEvent.GoogleEvent {
        return CalendarEvent.GoogleEvent(
            uid = uid.orEmpty(),
            startTime = startDate,
            endTime = endDate,
            isAllDay = isAllDay,
            topic = header.orEmpty(),
            address = location.orEmpty()
        )
    }

    /**
     * A getter, not a stored value: dateStart is parsed again on every read.
     */
    private val startDate: Date
        get() = getDate(dateStart)

    private val endDate: Date
        get() = getDate(dateEnd)

    /**
     * Reads the text as wall time in UTC, with a pattern that has no fraction of a second and no
     * offset.
     */
    private fun getDate(date: String?): Date {
        return date.convertBySDF("yyyy-MM-dd'T'HH:mm:ss", UTC_TIME_ZONE)
    }

    companion object {
        private val UTC_TIME_ZONE = TimeZone.getTimeZone("UTC")
    }
}
