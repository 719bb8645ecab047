/*
 * Writes the booking parameters, converted by their toRequest extension, as the JSON body of a
 * POST request.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.network.BookingParamsRies
import com.core.stuffs.network.toRequest
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class CreateBookingTicketBody(
    private val bookingParamsRies: BookingParamsRies
) : Function1<PostRequestFactory, Unit> {
    /**
     * The conversion runs on each invoke, so later changes to the held parameters show up in the
     * body.
     */
    override fun invoke(factory: PostRequestFactory) = factory.jsonBody(
        bookingParamsRies.toRequest()
    )
}
