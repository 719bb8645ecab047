/*
 * Holds the editable fields of a call event and turns them into an EditCallMeetEventRequest. Start
 * and end are both built from the single date, each joined with its own Time and formatted as a
 * UTC timestamp. The title is sent as theme and the status by its id.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditCallMeetEventRequest
import com.core.models.data.calendar.edit.requests.EditEventCharsRequest
import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class EditCallEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val date: Date? = null,
    val status: EventStatus? = null
) : EditEventInfo() {

    /**
     * Returns a copy with both times replaced and every other field kept, leaving this instance
     * unchanged.
     */
    fun setTime(timeStart: Time, timeEnd: Time): EditCallEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    override fun toRequest(): EditEventRequest {
        // The pattern ends in a literal 'Z', which marks UTC, so the formatter must run in the UTC
        // zone for that suffix to be true.
        val timeZone = TimeZone.getTimeZone("UTC")
        val dateStart = date.convertWithTimeBySDF(
            inputTime = timeStart,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )
        // Uses the same date as the start, so the two timestamps differ only by the Time passed
        // in.
        val dateEnd = date.convertWithTimeBySDF(
            inputTime = timeEnd,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )

        return EditCallMeetEventRequest(
            startDate = dateStart,
            chars = EditEventCharsRequest(
                finishDate = dateEnd,
                theme = title,
                description = description,
                status = status?.id
            )
        )
    }
}
