/*
 * Lists which input fields of an event being created are still unfilled, as screen element keys.
 * Base checks cover the title, date and times. Call and meeting events also require a ticket,
 * while other event kinds add nothing.
 */
package com.quararo.calendar.createold

import com.core.models.data.calendar.create.CreateCallEventInfo
import com.core.models.data.calendar.create.CreateEventInfo
import com.core.models.data.calendar.create.CreateMeetingEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.calendar.createold.factory.CreateEventKeys

/**
 * The result holds the base keys first, then any ticket key. For example, a call event with title
 * "", timeEnd null and no ticket yields [Title, TimeEnd, Time, Ticket].
 */
fun CreateEventInfo.getFieldsWithError(): List<ScreenElementKey> {
    val baseFields = getBaseFieldsWithError()
    val eventTypeErrorFields = when (this) {
        is CreateCallEventInfo -> getCallEventFieldsWithError()
        is CreateMeetingEventInfo -> getMeetingEventFieldsWithError()
        else -> listOf()
    }
    baseFields.addAll(eventTypeErrorFields)
    return baseFields
}

private fun CreateEventInfo.getBaseFieldsWithError(): MutableList<ScreenElementKey> {
    val fields = mutableListOf<ScreenElementKey>()
    // `isNullOrEmpty` flags null and "" but not a title made only of spaces.
    if (this.title.isNullOrEmpty()) {
        fields.add(CreateEventKeys.Title)
    }
    if (this.date == null) {
        fields.add(CreateEventKeys.Date)
    }
    if (this.timeStart == null) {
        fields.add(CreateEventKeys.TimeStart)
    }
    if (this.timeEnd == null) {
        fields.add(CreateEventKeys.TimeEnd)
    }
    // The combined Time key is added when either bound is missing. A missing start alone yields
    // both TimeStart and Time.
    if (this.timeStart == null || this.timeEnd == null) {
        fields.add(CreateEventKeys.Time)
    }
    return fields
}

private fun CreateCallEventInfo.getCallEventFieldsWithError(): MutableList<ScreenElementKey> {
    val fields = mutableListOf<ScreenElementKey>()
    if (this.ticket == null) {
        fields.add(CreateEventKeys.Ticket)
    }
    return fields
}

private fun CreateMeetingEventInfo.getMeetingEventFieldsWithError(): MutableList<ScreenElementKey> {
    val fields = mutableListOf<ScreenElementKey>()
    if (this.ticket == null) {
        fields.add(CreateEventKeys.Ticket)
    }
    return fields
}
