/*
 * Holds the editable fields of a mass event and builds an EditShowMassEventRequest from them.
 * Unlike call and meeting edits, start and end each have their own Date, each joined with its Time
 * into a UTC timestamp. Title and description are sent as header and content.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.models.data.calendar.edit.requests.EditShowMassEventRequest
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class EditMassEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val dateStart: Date? = null,
    val dateEnd: Date? = null,
    val location: String? = null
) : EditEventInfo() {

    /**
     * Replaces only the times; dateStart and dateEnd keep their values.
     */
    fun setTime(timeStart: Time, timeEnd: Time): EditMassEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    override fun toRequest(): EditEventRequest {
        val timeZone = TimeZone.getTimeZone("UTC")
        val dateStartString = dateStart.convertWithTimeBySDF(
            inputTime = timeStart,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )
        // Pairs dateEnd with timeEnd, so the end can fall on a later day than the start.
        val dateEndString = dateEnd.convertWithTimeBySDF(
            inputTime = timeEnd,
            format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            timeZone = timeZone
        )

        return EditShowMassEventRequest(
            startDate = dateStartString,
            endDate = dateEndString,
            location = location,
            header = title,
            content = description
        )
    }
}
