/*
 * Declares RxJava Single reads of cottage-village data. These cover ordered, paginated and
 * filtered lists, a card and offers by village id, and queue items and new-cottage counts per
 * queue and object types. It also covers a filtered count and coordinate list. Each call yields
 * one value or an error.
 */
package com.quararo.objects.space.cottagevillage

import com.core.models.data.estate.ObjectCoordinates
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.cottagevillage.card.CottageVillageCard
import com.core.models.space.data.cottagevillage.offers.CottageVillageOffers
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItem
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObject
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import io.reactivex.Single

interface CottageVillageRepository {
    /**
     * Orders and paginationParams shape the returned page, while objectsFilter decides which
     * villages appear.
     */
    fun get(
        orders: List<Order>,
        paginationParams: PaginationParams,
        objectsFilter: TicketObjectsFilter
    ): Single<List<CottageVillage>>

    fun getById(id: Long): Single<CottageVillageCard>
    fun getOffers(id: Long): Single<List<CottageVillageOffers>>
    /**
     * ObjectType here is the space mnemonics type, not the estate ObjectType used by
     * SelectObjectsInteractor.
     */
    fun getQueue(
        cottageQueueId: Long,
        objectTypes: List<ObjectType>,
        orders: List<Order>,
        paginationParams: PaginationParams
    ): Single<List<CottageVillageQueueItem>>

    /**
     * Takes the same queue id and object types as getQueue, but returns only a count.
     */
    fun getNewCottagesCount(cottageQueueId: Long, objectTypes: List<ObjectType>): Single<Int>
    fun getQueueObject(itemId: Long): Single<CottageVillageQueueObject>
    /**
     * count and coordinates take the same TicketObjectsFilter as get.
     */
    fun count(objectsFilter: TicketObjectsFilter): Single<Int>
    /**
     * Returns coordinates rather than full villages.
     */
    fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>>
}
