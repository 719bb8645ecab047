/*
 * Holds an event's start and end instants and renders them as display strings: a label with day,
 * month and weekday built from the start, and a clock-time range built from both ends.
 */
package com.core.models.data.calendar.detailedevent

import com.core.stuffs.date.calendarYear
import com.core.stuffs.date.convertBySDF
import java.util.Date

class EventTime 
    constructor(
        val startTime: Date,
        val endTime: Date
    ) {

    val dayWithMonthAndWeekday: String get() {
        // Reads the clock on every access, so the label can gain or lose the year when the
        // calendar year changes, even though the event itself stays the same.
        val calendarDate = Date()
        val year = calendarDate.calendarYear()
        val eventYear = startTime.calendarYear()

        val yearFormat = " $eventYear"
        val timeFormat = "d MMMM"
        val dayWithMonthFormat = convertBySDF(startTime, timeFormat)
        val dayWeekFormat = convertBySDF(startTime, "EEEE")

        // The year is shown only for events outside the current year
        return buildString {
            append(dayWithMonthFormat)
            if (eventYear != year) append(yearFormat)
            append(", ")
            append(dayWeekFormat)
        }
    }

    val timeRange: String get() {
        val timeStartString = convertBySDF(startTime, "HH:mm")
        val endTimeString = convertBySDF(endTime, "HH:mm")

        // Both ends use the same hours-and-minutes pattern, so an end on a later day shows only
        // its clock time.
        return "$timeStartString – $endTimeString"
    }
}
