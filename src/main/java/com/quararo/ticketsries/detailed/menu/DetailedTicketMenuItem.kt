/*
 * Lists the detailed-ticket menu actions, each pairing a unique numeric id (0 to 5, in declaration
 * order) with a string resource and an icon drawable.
 */
package com.quararo.ticketsries.detailed.menu

import com.quararo.ticketsries.R

enum class DetailedTicketMenuItem(val id: Int, val text: Int, val iconRes: Int) {
    EDIT(0, R.string.shared_edit, R.drawable.ic_edit),
    SUSPEND(1, R.string.ticket_suspend, R.drawable.ic_history),
    TRANSFER(2, R.string.tickets_transfer, R.drawable.ic_swap_horiz),
    CANCEL(3, R.string.shared_to_cancel, R.drawable.ic_round_block),
    TO_INTERREGIONAL(4, R.string.tickets_transfer_to_interregional, R.drawable.ic_upload_file),
    CHECK_FOR_DUPLICATES(5, R.string.search_for_duplicates_check_client_for_duplicates, R.drawable.ic_contacts)
}
