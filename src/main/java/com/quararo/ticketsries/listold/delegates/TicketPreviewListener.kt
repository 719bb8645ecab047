/*
 * Callback contract for ticket row taps; only onTicketClick must be implemented.
 */
package com.quararo.ticketsries.listold.delegates

interface TicketPreviewListener {
    fun onRecommendationClick(ticketId: Long) = Unit
    fun onTicketClick(id: Long, objectId: Long? = null)
}
