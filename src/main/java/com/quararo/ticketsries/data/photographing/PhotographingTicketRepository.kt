/*
 * Fetches photographing tickets and their notes over HTTP and caches them in an ObjectBox box,
 * with single-ticket reads served from that box. Each successful network result is mapped to a
 * domain object and written to the box as a side effect, so observeById subscribers pick it up.
 * getCommentsById chains a notes request with a local ticket lookup that falls back to the
 * per-ticket endpoint, then stores the ticket with its notes replaced.
 */
package com.quararo.ticketsries.data.photographing

import com.core.models.data.ticket.ries.TicketNote
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity
import com.core.models.data.ticket.ries.photographing.PhotographingTicketEntity_
import com.core.models.di.PhotographingTicketBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.TicketResponse
import io.objectbox.Box
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date
import network.Http
import network.dsl.QueriesBuilders

class PhotographingTicketRepository(
    private val http: Http,
    @PhotographingTicketBox private val photographingTicketBox: Box<PhotographingTicketEntity>
) {
    /**
     * The date goes into the path as yyyy-MM-dd, for example 2024-03-05, and paging uses limit and
     * offset; the whole page is stored in one put only after success, so a failed request stores
     * nothing.
     */
    operator fun get(date: Date, paginationParams: PaginationParams): Single<List<PhotographingTicket>> =
        http.get<Single<List<PhotographingTicketResponse>>>(
            "v2/tickets/${date.convertBySDF("yyyy-MM-dd")}/photo-list"
        ) {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
            }
        }
            .map { tickets -> tickets.map { ticket -> ticket.toDomain() } }
            .doOnSuccess(this::putList)

    fun getCommentsById(ticketId: Long): Single<List<TicketNote>> =
        http.get<Single<List<TicketResponse.NoteResponse>>>(
            "v1/tickets/${ticketId}/notes"
        ) {
            QueriesBuilders(this).apply {
                // Notes come in one page of at most 1000 from offset 0, keeping only those whose
                // source is not "system" and whose staff_id is above 0.
                to("limit", 1000)
                to("offset", 0)
                to("filter", FilterBuilder().apply {
                    and {
                        notEquals("source", "system")
                        greater("staff_id", 0)
                    }
                }.build())
            }
        }
            .map { notes -> notes.map { note -> note.toDomain() } }
            // Saves the notes onto the ticket, loading the ticket from the network when it isn't stored locally
            .flatMap { notes ->
                getById(ticketId)
                    .onErrorResumeNext { _: Throwable -> getByIdFormNetwork(ticketId) }
                    .map { ticket ->
                        put(ticket.copy(notes = notes))
                        // The stored ticket's notes are replaced by this list, not merged with it,
                        // and the list itself is the result.
                        notes
                    }
            }

    /**
     * The box lookup runs on subscribe; a missing id makes the Single fail, which getCommentsById
     * uses to fall back to the network.
     */
    fun getById(id: Long): Single<PhotographingTicket> =
        Single.fromCallable { photographingTicketBox[id] }
            .map { it.toDomain() }

    /**
     * Empty query results are dropped, so nothing is emitted until the ticket is stored.
     */
    fun observeById(id: Long): Observable<PhotographingTicket> =
        RxQuery.observable(
            photographingTicketBox.query()
                .equal(PhotographingTicketEntity_.id, id)
        )
            .filter { it.isNotEmpty() }
            .map { it.firstOrNull()?.toDomain() }

    fun put(data: PhotographingTicket) {
        photographingTicketBox.put(data.toDb())
    }

    /**
     * Stores the fetched ticket before getCommentsById overwrites its notes.
     */
    private fun getByIdFormNetwork(id: Long): Single<PhotographingTicket> =
        http.get<Single<PhotographingTicketResponse>>("v2/tickets/${id}/photo-view")
            .map { it.toDomain() }
            .doOnSuccess(this::put)

    private fun putList(data: List<PhotographingTicket>) {
        photographingTicketBox.put(data.map { it.toDb() })
    }
}
