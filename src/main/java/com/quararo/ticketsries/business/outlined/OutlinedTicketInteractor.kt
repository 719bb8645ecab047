/*
 * Forwards a lookup of an outlined ticket result by object id to the repository unchanged; the
 * operator get lets callers write interactor[id].
 */
package com.quararo.ticketsries.business.outlined

import com.quararo.ticketsries.data.outlined.OutlinedTicketRepository
import com.quararo.ticketsries.data.outlined.OutlinedTicketResult

import io.reactivex.Single

class OutlinedTicketInteractor(private val outlinedTicketRepository: OutlinedTicketRepository) {

    operator fun get(objectId: Long): Single<OutlinedTicketResult> {
        return outlinedTicketRepository[objectId]
    }

}
