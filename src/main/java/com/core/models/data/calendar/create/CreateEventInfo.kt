/*
 * Common shape for event drafts. Each setter returns a CreateEventInfo instead of mutating,
 * letting subclasses like CreateCallEventInfo answer with copies.
 */
package com.core.models.data.calendar.create

import com.core.stuffs.time.Time
import java.util.Date

sealed class CreateEventInfo {
	abstract val title: String?
	abstract val description: String?
	abstract val date: Date?
	abstract val timeStart: Time?
	abstract val timeEnd: Time?

	abstract fun setTitle(title: String?): CreateEventInfo

	abstract fun setDescription(description: String?): CreateEventInfo

	abstract fun setDate(date: Date?): CreateEventInfo

	abstract fun setTime(timeStart: Time?, timeEnd: Time?): CreateEventInfo
}
