/*
 * Immutable draft of a call event. Each setter returns a modified copy, so callers must keep the
 * returned instance. toRequest converts the draft into the nested request body, sending its dates
 * in UTC and its status as planned.
 */
package com.core.models.data.calendar.create

import com.core.models.data.ticket.ShortTicket
import com.core.models.mnemonics.calendar.status.CallStatus
import com.core.stuffs.date.convertWithTimeBySDF
import com.core.stuffs.time.Time
import java.util.Date
import java.util.TimeZone

data class CreateCallEventInfo(
	override val title: String? = null,
	override val description: String? = null,
	override val date: Date? = null,
	override val timeStart: Time? = null,
	override val timeEnd: Time? = null,
	val ticket: ShortTicket? = null
) : CreateEventInfo() {

	override fun setTitle(title: String?): CreateCallEventInfo {
		return copy(title = title)
	}

	override fun setDescription(description: String?): CreateCallEventInfo {
		return copy(description = description)
	}

	override fun setDate(date: Date?): CreateCallEventInfo {
		return copy(date = date)
	}

	override fun setTime(timeStart: Time?, timeEnd: Time?): CreateCallEventInfo {
		return copy(timeStart = timeStart, timeEnd = timeEnd)
	}

	/**
	 * The title becomes the selected ticket's fio when it replaces a different existing ticket. It
	 * also does so when the title is still empty. Otherwise the current title stays. For example,
	 * title "Call" with no ticket, selecting A, keeps "Call"; selecting B over A gives B's fio.
	 * The ticket is always replaced, even with null.
	 */
	fun setTicketInfo(selectedTicket: ShortTicket?): CreateEventInfo {
		val selectedFio = (selectedTicket?.takeIf { ticket != null && ticket != it })?.fio
			?: (selectedTicket?.fio?.takeIf { title.isNullOrEmpty() }
				?: title)
		return copy(title = selectedFio, ticket = selectedTicket)
	}

	fun toRequest(): CreateCallMeetEventRequest {
		val utcTimeZone = TimeZone.getTimeZone("UTC")
		// With no ticket, ticket_id is sent as an empty string.
		val ticketId = ticket?.let { "${it.id}" }.orEmpty()
		// Start and end share the date but use different times. Both are formatted in UTC with a
		// literal Z suffix.
		val start =
			date.convertWithTimeBySDF(timeStart, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone)
		val end =
			date.convertWithTimeBySDF(timeEnd, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", utcTimeZone)
		val returnRequest = CreateCallMeetEventCharsRequest(
			finishDate = end,
			theme = title,
			description = description,
			status = CallStatus.PLANNED.key
		)
		return CreateCallMeetEventRequest(
			ticketId = ticketId,
			startDate = start,
			chars = returnRequest
		)
	}
}
