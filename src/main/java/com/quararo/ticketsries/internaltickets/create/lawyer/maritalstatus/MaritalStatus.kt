/*
 * Enumerates marital status choices, each pairing a numeric id with the string resource for its
 * label.
 */
package com.quararo.ticketsries.internaltickets.create.lawyer.maritalstatus

import androidx.annotation.StringRes
import com.quararo.ticketsries.R

enum class MaritalStatus(
    val id: Long,
    @StringRes val res: Int
) {
    MARRIED(1L, R.string.lawyer_ticket_actual_cost_married_status),
    NOT_MARRIED(2L, R.string.lawyer_ticket_actual_cost_not_married_status),
    MARRIED_CONTRACT(3L, R.string.lawyer_ticket_actual_cost_married_contract),
    /**
     * NONE's id of -999 lies outside the 1..3 range used by the other entries.
     */
    NONE(-999L, R.string.call_status_none)
}
