/*
 * Holds the form state for a mass event as an immutable value whose setters return copies. It adds
 * a free-text location and has no linked ticket. toRequest merges the date with each time into UTC
 * strings and builds a mass event request.
 */
package com.veltario.models.data.calendar.create

import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.create.types.CreateEventRequest
import com.veltario.models.data.calendar.create.types.CreateMassEventRequest
import java.util.Date
import java.util.TimeZone

data class CreateMassEventInfo(
    override val title : String? = null,
    override val description : String? = null,
    override val date : Date? = null,
    override val timeStart : Time? = null,
    override val timeEnd : Time? = null,
    val location : String? = null
) : CreateEventInfo() {
    override fun setTitle(title : String?) : CreateMassEventInfo {
        return copy(title = title)
    }

    override fun setDescription(description : String?) : CreateMassEventInfo {
        return copy(description = description)
    }

    override fun setDate(date : Date?) : CreateMassEventInfo {
        return copy(date = date)
    }

    override fun setTime(timeStart : Time?, timeEnd : Time?) : CreateMassEventInfo {
        return copy(timeStart = timeStart, timeEnd = timeEnd)
    }

    /**
     * The receiver is left unchanged, so the caller must store the returned copy or the location
     * is lost.
     */
    fun setLocation(location : String?) : CreateMassEventInfo {
        return copy(location = location)
    }

    /**
     * No event type is passed here, unlike the call and meeting requests. A null title becomes an
     * empty string, while description and location stay nullable.
     */
    override fun toRequest() : CreateEventRequest {
        val os = "UTC"
        val timeZone = TimeZone.getTimeZone(os)
        // Both endpoints reuse the same date value, so only the time part differs between start
        // and end.
        val dateTimeStart = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        val dateTimeEnd = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        return CreateMassEventRequest(
            title ?: "",
            description,
            dateTimeStart,
            dateTimeEnd,
            location
        )
    }
}
