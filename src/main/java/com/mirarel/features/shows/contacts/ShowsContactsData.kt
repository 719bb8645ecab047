/*
 * Holds the contacts of one show: the opposite side's ticket and client, the realtor, the agency,
 * and this side's ticket and client. Every field is nullable.
 */
package com.mirarel.features.shows.contacts

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.models.space.mnemonics.ticket.TicketType

data class ShowsContactsData(
    val oppositeSideTicketId: Long?,
    val oppositeSideTicketType: TicketType?,
    val oppositeSideTicketStatus: TicketStatus?,
    val oppositeSideClientName: String?,
    val realtorId: Long?,
    val realtorName: String?,
    val realtorPhone: String?,
    val agency: String?,
    val ticketId: Long?,
    val clientName: String?,
    val clientPhone: String?
) {
    /**
     * Computed on each read. It is true whenever agency is non-null.
     */
    val isAgencyShow: Boolean
        get() = agency != null
}
