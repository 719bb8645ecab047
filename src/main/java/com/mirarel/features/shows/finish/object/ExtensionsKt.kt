/*
 * Truncates a Date to whole minutes in the default calendar, so 10:15:42.500 becomes 10:15:00.000.
 */
@file:JvmName("ExtensionsKt")

package com.mirarel.features.shows.finish.`object`

import java.util.Calendar
import java.util.Date

fun Date.getAbsoluteDate(): Date {
    val calendar = Calendar.getInstance().apply {
        time = this@getAbsoluteDate
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    return calendar.time
}
