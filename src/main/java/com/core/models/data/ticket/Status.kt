/*
 * Defines ticket statuses, each with a wire value and a string resource for display. get looks up
 * a status by its wire value. getStatusForTicket refines an approximate status from the ticket
 * type, the close outcome and the delay flag.
 */
package com.core.models.data.ticket

import androidx.annotation.StringRes
import com.core.models.R
import com.core.models.mnemonics.ticket.TicketName

enum class Status(val value: String, @StringRes val stringRes: Int) {
    OPEN("open", R.string.shared_status_opened),
    DEPOSIT("deposit", R.string.shared_status_on_deposit),
    CLOSED("closed", R.string.ticket_status_closed),
    SUCCESSFULLY_CLOSED("successfully_closed", R.string.shared_completed_with_success),
    CANCELED("canceled", R.string.ticket_status_canceled),
    FREE("free", R.string.ticket_status_free),
    DELETE("delete", R.string.ticket_status_delete),
    DELAY("delayed", R.string.shared_status_suspend);

    companion object {
        /**
         * Returns null when no value matches, for example "unknown".
         */
        fun get(name: String) = values().firstOrNull { it.value == name }

        /**
         * Only CLOSED and OPEN are refined, and the checks run in order, so a mortgage-type CLOSED
         * stays CLOSED even when closeStatus is true. For example, CLOSED with a non-mortgage type
         * and closeStatus false gives CANCELED, and OPEN with isDelayed true gives DELAY. Null
         * flags, or a null type, leave the status unchanged.
         */
        fun getStatusForTicket(approxStatus: Status?, type: Long?, closeStatus: Boolean?, isDelayed: Boolean?): Status?  {
            var status = approxStatus

            if (status == CLOSED && type == TicketName.MORTGAGE.key.toLong()) {
                status = CLOSED
            } else if (status == CLOSED && closeStatus == true) {
                status = SUCCESSFULLY_CLOSED
            } else if (status == CLOSED && closeStatus == false) {
                status = CANCELED
            } else if (status == OPEN && isDelayed == true) {
                status = DELAY
            }

            return status
        }

        /**
         * Builds a new four-item list of OPEN, DEPOSIT, FREE and DELAY on each call.
         */
        fun getClientOpen() = listOf(OPEN, DEPOSIT, FREE, DELAY)
    }
}
