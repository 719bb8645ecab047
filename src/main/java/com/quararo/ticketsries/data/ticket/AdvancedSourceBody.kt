/*
 * Fills a PUT request's JSON body with an AdvancedSourcesRequest that wraps the advanced-source
 * string given at construction.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.PutRequestFactory
import network.dsl.jsonBody

internal class AdvancedSourceBody(
    private val advancedSource: String,
) : (PutRequestFactory) -> Unit {

    override fun invoke(factory: PutRequestFactory) {
        factory.jsonBody(
            AdvancedSourcesRequest(advancedSource),
        )
    }
}
