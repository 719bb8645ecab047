/*
 * Holds the form state for creating a call event as an immutable value: each setter returns a
 * modified copy, so callers must keep the returned instance. setTicketInfo links a ticket and may
 * fill the title from it. toRequest joins the date with each time and builds a call request tagged
 * with the CALL event type.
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

data class CreateCallEventInfo(
    override val title : String? = null,
    override val description : String? = null,
    override val date : Date? = null,
    override val timeStart : Time? = null,
    override val timeEnd : Time? = null,
    val ticket : ShortTicket? = null
) : CreateEventInfo() {
    override fun setTitle(title : String?) : CreateCallEventInfo {
        return copy(title = title)
    }

    override fun setDescription(description : String?) : CreateCallEventInfo {
        return copy(description = description)
    }

    override fun setDate(date : Date?) : CreateCallEventInfo {
        return copy(date = date)
    }

    override fun setTime(timeStart : Time?, timeEnd : Time?) : CreateCallEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    /**
     * Because && binds before ||, the title is replaced when a ticket was already linked and the
     * new selection differs, or when no title is typed yet. Example: with no prior ticket and
     * title "Call", the title stays "Call"; with an empty title it takes the selected ticket's
     * fio. A null selection or a null fio falls back to the current title, while the ticket field
     * itself is always overwritten.
     */
    fun setTicketInfo(selectedTicket : ShortTicket?) : CreateEventInfo{
        return copy(
            //Если инфа выбранной заявки отличается от старой или название не введено - авто-вставка названия события
            title = if (ticket != null && selectedTicket != ticket || title.isNullOrEmpty()) {
                selectedTicket?.fio ?: title
            } else title,
            ticket = selectedTicket)
    }

    /**
     * Start and end are built from the same date and formatted in UTC, matching the literal Z that
     * the pattern appends; a missing title is sent as an empty string.
     */
    override fun toRequest() : CreateEventRequest {
        val os = "UTC"
        val timeZone = TimeZone.getTimeZone(os)
        val dateTimeStart = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        val dateTimeEnd = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        return CreateCallMeetEventRequest(
            title ?: "",
            description,
            dateTimeStart,
            dateTimeEnd,
            EventType.CALL.alternateId,
            ticket?.id
        )
    }
}
