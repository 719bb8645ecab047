/*
 * Fills a PATCH request's JSON body with the request form of a TransferTicket, converted through
 * toRequest each time it runs.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.transfer.TransferTicket
import network.dsl.PatchRequestFactory
import network.dsl.jsonBody

internal class TransferBody(
    private val transferTicket: TransferTicket,
) : (PatchRequestFactory) -> Unit {

    override fun invoke(factory: PatchRequestFactory) {
        factory.jsonBody(
            transferTicket.toRequest(),
        )
    }
}
