/*
 * Audit ticket summary that is a LawyerSubTicket; its date goes to the parent constructor and
 * stays private here.
 */
package com.core.models.data.ticket.ries.audit

import com.core.models.data.ticket.ries.lawyersubtickets.LawyerSubTicket
import java.util.Date

class AuditTicket(
    val id: Long,
    private val date: Date,
    val lastAction: String?,
    val lastActionId: Int?,
    val comment: String?,
    val messageCount: Int
) : LawyerSubTicket(date) {
}
