/*
 * Open base for lawyer sub-ticket UI models. Subclasses override its open properties, which
 * default to null and NONE.
 */
package com.quararo.ticketsries.data.internal.lawyer.subtickets

import com.quararo.ticketsries.data.internal.lawyer.LawyerSubTicketStatus

open class LawyerSubTicketUi(
    open val lastAction: String? = null,
    open val comment: String? = null,
    open val ticketStatus: LawyerSubTicketStatus = LawyerSubTicketStatus.NONE
)
