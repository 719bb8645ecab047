/*
 * Meeting statuses with the same keys as CallStatus but feminine display strings; the companion
 * resolves keys with PLANNED as fallback.
 */
package com.core.models.mnemonics.calendar.status

import androidx.annotation.StringRes
import com.core.models.R

/**
 * The same text as the CallStatus keys, so one key gives matching states in both enums.
 */
private const val PLANNED_KEY = "1"
private const val FINISHED_KEY = "3"

enum class MeetingStatus(
    override val key: String,
    @StringRes override val stringRes: Int
) : MeetingCallStatus {
    PLANNED(PLANNED_KEY, R.string.shared_planned_feminine),
    FINISHED(FINISHED_KEY, R.string.shared_finished_feminine);

    override val isPlanned
        get() = this == PLANNED

    companion object {

        /**
         * An unmatched key such as "2" gives PLANNED, so isPlanned then reports true.
         */
        operator fun get(key: String) = values().find { it.key == key } ?: values().first()
    }
}
