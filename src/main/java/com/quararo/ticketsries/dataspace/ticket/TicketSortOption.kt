/*
 * Lists ticket sort orders, each pairing the string value that identifies it with a string
 * resource for its label.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.quararo.ticketsries.R

enum class TicketSortOption(
    val value: String,
    val nameRes: Int
) {

    DATE_CREATED("createdAt", R.string.shared_date_create),
    NEXT_ACTIVITY("nextActivity", R.string.shared_scheduled_activity),
    LAST_ACTIVITY("lastActivity", R.string.shared_last_activity);

    companion object {

        /**
         * Uses an exact, case-sensitive match over all entries, so "createdAt" gives DATE_CREATED
         * but "createdat" gives null.
         */
        fun getByValue(value: String): TicketSortOption? {
            return TicketSortOption.values().find { option -> option.value == value }
        }

    }
}
