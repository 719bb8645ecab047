/*
 * Holds the editable fields of an event in the GOOGLE calendar and builds the edit request from
 * them. Unlike the call variant, start and end carry separate dates. The body reuses the
 * mass-event request shape, which includes a location. setTime returns a changed copy, and the two
 * builders read only the current fields.
 */
package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.detailedevent.EventGuestInfo
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams
import com.veltario.models.data.calendar.edit.requests.EditMassEventRequest
import com.veltario.models.mnemonic.calendar.CalendarType
import java.util.Date
import java.util.TimeZone

/**
 * Edit-параметры события google календаря.
 */
data class EditGoogleEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val dateStart: Date? = null,
    val dateEnd: Date? = null,
    val location: String? = null,
    val guests: List<EventGuestInfo> = emptyList()
) : EditEventInfo() {

    /** Установить время. */
    fun setTime(timeStart: Time?, timeEnd: Time?): EditGoogleEventInfo {
        // Returns a new instance, leaving the receiver as it was.
        return copy(
            timeStart = timeStart,
            timeEnd = timeEnd
        )
    }

    override fun toRequestBody(uuid: String): SpaceRequestBody {
        val timeZone = TimeZone.getTimeZone("UTC")

        // dateStart pairs with timeStart and dateEnd with timeEnd. Each is formatted with a
        // literal Z, and UTC is passed as the zone.
        return EditMassEventRequest(
            uuid = uuid,
            header = title.orEmpty(),
            content = description,
            startDate = dateStart.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            endDate = dateEnd.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            location = location
        )
    }

    override fun toRequestParams(): EditEventRequestParams {
        // Selects the GOOGLE calendar key, which is the only point where this differs from the
        // mass variant's request.
        return EditEventRequestParams(
            calendar = CalendarType.GOOGLE.keyAsInt
        )
    }
}
