/*
 * Id and type of a parent ticket, held by MortgageTicketPreviewUi.
 */
package com.quararo.ticketsries.data.ticket

data class ParentTicketPreviewUi(
    val id: Long,
    val type: String
)
