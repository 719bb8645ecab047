/*
 * Holds the editable fields of a meeting or call event and turns them into an edit request body
 * and query params. setTime returns a copy with new times and leaves the receiver unchanged.
 * toRequestBody builds both the start and the end stamp from the single date, joined with the
 * matching time.
 */
package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.edit.requests.EditCallMeetEventRequest
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams
import com.veltario.models.mnemonic.calendar.CalendarType
import java.util.Date
import java.util.TimeZone

data class EditMeetingEventInfo(
        override val timeStart: Time? = null,
        override val timeEnd: Time? = null,
        val title: String? = null,
        val description: String? = null,
        val date: Date? = null,
        val location: String? = null,
        private val status: EventStatus? = null
) : EditEventInfo() {

    fun setTime(timeStart: Time?, timeEnd: Time?) = copy(timeStart = timeStart, timeEnd = timeEnd)

    override fun toRequestBody(uuid: String): SpaceRequestBody {
        // The pattern writes Z as a literal letter, not an offset, so formatting in UTC is what
        // makes that suffix accurate.
        val timeZone = TimeZone.getTimeZone("UTC")
        // With no status set, the request carries PLANNED, whose id is 1, and a null title goes
        // out as an empty header.
        return EditCallMeetEventRequest(
                uuid = uuid,
                header = title.orEmpty(),
                content = description,
                startDate = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
                endDate = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
                status = (status ?: EventStatus.PLANNED).id,
                location = location
        )
    }

    /**
     * Always targets the ZIMBRA calendar, whatever the fields hold.
     */
    override fun toRequestParams(): EditEventRequestParams = EditEventRequestParams(
        calendar = CalendarType.ZIMBRA.keyAsInt
    )
}
