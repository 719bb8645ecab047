/*
 * Saves edited estate characteristics by converting them with toRequest and sending a PUT to the
 * object's path. For example, objectId 42 gives "v1/objects/42".
 */
package com.mirarel.data.estatecharacteristics

import com.mirarel.business.estatecharacteristics.EstateCharacteristics
import io.reactivex.Completable
import network.Http
import network.dsl.jsonBody

class EstateCharacteristicsRepository(
    private val http: Http,
) {
    fun send(
        estateCharacteristics: EstateCharacteristics,
        objectId: Long
    ): Completable {
        return http.put(path = "v1/objects/$objectId") {
            jsonBody(estateCharacteristics.toRequest())
        }
    }
}
