/*
 * Writes the query parameters for a paged ticket list: limit, offset, sort order, filter text, the
 * relations to include and an optional space-ticket flag. Every parameter is written on each
 * invoke, and the relation list always ends up containing TYPE.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.network.WithBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import network.dsl.GetRequestFactory
import network.dsl.QueriesBuilders

internal class GetTicketsQuery(
    private val relations: List<TicketRelation>,
    private val paginationParams: PaginationParams,
    private val order: String,
    private val filter: String,
    private val isSpaceTicket: Boolean
) : Function1<GetRequestFactory, Unit> {

    override fun invoke(factory: GetRequestFactory) {
        with(QueriesBuilders(factory)) {
            // TYPE is added when the caller left it out and is not doubled when already present,
            // so [A] becomes [A, TYPE] and [TYPE, A] stays as it is.
            val relationsSetUp = if (relations.contains(TicketRelation.TYPE)) {
                relations
            } else {
                relations + TicketRelation.TYPE
            }.map {
                it.relationKey
            }
            // Limit and offset come straight from the pagination params, with no check here on
            // their ranges.
            to(
                "limit",
                paginationParams.limit
            )
            to(
                "offset",
                paginationParams.offset
            )
            to(
                "order_by",
                order
            )
            to(
                "filter",
                filter
            )
            // The relation keys are joined into a single value by WithBuilder through
            // justWithList, keeping their list order.
            to(
                "relations",
                WithBuilder().apply {
                    justWithList(relationsSetUp)
                }.build()
            )
            // The isSpaceTicket parameter is sent as 1 only when true; when false it is left out
            // rather than sent as 0.
            if(isSpaceTicket)
                to("isSpaceTicket",1)
        }
    }

}
