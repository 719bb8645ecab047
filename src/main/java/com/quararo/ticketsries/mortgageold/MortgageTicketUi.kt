/*
 * Carries the display fields of a mortgage ticket; notes is the only non-null field.
 */
package com.quararo.ticketsries.mortgageold

import com.core.models.data.specialist.SpecialistPreviewUi
import com.core.models.data.ticket.ries.TicketNote
import com.quararo.mortgageui.views.CreditParams
import com.quararo.ticketsries.data.ticket.ParentTicketPreviewUi

/**
 * matrixDealUi holds one matrix-deal program, and creditParams holds the remaining programs.
 */
data class MortgageTicketUi(
    val creditParams: List<CreditParams>?,
    val currentStage: String?,
    val specialist: SpecialistPreviewUi?,
    val status: String?,
    val notes: List<TicketNote>,
    val parentTicket: ParentTicketPreviewUi?,
    val matrixDealUi: MatrixDealUi?,
)
