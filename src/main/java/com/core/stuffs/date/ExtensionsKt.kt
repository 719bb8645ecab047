/*
 * Extension helpers for java.util Calendar and Date: they read calendar fields, place a calendar
 * relative to now (today, yesterday, tomorrow, this week), measure day and minute differences,
 * shift dates and convert between strings and dates with SimpleDateFormat. Most helpers seed a
 * fresh Calendar.getInstance() with the receiver, so results follow the default time zone unless a
 * TimeZone is passed. Parsing and formatting mostly take their locale from LocaleInteractor, while
 * the OrNull variants and createFormatterWithTimeZone use Locale.getDefault(). The @JvmName
 * wrappers at the end expose the extensions as plain static functions.
 */
package com.core.stuffs.date

import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.resources.ResourceManager
import com.core.stuffs.string.empty
import com.core.stuffs.string.lowCase
import com.core.stuffs.time.Time
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

fun Calendar.year(): Int = get(Calendar.YEAR)

fun Calendar.month(): Int = get(Calendar.MONTH)

fun Calendar.hour(): Int = get(Calendar.HOUR_OF_DAY)

fun Calendar.minute(): Int = get(Calendar.MINUTE)

/**
 * Returns the current hour on the 24-hour clock and the minute, so 14:05 gives (14, 5).
 */
fun getCurrentTime(): Pair<Int, Int> = Calendar.getInstance().let {
    it.hour() to it.minute()
}

fun Calendar.isToday(): Boolean = Calendar.getInstance().let { calendar ->
    year() == calendar.year() && month() == calendar.month() &&
            get(Calendar.DAY_OF_MONTH) == calendar.get(Calendar.DAY_OF_MONTH)
}

/**
 * Shifting a copy of now by DAY_OF_YEAR lets add roll across the year boundary, so on 1 January
 * the receiver is compared with 31 December of the previous year.
 */
fun Calendar.isYesterday(): Boolean = Calendar.getInstance().let {
    it.add(Calendar.DAY_OF_YEAR, -1)
    get(Calendar.YEAR) == it.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == it.get(Calendar.DAY_OF_YEAR)
}

fun Calendar.isTomorrow(): Boolean = Calendar.getInstance().let {
    it.add(Calendar.DAY_OF_YEAR, 1)
    get(Calendar.YEAR) == it.get(Calendar.YEAR) && get(Calendar.DAY_OF_YEAR) == it.get(Calendar.DAY_OF_YEAR)
}

/**
 * Two calendars share a week when day of year minus the Monday-based weekday matches: Wednesday on
 * day 100 gives 97 and Friday on day 102 gives 97, so true. Calendars in different years give
 * false even when the week spans New Year.
 */
fun Calendar.isThisWeek(): Boolean = Calendar.getInstance().let {
    val calendarYear = it.year()
    val year = year()
    if (calendarYear != year) false
    else {
        val offset = it.get(Calendar.DAY_OF_YEAR) - it.getFormattedDayOfWeek()
        val day = get(Calendar.DAY_OF_YEAR) - getFormattedDayOfWeek()
        offset == day
    }
}

/**
 * Check if Calendar instance contains time data
 */
fun Calendar.hasTime() = get(Calendar.HOUR_OF_DAY) != 0 || get(Calendar.MINUTE) != 0 || get(Calendar.SECOND) != 0

fun Date.calendarYear(): Int = Calendar.getInstance().apply {
    time = this@calendarYear
}.year()

fun Date.calendarMonth(): Int = Calendar.getInstance().apply {
    time = this@calendarMonth
}.month()

fun Date.calendarDay(): Int = Calendar.getInstance().apply {
    time = this@calendarDay
}.get(Calendar.DAY_OF_MONTH)

fun Date.calendarHour(): Int = Calendar.getInstance().apply {
    time = this@calendarHour
}.hour()

fun Date.calendarMinute(): Int = Calendar.getInstance().apply {
    time = this@calendarMinute
}.minute()

/**
 * Within one year the result is signed: the receiver's day of year minus the argument's, so 10
 * March against 1 March gives 9 and the reverse gives -9. Across years it uses betweenDays, which
 * is never negative.
 */
fun Date.differenceInDays(date: Date): Long =
    if (calendarYear() != date.calendarYear()) {
        betweenDays(date.time)
    } else {
        Calendar.getInstance().apply {
            time = this@differenceInDays
        }.get(Calendar.DAY_OF_YEAR).toLong() - Calendar.getInstance().apply {
            time = date
        }.get(Calendar.DAY_OF_YEAR).toLong()
    }

/**
 * Only hour and minute of day are compared, so 23:00 on Monday is not earlier than 08:00 on
 * Tuesday.
 */
fun Date.isEarlier(another: Date): Boolean = Calendar.getInstance().let { current ->
    val anotherDate = Calendar.getInstance().apply {
        time = another
    }
    current.apply {
        time = this@isEarlier
    }
    current.hour() < anotherDate.hour()
            || (current.hour() == anotherDate.hour() && current.minute() < anotherDate.minute())
}

/**
 * A null receiver uses the current moment; inputTime replaces hour and minute, seconds and
 * milliseconds are zeroed, then the result is formatted in the given zone.
 */
fun Date?.convertWithTimeBySDF(inputTime: Time?, format: String, timeZone: TimeZone): String {
    return Calendar.getInstance().apply {
        time = this@convertWithTimeBySDF ?: Date()
        inputTime?.let {
            set(Calendar.HOUR_OF_DAY, it.hour)
            set(Calendar.MINUTE, it.minute)
        }
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time.convertBySDF(format, timeZone)
}

/**
 * add rolls into the next day when needed, so 23:20 becomes 00:00 the next day; exactly
 * 10:00:00.000 becomes 11:00.
 */
fun Date.getNextFullHour(): Date = Calendar.getInstance().apply {
    time = this@getNextFullHour
    add(Calendar.HOUR_OF_DAY, 1)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}.time

/**
 * Use this ext function to avoid nullPointerException
 */
fun Date?.orDate() = this ?: Date()

fun previousYear(): Date = Calendar.getInstance().apply {
    add(Calendar.YEAR, -1)
}.time

/**
 * A null string reaches FastDateConverter as an empty string.
 */
fun String?.fastConvertDate(resourceManager: ResourceManager): String =
    FastDateConverter(resourceManager).convert(orEmpty())


/**
 * Nothing here handles failure; a ParseException from parse reaches the caller.
 */
fun String?.convertBySDF(pattern: String): Date {
    return SimpleDateFormat(pattern, LocaleInteractor.getLocale()).parse(this)
}

fun String?.parseDate(vararg patterns: String): Date? {
    // Patterns are tried in the given order and the first successful parse wins. Only
    // ParseException is caught; a null string gives null.
    if (this == null) return null
    for (pattern in patterns) {
        var date: Date? = null
        try {
            date = convertBySDF(pattern)
        } catch (e: ParseException) {
            Timber.e("Unable to parse date string '$this' with pattern '$pattern'")
        }
        if (date != null) {
            return date
        }
    }
    return null
}

/**
 * Formats the receiver with the patterns in order and returns the first string produced; a null
 * receiver or no patterns gives null.
 */
fun Date?.parseDate(vararg patterns: String): String? {
    if (this == null) return null
    for (pattern in patterns) {
        var date: String? = null
        try {
            date = convertBySDF(pattern)
        } catch (e: ParseException) {
            Timber.e("Unable to parse date string '$this' with pattern '$pattern'")
        }
        if (date != null) {
            return date
        }
    }
    return null
}

fun String?.convertBySDF(pattern: String, timeZone: TimeZone): Date {
    return SimpleDateFormat(pattern, LocaleInteractor.getLocale()).apply {
        this.timeZone = timeZone
    }.parse(this)
}

/**
 * Null or empty input gives null instead of throwing, but non-empty text that does not parse still
 * throws ParseException.
 */
fun String?.convertBySDFOrNull(pattern: String): Date? {
    return if (this.isNullOrEmpty()) {
        null
    } else {
        SimpleDateFormat(pattern, Locale.getDefault()).parse(this)
    }
}

/**
 * Parses with the default locale and formats with LocaleInteractor's locale; null or empty input
 * returns String.empty().
 */
fun String?.convertBySDFOrNullToString(patternIn: String, patternOut: String): String {
    val date = if (this.isNullOrEmpty()) {
        null
    } else {
        SimpleDateFormat(patternIn, Locale.getDefault()).parse(this)
    }
    return date?.let { SimpleDateFormat(patternOut, LocaleInteractor.getLocale()).format(it) } ?: String.empty()
}

/**
 * Parsing and formatting both use UTC, so the wall-clock fields pass through without a zone shift.
 * Null or empty input gives null.
 */
fun String?.convertBySDFToStringWithTimeZone(patternIn: String, patternOut: String): String? {
    val timeZone = TimeZone.getTimeZone("UTC")
    val date = if (this.isNullOrEmpty()) {
        null
    } else {
        if (this?.isNotEmpty() == true) {
            createFormatterWithTimeZone(patternIn, timeZone).parse(this)
        } else {
            null
        }
    }
    val dest = createFormatterWithTimeZone(patternOut, timeZone)
    return date?.let { dest.format(date) }
}

fun Date?.convertBySDF(pattern: String): String {
    return SimpleDateFormat(pattern, LocaleInteractor.getLocale()).format(this)
}

fun Date?.convertBySDF(pattern: String, timeZone: TimeZone): String {
    return SimpleDateFormat(pattern, LocaleInteractor.getLocale()).apply {
        this.timeZone = timeZone
    }.format(this)
}

fun Date.addDays(days: Int): Date = Calendar.getInstance().apply {
    time = this@addDays
    add(Calendar.DAY_OF_MONTH, days)
}.time

/**
 * Absolute difference in whole minutes, truncated: 119 999 ms gives 1.
 */
fun Date.betweenMinutes(another: Long): Long {
    val min = min(time, another)
    val max = max(time, another)
    val diff = max - min
    return diff / 60_000
}

/**
 * Absolute difference in whole 86 400 000 ms spans, truncated, so 47 hours gives 1.
 */
fun Date.betweenDays(another: Long): Long {
    val min = min(time, another)
    val max = max(time, another)
    val diff = max - min
    return diff / 86_400_000
}

/**
 * True when both dates fall on the same calendar day in the default zone, whatever their times.
 */
fun Date.equalWithoutTime(another: Date): Boolean {
    val day1 = Calendar.getInstance().apply {
        time = this@equalWithoutTime
    }
    val day2 = Calendar.getInstance().apply {
        time = another
    }
    return day1.get(Calendar.DAY_OF_YEAR) == day2.get(Calendar.DAY_OF_YEAR) &&
            day1.get(Calendar.YEAR) == day2.get(Calendar.YEAR)
}

/**
 * type is a Calendar field constant such as Calendar.MONTH, and value may be negative to move
 * backwards.
 */
fun Date.offset(value: Int, type: Int): Date {
    val calendar = Calendar.getInstance()
    calendar.time = this
    calendar.add(type, value)
    return calendar.time
}

/**
 * Drops every period and lowers the case, so an abbreviated month written with a trailing period
 * comes out as a bare lower-case name.
 */
fun Date.toDayMonYearString() = convertBySDF("d MMM yyyy")
    .replace(".", String.empty())
    .lowCase()

/**
 * Pads each part below 10 with a zero and joins with a colon: (9, 5) gives "09:05" and (14, 30)
 * gives "14:30".
 */
fun Pair<Int, Int>.getTimeStringValue(): String = toList().joinToString(":") {
    val str: String =
        if (it < 10) "0$it"
        else "$it"
    str
}

/**
 * Maps Calendar's Sunday-first weekday numbers to Monday = 1 through Sunday = 7, which isThisWeek
 * relies on.
 */
fun Calendar.getFormattedDayOfWeek(): Int {
    val day = get(Calendar.DAY_OF_WEEK)
    return if (day != Calendar.SUNDAY) day - 1 // substract 1, 'cause; MON = 1, TUE = 2 and etc.
    else 7
}

private fun createFormatterWithTimeZone(pattern: String, timeZone: TimeZone): SimpleDateFormat {
    return SimpleDateFormat(pattern, Locale.getDefault()).apply {
        this.timeZone = timeZone
    }
}

@JvmName("convertStringBySDF")
fun convertBySDF(source: String?, pattern: String): Date = source.convertBySDF(pattern)

@JvmName("convertStringBySDF")
fun convertBySDF(source: String?, pattern: String, timeZone: TimeZone): Date = source.convertBySDF(pattern, timeZone)

@JvmName("convertDateBySDF")
fun convertBySDF(date: Date?, pattern: String): String = date.convertBySDF(pattern)

@JvmName("convertDateBySDF")
fun convertBySDF(date: Date?, pattern: String, timeZone: TimeZone): String = date.convertBySDF(pattern, timeZone)

val Date.nextFullHour: Date
    @JvmName("nextFullHourOf") get() = getNextFullHour()

/**
 * dateFinish becomes the receiver, so within one year the result is dateFinish's day of year minus
 * startDate's.
 */
@JvmName("differenceInDaysOf")
fun differenceInDays(dateFinish: Date, startDate: Date): Long = dateFinish.differenceInDays(startDate)
