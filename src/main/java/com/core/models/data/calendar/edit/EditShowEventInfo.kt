/*
 * Holds the editable fields of a show event and builds an EditShowMassEventRequest from them;
 * unlike EditShowEvent, it sends header, location and description but no ids or time zone.
 */
package com.core.models.data.calendar.edit

import com.core.models.data.calendar.edit.requests.EditEventRequest
import com.core.models.data.calendar.edit.requests.EditShowMassEventRequest
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class EditShowEventInfo(
	override val timeStart: Time? = null,
	override val timeEnd: Time? = null,
	val date: Date? = null,
	private val header: String? = null,
	private val location: String? = null,
	private val description: String? = null
) : EditEventInfo() {

	/**
	 * Returns a copy with new times, while date, header, location and description stay as they
	 * are.
	 */
	fun setTime(timeStart: Time?, timeEnd: Time?): EditShowEventInfo = copy(
		timeStart = timeStart,
		timeEnd = timeEnd,
	)

	override fun toRequest(): EditEventRequest {
		val utc = TimeZone.getTimeZone("UTC")
		return EditShowMassEventRequest(
			startDate = date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utc),
			endDate = date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utc),
			location = location,
			header = header,
			content = description,
		)
	}
}
