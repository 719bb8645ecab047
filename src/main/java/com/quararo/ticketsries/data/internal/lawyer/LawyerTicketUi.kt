/*
 * Display data for a lawyer ticket: status text, comment count and sub-ticket list, with its ids
 * kept private.
 */
package com.quararo.ticketsries.data.internal.lawyer

import com.quararo.ticketsries.data.internal.lawyer.subtickets.LawyerSubTicketUi

data class LawyerTicketUi(
    private val id: Long,
    val status: String?,
    val commentsCount: Int,
    val subTickets: List<LawyerSubTicketUi>,

    private val buyTicketId: Long?,
    private val sellTicketId: Long?,
)
