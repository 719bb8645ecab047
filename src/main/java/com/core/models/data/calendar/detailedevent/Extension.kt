/*
 * Converts detailed event views into editable EditEventInfo models. Titles, descriptions, dates
 * and locations are copied, and each stored start and end Date is reduced to a Time with Time's
 * extractTime. Meeting and call events share one source type and are told apart by eventType,
 * while mass and show events each map to a single edit type.
 */
package com.core.models.data.calendar.detailedevent

import com.core.models.data.calendar.edit.EditCallEventInfo
import com.core.models.data.calendar.edit.EditEventInfo
import com.core.models.data.calendar.edit.EditMassEventInfo
import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.core.models.data.calendar.edit.EditShowEventInfo
import com.core.models.data.calendar.edit.EventStatus
import com.core.models.mnemonics.calendar.CalendarEventType
import com.core.stuffs.time.Time

fun EventInfo.MeetingCallEventInfo.toEditInfo(status: EventStatus? = null): EditEventInfo {
    // Only MEET becomes a meeting with a location. Every other eventType goes to the call branch,
    // which drops location. In both branches a null status defaults to PLANNED.
    return when(eventType) {
        CalendarEventType.MEET -> EditMeetingEventInfo(
            title = title,
            description = description,
            date = date,
            timeStart = with(Time) { eventTime.startTime.extractTime() },
            timeEnd = with(Time) { eventTime.endTime.extractTime() },
            location = location,
            status = status ?: EventStatus.PLANNED
        )

        else -> EditCallEventInfo(
            title = title,
            description = description,
            date = date,
            timeStart = with(Time) { eventTime.startTime.extractTime() },
            timeEnd = with(Time) { eventTime.endTime.extractTime() },
            status = status ?: EventStatus.PLANNED
        )
    }
}

/**
 * Keeps both full Dates as dateStart and dateEnd alongside their times, so the edit can span
 * several days; no status is carried over.
 */
fun EventInfo.MassEventInfo.toEditInfo(): EditMassEventInfo {
    return EditMassEventInfo(
        title = title,
        description = description,
        timeStart = with(Time) { eventTime.startTime.extractTime() },
        timeEnd = with(Time) { eventTime.endTime.extractTime() },
        dateStart = eventTime.startTime,
        dateEnd = eventTime.endTime,
        location = location
    )
}

fun EventInfo.ShowEventInfo.toEditInfo(): EditShowEventInfo {
    return EditShowEventInfo(
        timeStart = with(Time) { eventTime.startTime.extractTime() },
        timeEnd = with(Time) { eventTime.endTime.extractTime() },
        date = date,
        header = header,
        location = objectInfo.address,
        description = description,
    )
}
