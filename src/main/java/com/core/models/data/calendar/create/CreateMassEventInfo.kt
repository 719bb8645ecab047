/*
 * Holds the draft of a mass event as an immutable value and turns it into a
 * CreateAppointmentRequest. Each setter returns a changed copy, so callers must keep the returned
 * instance.
 */
package com.core.models.data.calendar.create

import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class CreateMassEventInfo(
    override val title: String? = null,
    override val description: String? = null,
    override val date: Date? = null,
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,

    val location: String? = null
) : CreateEventInfo() {
    override fun setTitle(title: String?) = copy(title = title)

    override fun setDescription(description: String?) = copy(description = description)

    override fun setDate(date: Date?) = copy(date = date)

    override fun setTime(timeStart: Time?, timeEnd: Time?) = copy(
        timeStart = timeStart,
        timeEnd = timeEnd
    )

    fun setLocation(location: String?) = copy(location = location)

    //region CONVERTATIONS
    fun toRequest(): CreateAppointmentRequest {
        // UTC is needed because the pattern writes a literal Z suffix rather than a real zone
        // offset, so the text is only correct when formatted in UTC.
        val utc = TimeZone.getTimeZone(
            "UTC"
        )

        // A missing title becomes an empty header, while a null description or location is passed
        // on as null.
        return CreateAppointmentRequest(
            startDate = date.convertWithTimeBySDF(
                inputTime = timeStart,
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZone = utc
            ),
            endDate = date.convertWithTimeBySDF(
                inputTime = timeEnd,
                format = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                timeZone = utc
            ),
            location = location,
            header = title ?: "",
            content = description
        )
    }
    //endregion
}
