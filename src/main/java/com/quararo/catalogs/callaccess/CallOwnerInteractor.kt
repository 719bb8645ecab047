/*
 * Contract for checking whether an owner call is allowed for a city, class type and deal type, and
 * for requesting such calls. Each method answers with a Boolean.
 */
package com.quararo.catalogs.callaccess

import com.core.models.mnemonics.estate.TenantAction
import io.reactivex.Single

interface CallOwnerInteractor {

    fun checkCallAccessForEstate(
        cityId: Long,
        classType: String,
        dealType: TenantAction
    ): Single<Boolean>

    fun requestCall(estateId: Long): Single<Boolean>

    fun requestCallFromTicket(ticketId: Long, uuid: String): Single<Boolean>
}
