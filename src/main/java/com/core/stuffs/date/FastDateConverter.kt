/*
 * Turns date strings and Date values into localized display text built from string resources. A
 * string is first parsed by FastDateParser and then goes through the default rules. A Date is
 * routed by DateFormatVariables to one of the private formatters. Every formatter reads fields
 * from a Calendar in the default time zone and formats through convertBySDF with pattern strings
 * fetched from resources.
 */
package com.core.stuffs.date

import androidx.annotation.StringRes
import com.core.stuffs.R
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.upFirstLetter
import java.util.Calendar
import java.util.Date

/**
 * The five pattern ids can be overridden; the yesterday, today and tomorrow patterns take one
 * argument (the time), and the other two take a date part and then a time part.
 */
class FastDateConverter(
    private val resources: ResourceManager,
    @StringRes private val yesterdayPattern: Int = R.string.date_time_yesterday,
    @StringRes private val todayPattern: Int = R.string.date_time_today,
    @StringRes private val tomorrowPattern: Int = R.string.date_time_tomorrow,
    @StringRes private val thisYearPattern: Int = R.string.shared_two_item,
    @StringRes private val fullDatePattern: Int = R.string.shared_two_comma_values
) {
    /**
     * A new parser is built on each access, so each convert(String) call creates one.
     */
    val parser get() = FastDateParser(resources)

    /**
     * Input that matches no pattern does not throw; it is formatted as whatever the parser returns
     * for no match, which is the current time.
     */
    fun convert(value: String): String {
        val calendar = Calendar.getInstance()
        calendar.time = parser.parse(value)

        return convertToDefault(calendar)
    }

    /**
     * There is no else branch, so this compiles only while every DateFormatVariables value is
     * listed here.
     */
    fun convert(date: Date, format: DateFormatVariables) = when (format) {
        DateFormatVariables.DEFAULT -> convertToDefault(toCalendar(date))
        DateFormatVariables.WEEK_OR_DAY -> convertToWeekOrDay(toCalendar(date))
        DateFormatVariables.FULL_DATE_TIME -> fullDateTime(toCalendar(date))
        DateFormatVariables.MONTH_YEAR -> monthYear(toCalendar(date))
        DateFormatVariables.SIMPLE_DAY -> simpleDay(toCalendar(date))
        DateFormatVariables.DAY_MONTH_YEAR -> dayMonthYear(toCalendar(date))
    }

    /**
     * Branches are checked top to bottom, so a relative day wins over the plain same-year form,
     * and a value without hasTime() always gets the date-only form. Relative days are only tried
     * within the current year, so on 1 January a 31 December value with a time gets the full
     * date-time form, not the yesterday form.
     */
    private fun convertToDefault(calendar: Calendar): String {
        val now = Calendar.getInstance()

        return when {
            calendar.year() == now.year() && calendar.hasTime() && calendar.isToday() -> today(calendar)
            calendar.year() == now.year() && calendar.hasTime() && calendar.isYesterday() -> yesterday(calendar)
            calendar.year() == now.year() && calendar.hasTime() && calendar.isTomorrow() -> tomorrow(calendar)
            calendar.year() == now.year() && calendar.hasTime() -> thisYear(calendar)
            calendar.year() < now.year() && calendar.hasTime() -> fullDateTime(calendar)
            calendar.year() > now.year() && calendar.hasTime() -> fullDateTime(calendar)
            else -> simpleDay(calendar)
        }
    }

    /**
     * Today shows only the time, other days of this week show the "E" pattern passed through
     * upFirstLetter, and anything else shows a date-only pattern.
     */
    private fun convertToWeekOrDay(calendar: Calendar) = when {
        calendar.isToday() -> convertBySDF(calendar.time, resources.getString(R.string.date_time_simple))
        calendar.isThisWeek() -> convertBySDF(calendar.time, "E").upFirstLetter()
        else -> convertBySDF(calendar.time, resources.getString(R.string.date_time_only_year_point))
    }

    /**
     * Formats the time with date_time_simple and passes it as the single argument of the chosen
     * pattern; yesterday and today below work the same way.
     */
    private fun tomorrow(calendar: Calendar): String {
        return resources.getString(tomorrowPattern, convertBySDF(calendar.time, resources.getString(R.string.date_time_simple)))
    }

    private fun yesterday(calendar: Calendar): String {
        return resources.getString(yesterdayPattern, convertBySDF(calendar.time, resources.getString(R.string.date_time_simple)))
    }

    private fun today(calendar: Calendar): String {
        return resources.getString(todayPattern, convertBySDF(calendar.time, resources.getString(R.string.date_time_simple)))
    }

    /**
     * Every '.' is removed from the date part only, and the time part keeps its own characters.
     */
    private fun thisYear(calendar: Calendar): String {
        return resources.getString(
            thisYearPattern,
            convertBySDF(calendar.time, resources.getString(R.string.date_time_this_year))
                .replace(".", ""),
            convertBySDF(calendar.time, resources.getString(R.string.date_time_simple))
        )
    }

    /**
     * Uses the same date pattern as simpleDay, so these two outputs differ only by the appended
     * time.
     */
    private fun fullDateTime(calendar: Calendar): String {
        return resources.getString(
            fullDatePattern,
            convertBySDF(calendar.time, resources.getString(R.string.shared_last_next_year))
                .replace(".", ""),
            convertBySDF(calendar.time, resources.getString(R.string.date_time_simple))
        )
    }

    /**
     * The pattern is fixed in code rather than read from resources.
     */
    private fun dayMonthYear(calendar: Calendar): String {
        return convertBySDF(calendar.time, "d MMMM yyyy").replace(".", "")
    }

    private fun simpleDay(calendar: Calendar): String {
        return convertBySDF(calendar.time, resources.getString(R.string.shared_last_next_year)).replace(".", "")
    }

    private fun monthYear(calendar: Calendar): String {
        return convertBySDF(calendar.time, resources.getString(R.string.shared_month_year)).replace(".", "")
    }

    /**
     * Returns a new Calendar in the default zone and locale for the same instant.
     */
    private fun toCalendar(date: Date): Calendar {
        return Calendar.getInstance()
            .apply { time = date }
    }
}
