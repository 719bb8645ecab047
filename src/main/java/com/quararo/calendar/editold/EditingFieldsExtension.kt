/*
 * Validates an event draft by returning the screen keys of required fields that are unset. The
 * public extension chooses one checker per event kind, and each checker builds a new list through
 * three shared helpers. Keys appear in the order of the helper calls, so a caller gets the
 * individual keys first and then the combined key for the same pair.
 */
package com.quararo.calendar.editold

import com.core.models.data.calendar.edit.EditCallEventInfo
import com.core.models.data.calendar.edit.EditEventInfo
import com.core.models.data.calendar.edit.EditMassEventInfo
import com.core.models.data.calendar.edit.EditMeetingEventInfo
import com.core.models.data.calendar.edit.EditShowEventInfo
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.quararo.calendar.editold.factory.EditEventKeys

/**
 * Any subtype other than the four handled ones throws NoWhenBranchMatchedException rather than
 * returning an empty list.
 */
fun EditEventInfo.getFieldsWithError(): List<ScreenElementKey> {
    return when (this) {
        is EditMassEventInfo -> massFieldsWithError(this)
        is EditCallEventInfo -> callFieldsWithError(this)
        is EditMeetingEventInfo -> meetFieldsWithError(this)
        is EditShowEventInfo -> showFieldsWithError(this)
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Start and end are checked separately. For example, with dateStart set and timeStart null, the
 * start part yields TimeStart and then DateTimeStart, while the end pair adds nothing if both end
 * values are set.
 */
private fun massFieldsWithError(info: EditMassEventInfo): List<ScreenElementKey> {
    val list = mutableListOf<ScreenElementKey>()
    addIfEmpty(list, info.title, EditEventKeys.Title)
    addIfNull(list, info.dateStart, EditEventKeys.DateStart)
    addIfNull(list, info.timeStart, EditEventKeys.TimeStart)
    addIfBothNull(list, info.dateStart, info.timeStart, EditEventKeys.DateTimeStart)
    addIfNull(list, info.dateEnd, EditEventKeys.DateEnd)
    addIfNull(list, info.timeEnd, EditEventKeys.TimeEnd)
    addIfBothNull(list, info.dateEnd, info.timeEnd, EditEventKeys.DateTimeEnd)
    return list
}

/**
 * Call and meeting drafts share one date, so only the time pair gets a combined key.
 */
private fun callFieldsWithError(info: EditCallEventInfo): List<ScreenElementKey> {
    val list = mutableListOf<ScreenElementKey>()
    addIfEmpty(list, info.title, EditEventKeys.Title)
    addIfNull(list, info.date, EditEventKeys.Date)
    addIfNull(list, info.timeStart, EditEventKeys.TimeStart)
    addIfNull(list, info.timeEnd, EditEventKeys.TimeEnd)
    addIfBothNull(list, info.timeStart, info.timeEnd, EditEventKeys.Time)
    return list
}

private fun meetFieldsWithError(info: EditMeetingEventInfo): List<ScreenElementKey> {
    val list = mutableListOf<ScreenElementKey>()
    addIfEmpty(list, info.title, EditEventKeys.Title)
    addIfNull(list, info.date, EditEventKeys.Date)
    addIfNull(list, info.timeStart, EditEventKeys.TimeStart)
    addIfNull(list, info.timeEnd, EditEventKeys.TimeEnd)
    addIfBothNull(list, info.timeStart, info.timeEnd, EditEventKeys.Time)
    return list
}

/**
 * Show drafts have no title check, so an empty title never marks an error here.
 */
private fun showFieldsWithError(info: EditShowEventInfo): List<ScreenElementKey> {
    val list = mutableListOf<ScreenElementKey>()
    addIfNull(list, info.date, EditEventKeys.Date)
    addIfNull(list, info.timeStart, EditEventKeys.TimeStart)
    addIfNull(list, info.timeEnd, EditEventKeys.TimeEnd)
    addIfBothNull(list, info.timeStart, info.timeEnd, EditEventKeys.Time)
    return list
}

/**
 * Both null and "" count as missing, but a whitespace-only title such as "  " passes.
 */
private fun addIfEmpty(list: MutableList<ScreenElementKey>, input: String?, key: ScreenElementKey) {
    if (input.isNullOrEmpty())
        list.add(key)
}

private fun addIfNull(
    list: MutableList<ScreenElementKey>,
    input: Any?,
    key: ScreenElementKey,
) {
    if (input == null)
        list.add(key)
}

private fun addIfBothNull(
    list: MutableList<ScreenElementKey>,
    input1: Any?,
    input2: Any?,
    key: ScreenElementKey,
) {
    // The key is added when either value is null, so it appears whenever one of the two individual
    // keys from the same pair was added.
    if (input1 == null || input2 == null)
        list.add(key)
}
