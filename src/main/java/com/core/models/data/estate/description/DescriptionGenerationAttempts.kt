/*
 * Tracks description generation attempts for one object: a one-minute cooldown after the last
 * attempt and an attempt count that resets after 24 hours, both worked out from the current clock
 * on every read.
 */
package com.core.models.data.estate.description

import com.core.stuffs.numbers.orZero
import java.util.Calendar
import java.util.Date

data class DescriptionGenerationAttempts(
    val objectId: Long? = 0,
    val dateTime: Date? = null,
    val attempts: Long? = 0
) {

    val regenerateTimer: Long?
        get() {
            val oneMinuteMillis = 60 * 1000L

            val calendar = Calendar.getInstance()
            val currentTimeMillis = calendar.timeInMillis
            val dateTimeMillis = dateTime?.time.orZero()
            val diffMillis = currentTimeMillis - dateTimeMillis

            // Example: a last attempt 20 s ago gives 60000 - 20000 = 40000 ms left; once a full
            // minute has passed it returns null.
            return if (diffMillis < oneMinuteMillis) {
                oneMinuteMillis - diffMillis
            } else {
                null
            }
        }

    val attemptCount: Long
        get() {
            return if (dateTime == null || is24HoursPassed(dateTime.time)) {
                0
            } else {
                attempts.orZero()
            }
        }

    private fun is24HoursPassed(dateTime: Long): Boolean {
        val currentTimeMillis = Calendar.getInstance().timeInMillis
        val diffMillis = currentTimeMillis - dateTime
        // Integer division truncates, so 23 h 59 min counts as 23 and the stored count is kept.
        val diffHours = diffMillis / (60 * 60 * 1000) // Convert milliseconds to hours
        return diffHours >= 24
    }

    companion object

}
