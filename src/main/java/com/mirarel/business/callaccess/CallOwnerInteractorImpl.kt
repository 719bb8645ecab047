/*
 * Checks call access for estates and requests calls through CallAccessRepository, reducing each
 * repository result to a boolean.
 */
package com.mirarel.business.callaccess

import com.core.models.mnemonics.estate.TenantAction
import com.quararo.catalogs.callaccess.CallAccessRepository
import com.quararo.catalogs.callaccess.CallOwnerInteractor
import io.reactivex.Single

class CallOwnerInteractorImpl(
    private val repository: CallAccessRepository
): CallOwnerInteractor {

    override fun checkCallAccessForEstate(cityId: Long, classType: String, dealType: TenantAction): Single<Boolean> {
        return repository
            .getByCityId(cityId)
            .map {
                // True if any entry for the city matches both the deal type (its key or "all") and
                // the estate class (an exact match or "all"). An empty list gives false. For
                // example, an entry with dealType "all" and estateClass "all" matches any request.
                it.any { callAccess->
                    (callAccess.dealType == dealType.key || callAccess.dealType == "all") &&
                            (callAccess.estateClass == classType || callAccess.estateClass == "all" )
                }
            }
    }

    override fun requestCall(estateId: Long): Single<Boolean> {
        // Only the exact string "granted" yields true.
        return repository.requestCall(estateId).map { callResult -> callResult.permission == "granted" }
    }

    override fun requestCallFromTicket(ticketId: Long, uuid: String): Single<Boolean> {
        return repository.requestCallFromTicket(ticketId, uuid)
    }
}
