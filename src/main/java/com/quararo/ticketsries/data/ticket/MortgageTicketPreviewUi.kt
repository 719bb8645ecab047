/*
 * Immutable mortgage ticket preview. parentTicket, isCompilations and isSelected are private, and
 * every Boolean flag defaults to false.
 */
package com.quararo.ticketsries.data.ticket

import com.veltario.uikit.cards.ticket.TicketStatusTag

data class MortgageTicketPreviewUi(
    val id: Long,
    val clientName: String,
    val date: String,
    val status: String,
    val statusTag: TicketStatusTag?,
    val stage: String,
    private val parentTicket: ParentTicketPreviewUi?,
    private val isCompilations: Boolean = false,
    private val isSelected: Boolean = false,
    val isShort: Boolean = false
) : BaseTicketPreviewUi()
