/*
 * Fills a POST request's JSON body with a CallClientTicketRequest that wraps the phone UUID passed
 * in at construction.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.call.CallClientTicketRequest
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class CallClientBody(
    private val phoneUuid: String,
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        factory.jsonBody(CallClientTicketRequest(phoneUuid))
    }
}
