/*
 * Call statuses with keys "1" and "3", sharing MeetingCallStatus with MeetingStatus so callers can
 * ask isPlanned without knowing which enum they hold.
 */
package com.core.models.mnemonics.calendar.status

import androidx.annotation.StringRes
import com.core.models.R

/**
 * These keys are private to this file; MeetingStatus declares the same values separately.
 */
private const val PLANNED_KEY = "1"
private const val FINISHED_KEY = "3"

enum class CallStatus(
    override val key: String,
    @StringRes override val stringRes: Int
) : MeetingCallStatus {
    PLANNED(PLANNED_KEY, R.string.shared_planned_masculine),
    FINISHED(FINISHED_KEY, R.string.shared_shows_completed);

    override val isPlanned
        get() = this == PLANNED

    companion object {

        /**
         * Any other key, such as "2", falls back to PLANNED.
         */
        operator fun get(key: String) = values().find { it.key == key } ?: values().first()
    }
}
