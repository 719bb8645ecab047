/*
 * Holds a mortgage ticket: its own id, the parent ticket's id and status, task status, optional
 * responsible specialist, comment count and grouped credit params.
 */
package com.veltario.models.data.ticket.internaltickets.mortgage

import com.core.models.space.mnemonics.ticket.TicketStatus
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

data class MortgageTicket(
        val ticketId: Long,
        val parentTicketId: Long,
        val parentTicketStatus: TicketStatus,
        val taskStatus: InternalTaskStatus,
        val specialist: SpecialistSpace?,
        val commentsCount: Int,
        val creditParamsList: List<CreditParams>
)
