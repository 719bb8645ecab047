/*
 * Validates an event being edited and returns the keys of the screen elements that must be flagged
 * as invalid. The public entry point dispatches on the concrete event type to a private checker.
 * Each checker appends keys to a fresh list through three small helpers, so the result keeps the
 * order of the checks, and an empty list means nothing is missing.
 */
package com.quararo.calendar.edit

import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.models.data.calendar.edit.EditCallEventInfo
import com.veltario.models.data.calendar.edit.EditEventInfo
import com.veltario.models.data.calendar.edit.EditGoogleEventInfo
import com.veltario.models.data.calendar.edit.EditMassEventInfo
import com.veltario.models.data.calendar.edit.EditMeetingEventInfo
import com.veltario.models.data.calendar.edit.EditShowEventInfo
import com.quararo.calendar.edit.factory.EditEventKeys.Date
import com.quararo.calendar.edit.factory.EditEventKeys.DateEnd
import com.quararo.calendar.edit.factory.EditEventKeys.DateStart
import com.quararo.calendar.edit.factory.EditEventKeys.DateTimeEnd
import com.quararo.calendar.edit.factory.EditEventKeys.DateTimeStart
import com.quararo.calendar.edit.factory.EditEventKeys.Time
import com.quararo.calendar.edit.factory.EditEventKeys.TimeEnd
import com.quararo.calendar.edit.factory.EditEventKeys.TimeStart
import com.quararo.calendar.edit.factory.EditEventKeys.Title

/**
 * Because the when is an expression with no else branch, each new EditEventInfo subtype needs a
 * branch here for the file to compile. The Google case resolves through the smart cast to the
 * EditGoogleEventInfo overload below, not to the mass one.
 */
fun EditEventInfo.getFieldsWithError(): List<ScreenElementKey> {
    return when (this) {
        is EditMassEventInfo -> massFieldsWithError()
        is EditCallEventInfo -> callFieldsWithError()
        is EditMeetingEventInfo -> meetFieldsWithError()
        is EditShowEventInfo -> showFieldsWithError()
        is EditGoogleEventInfo -> massFieldsWithError()
    }
}

/**
 * Start and end are each checked as a date, a time and a combined pair. For example, dateStart set
 * with timeStart null yields TimeStart and then DateTimeStart, so one missing time flags two keys.
 */
private fun EditMassEventInfo.massFieldsWithError(): List<ScreenElementKey> {
    val result = mutableListOf<ScreenElementKey>()

    result.addIfEmpty(title, Title)
    result.addIfNull(dateStart, DateStart)
    result.addIfNull(timeStart, TimeStart)
    result.addIfBothNull(dateStart, timeStart, DateTimeStart)
    result.addIfNull(dateEnd, DateEnd)
    result.addIfNull(timeEnd, TimeEnd)
    result.addIfBothNull(dateEnd, timeEnd, DateTimeEnd)

    return result
}

/**
 * Runs the same checks as for mass events, written separately because the receiver type differs.
 */
private fun EditGoogleEventInfo.massFieldsWithError(): List<ScreenElementKey> {
    val result = mutableListOf<ScreenElementKey>()

    result.addIfEmpty(title, Title)
    result.addIfNull(dateStart, DateStart)
    result.addIfNull(timeStart, TimeStart)
    result.addIfBothNull(dateStart, timeStart, DateTimeStart)
    result.addIfNull(dateEnd, DateEnd)
    result.addIfNull(timeEnd, TimeEnd)
    result.addIfBothNull(dateEnd, timeEnd, DateTimeEnd)

    return result
}

/**
 * A call is validated on one date plus a time range, and the Time key covers the range as a whole.
 */
private fun EditCallEventInfo.callFieldsWithError(): List<ScreenElementKey> {
    val result = mutableListOf<ScreenElementKey>()

    result.addIfEmpty(title, Title)
    result.addIfNull(date, Date)
    result.addIfNull(timeStart, TimeStart)
    result.addIfNull(timeEnd, TimeEnd)
    result.addIfBothNull(timeStart, timeEnd, Time)

    return result
}

private fun EditMeetingEventInfo.meetFieldsWithError(): List<ScreenElementKey> {
    val result = mutableListOf<ScreenElementKey>()

    result.addIfEmpty(title, Title)
    result.addIfNull(date, Date)
    result.addIfNull(timeStart, TimeStart)
    result.addIfNull(timeEnd, TimeEnd)
    result.addIfBothNull(timeStart, timeEnd, Time)

    return result
}

/**
 * Unlike the other kinds, a show has no title check, so the Title key is never produced for it.
 */
private fun EditShowEventInfo.showFieldsWithError(): List<ScreenElementKey> {
    val result = mutableListOf<ScreenElementKey>()

    result.addIfNull(date, Date)
    result.addIfNull(timeStart, TimeStart)
    result.addIfNull(timeEnd, TimeEnd)
    result.addIfBothNull(timeStart, timeEnd, Time)

    return result
}

/**
 * A null or zero-length text counts as missing, but text made only of spaces passes.
 */
private fun MutableList<ScreenElementKey>.addIfEmpty(input: String?, key: ScreenElementKey) {
    if (input.isNullOrEmpty()) this.add(key)
}

/**
 * Any non-null value passes, whatever its content.
 */
private fun MutableList<ScreenElementKey>.addIfNull(input: Any?, key: ScreenElementKey) {
    if (input == null) this.add(key)
}

// Adds the key as soon as either of the two values is missing
private fun MutableList<ScreenElementKey>.addIfBothNull(input1: Any?, input2: Any?, key: ScreenElementKey) {
    if (input1 == null || input2 == null) this.add(key)
}
