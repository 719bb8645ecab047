/*
 * Holds the draft of a meeting event, optionally tied to a ticket, as an immutable value whose
 * setters each return a changed copy. Picking a ticket can also fill in the title. toRequest joins
 * the date with the start and end times into UTC timestamps and builds a
 * CreateCallMeetEventRequest.
 */
package com.core.models.data.calendar.create

import com.core.models.data.ticket.ShortTicket
import com.core.models.mnemonics.calendar.status.MeetingStatus
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class CreateMeetingEventInfo(
    override val title: String? = null,
    override val description: String? = null,
    override val date: Date? = null,
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,

    val ticket: ShortTicket? = null,
    val location: String? = null
) : CreateEventInfo() {
    override fun setTitle(title: String?) = copy(title = title)

    override fun setDescription(description: String?) = copy(description = description)

    override fun setDate(date: Date?) = copy(date = date)

    override fun setTime(timeStart: Time?, timeEnd: Time?) = copy(
        timeStart = timeStart,
        timeEnd = timeEnd
    )

    /**
     * The title takes the ticket's fio when a different ticket is picked or the title is empty,
     * and a reselected ticket leaves an edited title alone. Example: with title "Call" and ticket
     * A, picking B with fio "X" gives "X", while picking A again keeps "Call". Clearing the ticket
     * to null keeps the old title.
     */
    fun setTicketInfo(selectedTicket: ShortTicket?): CreateEventInfo = copy(
        title = if (selectedTicket != ticket || title.isNullOrEmpty()) {
            selectedTicket?.fio ?: title
        } else title,
        ticket = selectedTicket
    )

    fun setLocation(location: String?) = copy(location = location)

    //region CONVERTATIONS
    fun toRequest(): CreateCallMeetEventRequest {
        val utc = TimeZone.getTimeZone("UTC")

        // Without a ticket, ticketId is sent as an empty string. The end time, title and
        // description go into the nested chars object, and every new meeting is sent as PLANNED.
        return CreateCallMeetEventRequest(
            ticketId = ticket?.let { "${it.id}" } ?: "",
            startDate = date.convertWithTimeBySDF(
                inputTime = timeStart,
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZone = utc
            ),
            location = location,
            chars = CreateCallMeetEventCharsRequest(
                finishDate = date.convertWithTimeBySDF(
                    inputTime = timeEnd,
                    format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    timeZone = utc
                ),
                theme = title,
                description = description,
                status = MeetingStatus.PLANNED.key
            )
        )
    }
    //endregion
}
