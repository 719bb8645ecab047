/*
 * Turns an edited show event into an EditShowEventRequest: the one date is combined with the start
 * time and with the end time into UTC timestamp strings, which are sent with the entity and ticket
 * ids and the current zone value.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.models.data.calendar.edit.requests.EditShowEventRequest
import com.core.stuffs.date.TimeZoneUtils
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class EditShowEvent(
	private val timeStart: Time? = null,
	private val timeEnd: Time? = null,
	private val date: Date? = null,
	private val entityId: Long? = null,
	private val ticketId: Long? = null
) {

	fun toRequest() : EditEventRequest {
		val utc = TimeZone.getTimeZone("UTC")
		// The literal 'Z' suffix marks UTC, so both ends are formatted with the UTC zone.
		val pattern = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
		return EditShowEventRequest(
			entityId = entityId,
			ticketId = ticketId,
			startDate = date.convertWithTimeBySDF(timeStart, pattern, utc),
			endDate = date.convertWithTimeBySDF(timeEnd, pattern, utc),
			timeZone = TimeZoneUtils.current,
			)
	}
}
