/*
 * Fetches one security ticket by id through a paginated, filtered repository query that also asks
 * for the ticket's last-action relation.
 */
package com.quararo.ticketsries.business.internal.security

import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.internal.lawyer.security.SecurityTicketRepository
import com.quararo.ticketsries.data.ticket.relations.TicketRelation

import io.reactivex.Single

class SecurityTicketInteractor(private val securityTicketRepository: SecurityTicketRepository) {
    fun getById(id: Long): Single<SecurityTicket> {
        val params = PaginationParams(1, 0)
        // The filter holds one AND group with a single equality on the ticket_id field, so only
        // records for this id match.
        val filter = FilterBuilder().apply {
            and {
                equals("ticket_id", id)
            }
        }.build()
        // The repository turns the result into a single SecurityTicket, and it decides how an
        // empty result is reported.
        return securityTicketRepository.get(params, filter, listOf(TicketRelation.LAST_ACTION))
    }
}
