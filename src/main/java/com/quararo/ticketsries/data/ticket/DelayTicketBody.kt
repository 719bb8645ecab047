/*
 * Builds the JSON body of a PATCH request that moves a ticket to a new date.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.date.convertBySDF
import com.quararo.ticketsries.data.ticket.delay.DelayTicketRequest
import java.util.Date
import network.dsl.PatchRequestFactory
import network.dsl.jsonBody

internal class DelayTicketBody(
    private val date: Date
) : Function1<PatchRequestFactory, Unit> {

    /**
     * Only the calendar day is sent, in yyyy-MM-dd form, because the pattern leaves out the time
     * of day entirely.
     */
    override fun invoke(factory: PatchRequestFactory) = factory.jsonBody(
        DelayTicketRequest(date.convertBySDF("yyyy-MM-dd"))
    )

}
