/*
 * Contract for reading stored call-access rules by city and for asking the server to allow a call
 * about an estate or a ticket.
 */
package com.quararo.catalogs.callaccess

import com.core.models.data.callaccess.CallAccess
import com.core.models.data.callaccess.RequestCallResponse
import io.reactivex.Single

interface CallAccessRepository {
    fun getByCityId(cityId: Long): Single<List<CallAccess>>

    fun requestCall(estateId: Long): Single<RequestCallResponse>

    fun requestCallFromTicket(ticketId: Long, uuid: String): Single<Boolean>
}
