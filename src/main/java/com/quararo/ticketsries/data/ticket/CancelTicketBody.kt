/*
 * Fills a PATCH request with a JSON body that carries the chosen cancel reason id.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.cancel.CancelTicketRequest
import network.dsl.PatchRequestFactory
import network.dsl.jsonBody

internal class CancelTicketBody(
    private val reasonId: Long
) : Function1<PatchRequestFactory, Unit> {

    /**
     * The Long id is sent as decimal text, so 42 goes into CancelTicketRequest as "42".
     */
    override fun invoke(factory: PatchRequestFactory) = factory.jsonBody(
        CancelTicketRequest(reasonId.toString())
    )

}
