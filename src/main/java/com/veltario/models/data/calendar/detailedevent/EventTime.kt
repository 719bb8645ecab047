/*
 * Wraps an event's start and end dates and formats them for display: a day label taken from the
 * start date, and an hour:minute range.
 */
package com.veltario.models.data.calendar.detailedevent

import com.core.stuffs.date.calendarYear
import com.core.stuffs.date.convertBySDF
import java.util.Date

class EventTime(
    val startTime: Date,
    val endTime: Date
) {

    /**
     * The label is rebuilt on each read and compared with the current year. The year appears after
     * the day and month only when the start falls in a year other than the current one.
     */
    val dayWithMonthAndWeekday
        get() = startTime.run {
            val dayMonth = this.convertBySDF("d MMMM")
            val weekday = this.convertBySDF("EEEE")
            val currentYear = Date().calendarYear()
            val startYear = startTime.calendarYear()

            if (startYear == currentYear) {
                "$dayMonth, $weekday"
            } else {
                "$dayMonth $startYear, $weekday"
            }
        }

    /**
     * The range is joined with an en dash; the day of the end date is not shown.
     */
    val timeRange
        get() = startTime.convertBySDF("HH:mm") +
            " \u2013 " +
            endTime.convertBySDF("HH:mm")
}
