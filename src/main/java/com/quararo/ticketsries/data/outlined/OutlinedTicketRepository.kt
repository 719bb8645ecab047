/*
 * Fetches the delineation ticket for an object over HTTP and maps the response to a domain result.
 */
package com.quararo.ticketsries.data.outlined

import io.reactivex.Single
import network.Http

class OutlinedTicketRepository(
    private val http: Http
) {
    operator fun get(objectId: Long): Single<OutlinedTicketResult> {
        return http.get<Single<OutlinedTicketResponse>>(
            "v1/tickets/$objectId/delineation"
        ).map { ticket ->
            ticket.toDomain()
        }.onErrorReturn {
            OutlinedTicketResult.TicketNotFound
        }
    }
}
