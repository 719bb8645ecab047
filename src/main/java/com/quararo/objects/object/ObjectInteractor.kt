/*
 * Declares the object operations offered to callers: single and batch lookups of ticket objects,
 * full objects for one id or for comparison, tasks after checks, allowed statuses and estate
 * lookup by URL. All results come as RxJava Single or Completable.
 */
package com.quararo.objects.`object`

import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.`object`.FullObject
import com.veltario.models.data.`object`.details.ObjectStatus
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.quararo.objects.estate.EstateUrl

import io.reactivex.Completable
import io.reactivex.Single

interface ObjectInteractor {
    /**
     * The implementation tries the repository cache before the network.
     */
    fun getById(id: Long): Single<TicketObject>
    fun getByIds(ids: List<Long>): Single<List<TicketObject>>
    fun getFullObjectById(id: Long): Single<FullObject>
    fun getComparingObjects(ticketIds: List<Long>): Single<List<FullObject>>
    fun createObjectTask(type: ActionWithObjectAfterCheck, objectId: Long, ticketId: Long, reason: String): Completable
    fun getAvailableStatuses(ticketId: Long): Single<List<ObjectStatus>>
    fun getEstateByUrl(url: String): Single<EstateUrl>
}
