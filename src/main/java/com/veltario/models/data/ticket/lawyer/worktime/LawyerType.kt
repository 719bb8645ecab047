/*
 * Lawyer role with a numeric id and a string resource; res is a constructor parameter only and is
 * not stored.
 */
package com.veltario.models.data.ticket.lawyer.worktime

import androidx.annotation.StringRes
import com.veltario.models.R

enum class LawyerType(val id: Long, @StringRes res: Int) {
    JURIST(2, R.string.lawyer_ticket_heading),
    AUDITOR(1, R.string.shared_auditor);

    companion object {
        /**
         * Any unmatched id falls back to JURIST: get(1) gives AUDITOR, but get(5) gives JURIST.
         */
        fun get(id: Long) = values().find {
            it.id == id
        } ?: JURIST
    }
}
