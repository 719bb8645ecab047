/*
 * Builds an InterregionalTicketRequest JSON body for a POST request from a city id and a comment.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.interregional.InterregionalTicketRequest
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class InterregionalBody(
    private val cityId: Long,
    private val comment: String,
) : (PostRequestFactory) -> Unit {

    override fun invoke(factory: PostRequestFactory) {
        // The id is sent as text, so 42 becomes "42", and the middle argument is always null.
        factory.jsonBody(
            InterregionalTicketRequest(cityId.toString(), null, comment),
        )
    }
}
