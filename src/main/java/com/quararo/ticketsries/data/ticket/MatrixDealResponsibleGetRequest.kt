/*
 * Request configurator that adds nothing: invoking it leaves the given factory untouched.
 */
package com.quararo.ticketsries.data.ticket

import network.dsl.GetRequestFactory

object MatrixDealResponsibleGetRequest : (GetRequestFactory) -> Unit {

    override fun invoke(factory: GetRequestFactory) = Unit
}
