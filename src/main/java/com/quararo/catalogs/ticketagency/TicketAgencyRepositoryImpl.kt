/*
 * Loads ticket agencies from the network one page at a time and copies each successful page into a
 * local ObjectBox box. The get method builds limit, offset, filter and order parameters, maps the
 * responses to domain objects, then stores them as entities. getById reads only from that box, so
 * it finds only agencies that an earlier get has saved.
 */
package com.quararo.catalogs.ticketagency

import com.core.models.data.ticket.ries.agency.TicketAgency
import com.core.models.data.ticket.ries.agency.TicketAgencyEntity
import com.core.models.data.ticket.ries.agency.TicketAgencyResponse
import com.core.models.di.TicketAgencyBox
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams

import io.objectbox.Box
import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders

class TicketAgencyRepositoryImpl(
    private val http: Http,
    @TicketAgencyBox private val ticketAgencyBox: Box<TicketAgencyEntity>
) : TicketAgencyRepository {

    override fun get(paginationParams: PaginationParams, cityId: Long): Single<List<TicketAgency>> {
        return http.get<Single<List<TicketAgencyResponse>>>("v1/other_agencies/list-other-agencies") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                val filterBuilder = FilterBuilder()
                filterBuilder.and {
                    // The name filter is added only for a non-blank query. A query of "" or "  "
                    // leaves a filter on city_id alone.
                    paginationParams.query.takeIf { it.isNotBlank() }?.let {
                        with(filterBuilder) { "name" like it }
                    }
                    with(filterBuilder) { "city_id" equals cityId }
                }
                to("filter",filterBuilder.build())
                // Results come back sorted by name in ascending order.
                to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())
            }
        }.map {
            it.map {
                it.toDomain()
            }
        }.doOnSuccess(::put)
    }

    override fun getById(id: Long): TicketAgency? {
        // An id of zero or less returns null without reading the box. A positive id that has not
        // been stored also gives null.
        return id.takeIf { it > 0 }?.let {
            ticketAgencyBox.get(id)?.toDomain()
        }
    }

    /**
     * Runs through doOnSuccess, so a failed request stores nothing.
     */
    private fun put(data: List<TicketAgency>) {
        ticketAgencyBox.put(data.map {
            it.toDb()
        })
    }
}
