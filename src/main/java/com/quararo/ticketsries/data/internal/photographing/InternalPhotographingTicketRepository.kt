/*
 * Fetches one photographing ticket by id from the ticket list endpoint and keeps a local copy
 * through PhotographingTicketRepository. getById requests a single ticket with its type, notes and
 * photographing relations. It converts the raw TicketResponse into a PhotographingTicket and
 * stores the result when the request succeeds. observeById only reads from that repository and
 * makes no request.
 */
package com.quararo.ticketsries.data.internal.photographing

import com.core.models.data.ticket.Status
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.string.fromAPItoBoolean
import com.core.stuffs.string.lowCase
import com.quararo.ticketsries.data.photographing.PhotographingTicket
import com.quararo.ticketsries.data.photographing.PhotographingTicketRepository
import com.quararo.ticketsries.data.ticket.TicketResponse
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.QueriesBuilders

class InternalPhotographingTicketRepository @Inject constructor(
    private val http: Http,
    private val photographingTicketRepository: PhotographingTicketRepository
) {

    /**
     * Asks for at most one item, filtered on ticket_id. If the list comes back empty, first()
     * throws NoSuchElementException and the Single delivers it as an error. In that case put never
     * runs, because doOnSuccess fires only after the mapping succeeds.
     */
    fun getById(id: Long): Single<PhotographingTicket> {
        return http.get<Single<List<TicketResponse>>>("v1/tickets/list") {
            QueriesBuilders(this).apply {
                "limit" to 1
                "offset" to 0
                "filter" to FilterBuilder().apply {
                    and {
                        equals("ticket_id", id)
                    }
                }.build()
                "relations" to WithBuilder().apply {
                    justWithList(
                        listOf(
                            TicketRelation.TYPE,
                            TicketRelation.NOTES,
                            TicketRelation.PHOTOGRAPHING_TICKET_RELATIONS
                        ).map { it.relationKey }
                    )
                }.build()
            }
        }.map { it.first().toPhotographingTicket() }
            .doOnSuccess(photographingTicketRepository::put)
    }

    /**
     * Makes no network call. A ticket shows up here once it has been put, for example by getById.
     */
    fun observeById(id: Long): Observable<PhotographingTicket> {
        return photographingTicketRepository.observeById(id)
    }

    /**
     * Client and estate are always null here. A parentId of 0 counts as no parent, so 0L gives
     * null while 42L stays 42.
     */
    private fun TicketResponse.toPhotographingTicket(): PhotographingTicket {
        // The call flags default to false when photoTicketInfo or the flag itself is missing. A
        // blank realtor comment becomes null. The status is lowercased with lowCase before it is
        // compared with each Status value, and no match gives null instead of an error.
        return PhotographingTicket(
            id = ticketId,
            parentId = parentId?.takeIf { it != 0L },
            client = null,
            estate = null,
            dateTime = lastAction?.datetime?.convertBySDF("yyyy-MM-dd HH:mm"),
            specialistId = staffId,
            isNeedToCallClient = photoTicketInfo?.isNeedToCallClient?.toBoolean() ?: false,
            isNeedToCallRealtor = photoTicketInfo?.isNeedToCallRealtor?.toBoolean() ?: false,
            isNeedToCallLodgers = photoTicketInfo?.isNeedToCallLodgers?.toBoolean() ?: false,
            notes = notes?.map { it.toDomain() } ?: emptyList(),
            commentFromRealtor = ticketObject?.commentFromRealtor?.takeIf { it.isNotBlank() },
            status = Status.values().firstOrNull { it.value == status?.lowCase() },
            isSuccessfullyClosed = isSuccessfullyClosed?.fromAPItoBoolean()
        )
    }

    // The API encodes flags as integers, where 1 means true
    private fun Int.toBoolean(): Boolean = this == 1
}
