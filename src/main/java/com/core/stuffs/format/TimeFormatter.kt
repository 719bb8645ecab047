/*
 * Turns durations into display strings: either a localized hours, minutes and seconds phrase built
 * from string resources, or a zero-padded mm:ss clock.
 */
package com.core.stuffs.format

import com.core.stuffs.R
import com.core.stuffs.resources.ResourceManager
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

class TimeFormatter(
    private val resources: ResourceManager
) {

    private val formatterDateTime by lazy {
        SimpleDateFormat(resources.getString(R.string.date_time_full))
    }
    private val formatterDate by lazy {
        SimpleDateFormat(resources.getString(R.string.date_time_only_year_dash))
    }

    private val formatterTime by lazy {
        SimpleDateFormat(resources.getString(R.string.pattern_time))
    }

    fun formatSeconds(seconds: Long): String {
        val hours = TimeUnit.SECONDS.toHours(seconds)
        val minutes = TimeUnit.SECONDS.toMinutes(seconds) % 60
        val restSeconds = seconds % 60
        // Only non-zero parts are written, with a space between them. 3725 gives hours 1, minutes
        // 2, seconds 5. 3600 gives only the hours part. 0 gives an empty string.
        return buildString {
            if (hours > 0) {
                append(resources.getString(R.string.shared_hours, hours))
            }
            if (minutes > 0) {
                if (hours > 0) append(" ")
                append(resources.getString(R.string.shared_minutes, minutes))
            }
            if (restSeconds > 0) {
                if (hours > 0 || minutes > 0) append(" ")
                append(resources.getString(R.string.shared_seconds, restSeconds))
            }
        }
    }

    fun formatMinutesAndSeconds(milliseconds: Long): String {
        // Minutes do not wrap at 60, so 3,723,000 ms gives "62:03". Padding only ensures at least
        // two digits.
        val minutes: String = (milliseconds / 1000 / 60).toString().padStart(2, '0')
        val seconds: String = (milliseconds / 1000 % 60).toString().padStart(2, '0')
        return "$minutes:$seconds"
    }
}
