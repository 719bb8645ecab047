/*
 * Supplies a default network fetch that queries Parse objects of className, capped at limit, and
 * turns each one into an entity.
 */
package com.quararo.parsecatalogs.base

import com.veltario.basecatalogs.datareceiver.ReceiverFromNetwork
import com.quararo.parsecatalogs.toSingle
import com.parse.ParseObject
import com.parse.ParseQuery
import io.reactivex.Single

interface ReceiverFromParse<Response, Entity> : ReceiverFromNetwork<Response, Entity> {

    val className: String

    fun parseObjectToEntity(parseObject: ParseObject): Entity

    /**
     * mapNotNull drops objects for which parseObjectToEntity yields null, so the list can be
     * shorter than the query result.
     */
    override fun getFromNetwork(): Single<List<Entity>> {
        return ParseQuery.getQuery<ParseObject>(className)
            .setLimit(limit)
            .findInBackground()
            .toSingle()
            .map { list ->
                list.mapNotNull { parseObjectToEntity(it) }
            }
    }
}
