/*
 * Holds the editable fields of a meeting and builds an EditCallMeetEventRequest, the same request
 * type that call edits use, but with location filled in. Start and end both come from the one
 * date, joined with their Times and formatted as UTC timestamps. The end time, title, description
 * and status id go inside the chars block.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditCallMeetEventRequest
import com.core.models.data.calendar.edit.requests.EditEventCharsRequest
import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class EditMeetingEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val date: Date? = null,
    val location: String? = null,
    val status: EventStatus? = null
) : EditEventInfo() {

    /**
     * Returns a new copy with both times replaced; every other field carries over unchanged.
     */
    fun setTime(timeStart: Time, timeEnd: Time): EditMeetingEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    override fun toRequest(): EditEventRequest {
        val timeZone = TimeZone.getTimeZone("UTC")
        val dateStart = date.convertWithTimeBySDF(
            inputTime = timeStart,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )
        val dateEnd = date.convertWithTimeBySDF(
            inputTime = timeEnd,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )

        // Location goes at the top level of the request, while the end timestamp sits in chars
        // next to the theme.
        return EditCallMeetEventRequest(
            startDate = dateStart,
            location = location,
            chars = EditEventCharsRequest(
                finishDate = dateEnd,
                theme = title,
                description = description,
                status = status?.id
            )
        )
    }
}
