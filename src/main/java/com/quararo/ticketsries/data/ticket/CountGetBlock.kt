/*
 * GET request block for the count call that adds nothing to the factory.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.GetRequestFactory

internal object CountGetBlock : Function1<GetRequestFactory, Unit> {

    override fun invoke(factory: GetRequestFactory) {

    }

}
