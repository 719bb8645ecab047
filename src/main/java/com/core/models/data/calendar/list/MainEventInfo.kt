/*
 * Holds the shared fields of a calendar event and gives them value semantics: two instances are
 * equal when all ten fields are equal, and they then also share a hash and a readable string form.
 */
package com.core.models.data.calendar.list

import com.core.models.data.calendar.detailedevent.EventGuest
import com.core.models.mnemonics.calendar.CalendarEventType
import java.util.Date

class MainEventInfo(
    val uid: String,
    val startTime: Date,
    val endTime: Date,
    val isAllDay: Boolean,
    val isOrg: Boolean,
    val title: String?,
    val description: String?,
    val location: String?,
    val eventType: CalendarEventType,
    val guests: List<EventGuest>
) {
    /**
     * Compares the fields in declaration order and stops at the first mismatch. Dates compare by
     * instant, and guests compare through List equality, so guest order matters.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MainEventInfo) return false

        if (uid != other.uid) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (isAllDay != other.isAllDay) return false
        if (isOrg != other.isOrg) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (location != other.location) return false
        if (eventType != other.eventType) return false
        if (guests != other.guests) return false

        return true
    }

    /**
     * Uses exactly the fields that equals compares, so equal objects always share a hash. Each
     * step computes result = 31 * result + the field's hash, where a null string adds 0 and a
     * boolean adds 1 or 0.
     */
    override fun hashCode(): Int {
        var result = uid.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + (if (isAllDay) 1 else 0)
        result = 31 * result + (if (isOrg) 1 else 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (location?.hashCode() ?: 0)
        result = 31 * result + eventType.hashCode()
        result = 31 * result + guests.hashCode()
        return result
    }

    override fun toString(): String {
        return "MainEventInfo(" +
                "uid=$uid, " +
                "startTime=$startTime, " +
                "endTime=$endTime, " +
                "isAllDay=$isAllDay, " +
                "isOrg=$isOrg, " +
                "title=$title, " +
                "description=$description, " +
                "location=$location, " +
                "eventType=$eventType, " +
                "guests=$guests" +
                ")"
    }
}
