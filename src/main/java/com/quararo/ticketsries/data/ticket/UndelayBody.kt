/*
 * Stateless singleton that gives a PATCH request a JSON body from String.empty() and holds no
 * per-ticket data.
 */
package com.quararo.ticketsries.data.ticket

import com.core.stuffs.string.empty
import network.dsl.PatchRequestFactory
import network.dsl.jsonBody

internal object UndelayBody : (PatchRequestFactory) -> Unit {

    override fun invoke(factory: PatchRequestFactory) {
        factory.jsonBody(String.empty())
    }
}
