/*
 * Fills a PUT request's JSON body with a SearchForDuplicatesRequest built from the client id. The
 * instance only reads its field, so invoking it again gives the same body.
 */
package com.quararo.ticketsries.data.ticket

import com.quararo.ticketsries.data.ticket.searchForDiplicates.SearchForDuplicatesRequest
import network.dsl.PutRequestFactory
import network.dsl.jsonBody

internal class BindingDuplicatesBody(
    private val clientId: String,
) : (PutRequestFactory) -> Unit {

    override fun invoke(factory: PutRequestFactory) {
        factory.jsonBody(
            SearchForDuplicatesRequest(clientId),
        )
    }
}
