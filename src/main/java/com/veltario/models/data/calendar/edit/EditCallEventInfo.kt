/*
 * Holds the editable fields of a call or meeting event and builds the edit request from them.
 * setTime returns a changed copy, toRequestBody maps the fields for a given uuid, and
 * toRequestParams picks the calendar; both builders read only the current fields.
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

/**
 * Edit-параметры телефонного звонка/встречи.
 */
data class EditCallEventInfo(
    override val timeStart: Time? = null,
    override val timeEnd: Time? = null,
    val title: String? = null,
    val description: String? = null,
    val date: Date? = null,
    private val status: EventStatus? = null
) : EditEventInfo() {

    /** Установить время. */
    fun setTime(timeStart: Time?, timeEnd: Time?): EditCallEventInfo {
        // Returns a new instance and leaves the receiver unchanged, so callers must keep the
        // result.
        return copy(
            timeStart = timeStart,
            timeEnd = timeEnd
        )
    }

    override fun toRequestBody(uuid: String): SpaceRequestBody {
        val timeZone = TimeZone.getTimeZone("UTC")

        // Start and end both use the single date, joined with timeStart and timeEnd respectively.
        // A null title is sent as an empty string, and a null status is sent as PLANNED's id.
        return EditCallMeetEventRequest(
            uuid = uuid,
            header = title.orEmpty(),
            content = description,
            startDate = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            endDate = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
            status = (status ?: EventStatus.PLANNED).id
        )
    }

    override fun toRequestParams(): EditEventRequestParams {
        return EditEventRequestParams(
            calendar = CalendarType.ZIMBRA.keyAsInt
        )
    }
}
