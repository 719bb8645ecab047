/*
 * Contract for requesting a call for a user, a client and an entity, emitting a
 * CreateCallResponse.
 */
package com.quararo.catalogs.space.callaccess

import com.veltario.models.data.call.CreateCallResponse
import io.reactivex.Single

interface CallOwnerInteractor {

    fun requestCall(userId: Long, clientId: Long, entityId: Long): Single<CreateCallResponse>
}
