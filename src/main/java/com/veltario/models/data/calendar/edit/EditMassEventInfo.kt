/*
 * Holds the editable fields of a mass event and builds the edit request from them. Start and end
 * have their own dates, each joined with its time, and the body also carries a location. setTime
 * returns a changed copy, and the builders read only the current fields.
 */
package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams
import com.veltario.models.data.calendar.edit.requests.EditMassEventRequest
import com.veltario.models.mnemonic.calendar.CalendarType
import java.util.Date
import java.util.TimeZone

/**
 * Edit-параметры массового события.
 */
data class EditMassEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val dateStart: Date? = null,
    val dateEnd: Date? = null,
    val location: String? = null
) : EditEventInfo() {

    /** Установить время. */
    fun setTime(timeStart: Time?, timeEnd: Time?): EditMassEventInfo {
        // Returns a new instance; the original keeps its old times.
        return copy(
            timeStart = timeStart,
            timeEnd = timeEnd
        )
    }

    override fun toRequestBody(uuid: String): SpaceRequestBody {
        val timeZone = TimeZone.getTimeZone("UTC")

        // A null title becomes an empty header, while description and location pass through as
        // they are, null included.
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
        return EditEventRequestParams(
            calendar = CalendarType.ZIMBRA.keyAsInt
        )
    }
}
