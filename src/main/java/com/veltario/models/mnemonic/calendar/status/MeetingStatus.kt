/*
 * Enumerates meeting states by id and string resource; only PLANNED reports isPlanned.
 */
package com.veltario.models.mnemonic.calendar.status

import com.veltario.models.R

enum class MeetingStatus(override val id: Long, override val res: Int) :
    MeetingCallStatus {
    PLANNED(1, R.string.shared_planned_feminine),
    SUCCESS(2, R.string.shared_finished_feminine),
    CANCELED(3, R.string.ticket_status_canceled),
    ;

    override val isPlanned: Boolean
        get() = this == PLANNED

    companion object {
        /**
         * A null or unknown id, such as 4, resolves to PLANNED.
         */
        operator fun get(id: Long?) = values().firstOrNull { it.id == id } ?: PLANNED
    }
}
