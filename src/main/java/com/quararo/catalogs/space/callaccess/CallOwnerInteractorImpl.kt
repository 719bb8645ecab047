/*
 * Forwards call requests to CallOwnerRepository with the argument order kept. Any error the
 * repository emits reaches the caller untouched.
 */
package com.quararo.catalogs.space.callaccess

import com.veltario.models.data.call.CreateCallResponse
import io.reactivex.Single
import javax.inject.Inject

class CallOwnerInteractorImpl @Inject constructor(
    private val callOwnerRepository: CallOwnerRepository
) : CallOwnerInteractor {

    override fun requestCall(
        userId: Long,
        clientId: Long,
        entityId: Long
    ): Single<CreateCallResponse> {
        return callOwnerRepository.requestCall(userId, clientId, entityId)
    }
}
