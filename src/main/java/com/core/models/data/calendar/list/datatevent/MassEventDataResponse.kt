/*
 * Builds mass event list entries and detailed infos from MainEventInfo alone, as a stateless
 * singleton.
 */
package com.core.models.data.calendar.list.datatevent

import com.core.models.data.calendar.detailedevent.EventInfo
import com.core.models.data.calendar.detailedevent.EventTime
import com.core.models.data.calendar.list.CalendarEvent
import com.core.models.data.calendar.list.MainEventInfo

// TODO Сейчас имеем приходящую data, но ничего из неё по итогу не используем
object MassEventDataResponse {
    /**
     * Null title and location are replaced by empty strings for topic and address, and the event
     * type is not passed.
     */
    fun createCalendarEvent(mainInfo: MainEventInfo): CalendarEvent.MassEvent {
        return CalendarEvent.MassEvent(
            uid = mainInfo.uid,
            startTime = mainInfo.startTime,
            endTime = mainInfo.endTime,
            isAllDay = mainInfo.isAllDay,
            topic = mainInfo.title ?: "",
            address = mainInfo.location ?: "",
        )
    }

    /**
     * Unlike the list entry, location stays nullable here, and the guest list and organiser flag
     * are carried over. Only a null title is replaced by an empty string.
     */
    fun createEventInfo(mainInfo: MainEventInfo): EventInfo.MassEventInfo {
        return EventInfo.MassEventInfo(
            uid = mainInfo.uid,
            date = mainInfo.startTime,
            eventTime = EventTime(mainInfo.startTime, mainInfo.endTime),
            isOrg = mainInfo.isOrg,
            title = mainInfo.title ?: "",
            description = mainInfo.description,
            location = mainInfo.location,
            guests = mainInfo.guests,
        )
    }
}
