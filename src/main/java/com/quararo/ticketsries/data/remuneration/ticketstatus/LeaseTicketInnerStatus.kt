/*
 * Maps the status key strings of a lease ticket to a label and an icon resource, through the key
 * and stringRes that Mnemonic requires. Lookup by key goes through the companion get operator.
 */
package com.quararo.ticketsries.data.remuneration.ticketstatus

import com.core.models.mnemonics.Mnemonic
import com.quararo.ticketsries.R

@Suppress("unused")
enum class LeaseTicketInnerStatus(
    override val key: String,
    override val stringRes: Int,
    val drawableRes: Int = 0
) : Mnemonic {
    /**
     * Keep this entry first, because get returns it for any key that matches nothing; it has no
     * icon argument, so drawableRes stays 0.
     */
    NO_STATUS("no_status", R.string.call_status_none),
    OPEN("open", R.string.remuneration_ticket_status_created, R.drawable.ic_markunread_mailbox),
    DENIED("closed", R.string.shared_refused, R.drawable.ic_assignment_late),
    /**
     * Shares its label and icon with DENIED.
     */
    DELETED("delete", R.string.shared_refused, R.drawable.ic_assignment_late),
    ACCRUED("deposit", R.string.remuneration_ticket_status_accrued, R.drawable.ic_payments);

    companion object {
        // Unknown keys fall back to the first entry
        operator fun get(key: String): LeaseTicketInnerStatus =
            values().firstOrNull { it.key == key } ?: values().first()
    }
}
