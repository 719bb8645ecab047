package com.quararo.calendar.calendar.extensions

import com.core.models.data.calendar.detailedevent.EventTime
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.isToday as isTodayCalendar
import com.core.stuffs.date.addDays as addDaysToDate
import java.util.Calendar
import java.util.Date

/**
 * Date helpers of the calendar list: day keys without time, day titles and ranges.
 */
fun Date.toDateOnly(): Date = Calendar.getInstance().apply {
    time = this@toDateOnly
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

fun Date.addDays(days: Int): Date = addDaysToDate(days)

fun Date.isToday(): Boolean = Calendar.getInstance().apply { time = this@isToday }.isTodayCalendar()

/** Both ends are included. */
fun Date.inRange(start: Date, end: Date): Boolean = !before(start) && !after(end)

/** "5 March, Tuesday", with the year after the month when it is not the current one. */
fun Date.getDayWithMonthAndWeekday(): String = EventTime(this, this).dayWithMonthAndWeekday

/** "5 March – 9 March". */
fun Date.getDayRange(endDate: Date): String = "${convertBySDF("d MMMM")} – ${endDate.convertBySDF("d MMMM")}"
