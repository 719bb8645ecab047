/*
 * Security sub-ticket that hands its date to the LawyerSubTicket base and keeps its own id, last
 * action and comment.
 */
package com.core.models.data.ticket.ries.security

import com.core.models.data.ticket.ries.lawyersubtickets.LawyerSubTicket
import java.util.Date

class SecurityTicket(
    val id: Long,
    private val date: Date,
    val lastAction: String?,
    val lastActionId: Int?,
    val comment: String?
) : LawyerSubTicket(date)
