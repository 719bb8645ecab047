package com.quararo.ticketsries.data.internal.lawyer.security

import com.core.models.data.ticket.ries.security.SecurityTicket
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders

class SecurityTicketRepository @Inject constructor(private val http: Http) {

    fun get(
        paginationParams: PaginationParams,
        filter: String?,
        relations: List<TicketRelation>?
    ): Single<SecurityTicket> {
        return http.get<Single<TicketResponse.LawyerRelationResponse.SecurityTicketResponse>>("v1/tickets/list") {
            QueriesBuilders(this).apply {
                "limit" to paginationParams.limit
                "offset" to paginationParams.offset
                "filter" to filter
                // A null list leaves out the relations parameter entirely. An empty list is still
                // passed through WithBuilder.
                if (relations != null) {
                    "relations" to WithBuilder().apply {
                        justWithList(relations.map { it.relationKey })
                    }.build()
                }
            }
        }.map { it.toDomain() }
    }
}
