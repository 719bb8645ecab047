/*
 * Supplies a GET request configuration block that deliberately leaves the request factory
 * untouched.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.GetRequestFactory

internal object AdvancedSourcesGetBlock : Function1<GetRequestFactory, Unit> {

    override fun invoke(factory: GetRequestFactory) {
        // nothing to do here
    }

}
