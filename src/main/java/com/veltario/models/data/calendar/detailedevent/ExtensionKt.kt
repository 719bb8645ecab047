/*
 * Converts each detailed event variant into the edit model its edit screen uses. Every converter
 * splits the start and end Dates into time values through extractTime, run inside Time's scope,
 * and then copies the texts. Meetings and calls share one source type and are told apart by
 * eventType: MEET gives a meeting edit with a location, and any other type gives a call edit
 * without one. Mass and Google edits also keep the full start and end Dates, and the Google edit
 * adds the guest list.
 */
@file:JvmName("ExtensionKt")

package com.veltario.models.data.calendar.detailedevent

import com.core.stuffs.time.Time
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.veltario.models.mnemonic.calendar.EventType

fun EventInfo.MeetingCallEventInfo.toEditInfo(): EditEventInfo {
    return when (eventType) {
        EventType.MEET -> EditMeetingEventInfo(
            Time.run { eventTime.startTime.extractTime() },
            Time.run { eventTime.endTime.extractTime() },
            title,
            description,
            date,
            location
        )
        else -> EditCallEventInfo(
            Time.run { eventTime.startTime.extractTime() },
            Time.run { eventTime.endTime.extractTime() },
            title,
            description,
            date
        )
    }
}

fun EventInfo.MassEventInfo.toEditInfo(): EditMassEventInfo {
    return EditMassEventInfo(
        Time.run { eventTime.startTime.extractTime() },
        Time.run { eventTime.endTime.extractTime() },
        title,
        description,
        eventTime.startTime,
        eventTime.endTime,
        location
    )
}

/**
 * Shows pass the header and the object's address instead of a title and location, and they pass
 * showId so the edit can refer back to the show.
 */
fun EventInfo.ShowEventInfo.toEditInfo(): EditShowEventInfo {
    return EditShowEventInfo(
        Time.run { eventTime.startTime.extractTime() },
        Time.run { eventTime.endTime.extractTime() },
        showId,
        date,
        header,
        objectInfo.address,
        description
    )
}

fun EventInfo.GoogleEventInfo.toEditInfo(): EditGoogleEventInfo {
    return EditGoogleEventInfo(
        Time.run { eventTime.startTime.extractTime() },
        Time.run { eventTime.endTime.extractTime() },
        title,
        description,
        eventTime.startTime,
        eventTime.endTime,
        location,
        guests
    )
}
