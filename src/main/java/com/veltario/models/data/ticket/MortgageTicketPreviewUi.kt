/*
 * Display model for a mortgage ticket, holding the formatted description, client name, status and
 * linked ticket ids.
 */
package com.veltario.models.data.ticket

import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus

data class MortgageTicketPreviewUi(
    val id: Long,
    val internalTaskTypeId: Long,
    val clientName: String,
    val description: String,
    val status: InternalTaskStatus,
    val internalTicketId: Long,
    val parentTicketId: Long
) : BaseTicketPreviewUi()
