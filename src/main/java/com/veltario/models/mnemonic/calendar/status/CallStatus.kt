/*
 * Enumerates call states with numeric ids and string resources; the first four share one label and
 * report isPlanned, while the next two and the last two each share another label.
 */
package com.veltario.models.mnemonic.calendar.status

import com.veltario.models.R

enum class CallStatus(override val id: Long, override val res: Int) :
    MeetingCallStatus {
    PLANING(1, R.string.shared_planned_masculine),
    IN_QUEUE(2, R.string.shared_planned_masculine),
    IN_WORK(3, R.string.shared_planned_masculine),
    STOPPED(4, R.string.shared_planned_masculine),

    COMPLETED_PARTLY(5, R.string.shared_shows_completed),
    COMPLETED(6, R.string.shared_shows_completed),

    FAILED(7, R.string.shared_canceled),
    CANCEL(8, R.string.shared_canceled),
    ;

    override val isPlanned: Boolean
        get() = listOf(PLANING, IN_QUEUE, IN_WORK, STOPPED).contains(this)

    companion object {
        // A null or unmatched id, such as 9, falls back to PLANING instead of null.
        operator fun get(id: Long?) = values().firstOrNull { it.id == id } ?: PLANING
    }
}
