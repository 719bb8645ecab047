/*
 * Data-layer contract that creates a call from a user id, client id and entity id.
 */
package com.quararo.catalogs.space.callaccess

import com.veltario.models.data.call.CreateCallResponse
import io.reactivex.Single

interface CallOwnerRepository {

    fun requestCall(userId: Long, clientId: Long, entityId: Long): Single<CreateCallResponse>
}
