/*
 * Holds the form state for a meeting, with both a linked ticket and a location; its setters return
 * copies and leave the receiver untouched. setTicketInfo may auto-fill the title from the chosen
 * ticket. toRequest formats start and end in UTC and sends a call/meeting request tagged with the
 * MEET type.
 */
package com.veltario.models.data.calendar.create

import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.create.types.CreateCallMeetEventRequest
import com.veltario.models.data.calendar.create.types.CreateEventRequest
import com.veltario.models.data.ticket.ShortTicket
import com.veltario.models.mnemonic.calendar.EventType
import java.util.Date
import java.util.TimeZone

data class CreateMeetingEventInfo(
    override val title : String? = null,
    override val description : String? = null,
    override val date : Date? = null,
    override val timeStart : Time? = null,
    override val timeEnd : Time? = null,
    val ticket : ShortTicket? = null,
    val location : String? = null
) : CreateEventInfo() {
    override fun setTitle(title : String?) : CreateMeetingEventInfo {
        return copy(title = title)
    }

    override fun setDescription(description : String?) : CreateMeetingEventInfo {
        return copy(description = description)
    }

    override fun setDate(date : Date?) : CreateMeetingEventInfo {
        return copy(date = date)
    }

    override fun setTime(timeStart : Time?, timeEnd : Time?) : CreateMeetingEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    fun setLocation(location : String?) : CreateMeetingEventInfo {
        return copy(location = location)
    }

    /**
     * Same title rule as for calls: the title is replaced when a previously linked ticket differs
     * from the new one, or when the title is blank. Example: with ticket A linked and title
     * "Review", picking B gives B's fio, while selecting a ticket equal to A keeps "Review". The
     * location carries over through copy.
     */
    fun setTicketInfo(selectedTicket : ShortTicket?) : CreateEventInfo{
        return copy(
            //Если инфа выбранной заявки отличается от старой или название не введено - авто-вставка названия события
            title = if (ticket != null && selectedTicket != ticket || title.isNullOrEmpty()) {
                selectedTicket?.fio ?: title
            } else title,
            ticket = selectedTicket)
    }

    override fun toRequest() : CreateEventRequest {
        val os = "UTC"
        val timeZone = TimeZone.getTimeZone(os)
        val dateTimeStart = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        val dateTimeEnd = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        // This is the same request type the call form uses; the event type and the extra location
        // argument tell the two apart.
        return CreateCallMeetEventRequest(
            title ?: "",
            description,
            dateTimeStart,
            dateTimeEnd,
            EventType.MEET.id,
            ticket?.id,
            location
        )
    }
}
