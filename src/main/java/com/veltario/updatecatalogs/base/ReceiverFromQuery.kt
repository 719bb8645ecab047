package com.veltario.updatecatalogs.base

import com.veltario.basecatalogs.datareceiver.ReceiverFromNetwork
import network.Http
import network.dsl.QueriesBuilders

/**
 * Fetches the catalog with a GET to queryPath, relative to the Http client.
 */
interface ReceiverFromQuery<Response : Any, ENTITY : Any> : ReceiverFromNetwork<Response, ENTITY> {

    val http: Http

    val queryPath: String

    // Extra query parameters for the request; none by default
    fun query(queriesBuilders: QueriesBuilders) = Unit
}
