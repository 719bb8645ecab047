/*
 * Holds a show's editable date and times and turns them into a show-date edit request plus
 * calendar params. setTime returns a copy with new times. toRequestBody sends only the show id and
 * the start and end stamps, each built from the one date and its own time.
 */
package com.veltario.models.data.calendar.edit

import com.core.models.data.network.space.SpaceRequestBody
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.numbers.orZero
import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.edit.requests.EditEventRequestParams
import com.veltario.models.data.shows.edit.EditShowDateRequest
import com.veltario.models.mnemonic.calendar.CalendarType
import java.util.Date
import java.util.TimeZone

data class EditShowEventInfo(
        override val timeStart: Time? = null,
        override val timeEnd: Time? = null,
        private val showId: Long? = null,
        val date: Date? = null,
        private val header: String? = null,
        private val location: String? = null,
        private val description: String? = null
) : EditEventInfo() {

    fun setTime(timeStart: Time?, timeEnd: Time?) = copy(timeStart = timeStart, timeEnd = timeEnd)

    override fun toRequestBody(uuid: String): SpaceRequestBody {
        // Z in the pattern is a literal, so the UTC zone keeps that suffix accurate.
        val timeZone = TimeZone.getTimeZone("UTC")
        return EditShowDateRequest(
                id = showId.orZero(),
                showDate = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone),
                dateEnd = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", timeZone)
        )
    }

    /**
     * Uses the same ZIMBRA calendar param as the meeting edit.
     */
    override fun toRequestParams(): EditEventRequestParams = EditEventRequestParams(
        calendar = CalendarType.ZIMBRA.keyAsInt
    )
}
