/*
 * Sets the JSON body of a POST request from the ticket to create, converted by its toRequest
 * method.
 */
package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.create.CreateRiesTicket
import network.dsl.PostRequestFactory
import network.dsl.jsonBody

internal class CreateRegionalBody(
    private val createTicket: CreateRiesTicket
) : Function1<PostRequestFactory, Unit> {

    /**
     * The request form is built on every invoke rather than once at construction.
     */
    override fun invoke(factory: PostRequestFactory) = factory.jsonBody(
        createTicket.toRequest()
    )

}
