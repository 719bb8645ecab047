/*
 * Converts filter ranges between the types and text formats used by requests, responses and the
 * screen. Outgoing date ranges become date-only strings, incoming ones are parsed in UTC, and
 * ranges are widened to whole days before being formatted. Numeric ranges are converted end by
 * end, with nulls kept.
 */
package com.core.models.data.filter

import android.content.Context
import com.core.models.R
import com.core.models.data.common.IntervalData
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.locale.LocaleInteractor
import com.core.stuffs.numbers.orZero
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/**
 * Returns null rather than an empty list when both ends are null. With only one end set, the list
 * holds one item, so the list alone does not show which end it was.
 */
fun Range<Date>.toDateListRequest(): List<String>? {
    val result = mutableListOf<String>()
    val format = SimpleDateFormat(FORMAT_TO_ENDPOINT, LocaleInteractor.locale)

    from?.let {
        result.add(
            format.format(it)
        )
    }
    to?.let {
        result.add(
            format.format(it)
        )
    }

    return result.takeIf { it.isNotEmpty() }
}

/**
 * Each end is cut toward zero, so 2.9f becomes 2 and -2.9f becomes -2.
 */
fun Range<Float>.toLong(): Range<Long> = Range(from = from?.toLong(), to = to?.toLong())

fun Range<Int>.toLongFromInt(): Range<Long> = Range(from = from?.toLong(), to = to?.toLong())

fun Range<Long>.toFloat(): Range<Float> = Range(from = from?.toFloat(), to = to?.toFloat())

fun Range<Long>.toInt(): Range<Int> = Range(from = from?.toInt(), to = to?.toInt())

fun Range<String>.toDate(): Range<Date> {
    val utc = TimeZone.getTimeZone("UTC")

    return Range(
        from = from?.convertBySDF(FORMAT_FROM_ENDPOINT, utc),
        to = to?.convertBySDF(FORMAT_FROM_ENDPOINT, utc)
    )
}

/**
 * The start moves to 00:00:00 and the end to 23:59:59. Because the setters change the Date objects
 * themselves, the caller's range is altered too.
 */
fun Range<Date>.convertToString(): Range<String> {
    val from = from?.run {
        getTimeFormatterBySDF(FORMAT_FROM_ENDPOINT, true)
    }
    val to = to?.run {
        getTimeFormatterBySDF(FORMAT_FROM_ENDPOINT, false)
    }
    return Range(from = from, to = to)
}

// Moves this date to the start or the end of its day in place, then formats it.
private fun Date.getTimeFormatterBySDF(format: String, isStart: Boolean): String {
    val (hours, minutes, seconds) = when (isStart) {
        true -> Triple(0, 0, 0)
        false -> Triple(23, 59, 59)
    }
    this.hours = hours
    this.minutes = minutes
    this.seconds = seconds
    return convertBySDF(format)
}

fun Range<*>.oneValueOfRangeIsNotNull(): Boolean = from != null || to != null

/**
 * Parts appear in a fixed order with the city first and are joined with ", ". Each list adds only
 * its size, and empty lists and null fields are left out.
 */
fun Address.asString(context: Context): String {
    val directionCount = directions?.size.orZero()
    val tractCount = tracts.size
    val districtCount = districts.size
    val streetCount = streets.size
    val list = mutableListOf<String>()
    list.add(context.getString(R.string.shared_city, city.title))
    if (directionCount > 0) {
        list.add(context.getString(R.string.shared_directions, directionCount))
    }
    if (tractCount > 0) {
        list.add(context.getString(R.string.shared_tracts, tractCount))
    }
    if (districtCount > 0) {
        list.add(context.getString(R.string.shared_districts, districtCount))
    }
    if (streetCount > 0) {
        list.add(context.getString(R.string.shared_streets, streetCount))
    }
    // The house letter is appended without a space, and only when a house number exists.
    houseNumber?.let {
        list.add(context.getString(R.string.shared_house, "$it${houseChar.orEmpty()}"))
    }
    landNumber?.let {
        list.add(context.getString(R.string.filter_by_address_land, it))
    }
    corpus?.let {
        list.add(context.getString(R.string.shared_address_block, it))
    }
    building?.let {
        list.add(context.getString(R.string.shared_address_building, it))
    }
    return list.joinToString()
}

fun com.core.models.data.city.City.toFilterCity() = City(id = id, title = title)

/**
 * Text that is not a whole number becomes null. A negative minimum is raised to 0 but the maximum
 * is not, so "-5" and "abc" give 0 and null.
 */
fun IntervalData.toRange() =
    Range(
        from = min?.toLongOrNull()?.coerceAtLeast(0L),
        to = max?.toLongOrNull()
    )

fun IntervalData.toDateRange() =
    Range(
        from = min?.convertBySDF(FORMAT_DOWNLOAD),
        to = max?.convertBySDF(FORMAT_DOWNLOAD)
    )

private const val FORMAT_TO_ENDPOINT = "yyyy-MM-dd"
private const val FORMAT_FROM_ENDPOINT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
private const val FORMAT_DOWNLOAD = "yyyy-MM-dd"
