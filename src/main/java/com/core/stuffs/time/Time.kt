/*
 * Models a time of day as an hour and a minute. It parses "H:mm" or "HH:mm" text, formats values
 * with zero padding, does minute arithmetic clamped to one day, and compares times. The companion
 * builds instances from the current calendar, from a Date or from a string, and the instance
 * methods return new Time objects. Equality and hashing use only hour and minute.
 */
package com.core.stuffs.time

import com.core.stuffs.date.calendarHour
import com.core.stuffs.date.calendarMinute

import java.util.Calendar
import java.util.Date

import kotlin.math.max

class Time(val hour: Int, val minute: Int) {
    /**
     * Padded once at construction, so 7 becomes "07"; the constructor itself does not range-check.
     */
    val formattedHour: String = getFormatAsString(hour)
    val formattedMinute: String = getFormatAsString(minute)

    companion object {
        val DEFAULT = Time(0, 0)

        fun getCurrent(): Time {
            val now = Calendar.getInstance()
            return Time(
                hour = now[Calendar.HOUR_OF_DAY],
                minute = now[Calendar.MINUTE]
            )
        }

        fun Date.extractTime(): Time = Time(
            hour = this.calendarHour(),
            minute = this.calendarMinute()
        )

        @JvmName("extractTimeOf")
        fun extractTime(date: Date): Time = date.extractTime()

        fun fromString(value: String?): Time? {
            // Text the pattern rejects, such as "24:00", gives null, while "9:5" parses to 09:05.
            return value?.extractTimeParts()?.let { (hour, minute) ->
                if (hour in 0..23 && minute in 0..59) Time(hour, minute) else null
            }
        }

        @Suppress("ReturnCount")
        private fun String.extractTimeParts(): Pair<Int, Int>? {
            val regex = """^([01]?\d|2[0-3]):([0-5]?\d)$""".toRegex()
            return regex.matchEntire(this)?.destructured?.let { (h, m) ->
                h.toInt() to m.toInt()
            }
        }
    }

    fun toStringValue(): String = "${getFormatAsString(hour)}:${getFormatAsString(minute)}"

    fun plusMinutesClamped(minutesToAdd: Int): Time {
        val totalMinutes = hour * 60 + minute + minutesToAdd

        // The sum is clamped at 23:59 and does not wrap past midnight, so 23:30 plus 45 gives
        // 23:59.
        if (totalMinutes > 1439) return Time(23, 59)

        return Time(hour = totalMinutes / 60, minute = totalMinutes % 60)
    }

    fun minusMinutesClamped(minutesToSubtract: Int): Time {
        val totalMinutes = hour * 60 + minute - minutesToSubtract

        // Any negative total gives 00:00, because truncating division and remainder are both zero
        // or negative; for 00:10 minus 30, the total is -20, giving 0 and -20, which clamp to 0.
        return Time(
            hour = max(0, totalMinutes / 60),
            minute = max(0, totalMinutes % 60)
        )
    }

    fun isBeforeOrEqualTo(other: Time): Boolean =
        hour < other.hour || (hour == other.hour && minute <= other.minute)

    private fun getFormatAsString(value: Int): String {
        return if (value < 10) {
            "0$value"
        } else {
            value.toString()
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Time) return false
        return hour == other.hour &&
                minute == other.minute
    }

    override fun hashCode(): Int {
        var result = hour.hashCode()
        result = 31 * result + minute.hashCode()
        return result
    }

    override fun toString(): String = "Time(hour=$hour, minute=$minute)"
}
