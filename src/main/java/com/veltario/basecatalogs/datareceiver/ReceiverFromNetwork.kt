/*
 * Contract for fetching a catalog from the network, with a size limit and conversion from
 * responses to entities.
 */
package com.veltario.basecatalogs.datareceiver

import io.reactivex.Single

interface ReceiverFromNetwork<Response, Entity> {

    val limit: Int
    fun getFromNetwork(): Single<List<Entity>>

    fun responsesToDb(responses: List<Response>): List<Entity>
}
