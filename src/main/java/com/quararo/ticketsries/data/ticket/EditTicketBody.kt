/*
 * Sets the JSON body of a PUT request to the edited ticket, converted by its toRequest method.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.edit.EditTicket
import network.dsl.PutRequestFactory
import network.dsl.jsonBody

internal class EditTicketBody(
    private val editTicket: EditTicket
) : Function1<PutRequestFactory, Unit> {

    /**
     * The conversion runs on every invoke, so the body reflects the ticket's state at that moment.
     */
    override fun invoke(factory: PutRequestFactory) = factory.jsonBody(
        editTicket.toRequest()
    )

}
