/*
 * Receives ticket selections from the list delegates; onMortgageTicketClick has an empty default,
 * so implementers may ignore mortgage taps.
 */
package com.quararo.ticketsries.list.delegates

import com.veltario.models.data.ticket.ShortTicket

interface TicketPreviewListener {
    fun onTicketClick(ticket: ShortTicket, isShowRegionalBanner:Boolean)
    fun onMortgageTicketClick(id: Long, internalTaskTypeId: Long, internalTicketId: Long, parentTicketId: Long, status: String) {}
}
