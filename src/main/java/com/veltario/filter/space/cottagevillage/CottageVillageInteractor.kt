/*
 * Declares two read operations for cottage villages, each returning an RxJava Single that emits
 * one result or an error.
 */
package com.veltario.filter.space.cottagevillage

import com.core.models.space.data.cottagevillage.offers.CottageVillageOffers
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObject

import io.reactivex.Single

interface CottageVillageInteractor {

    fun getOffers(id: Long): Single<List<CottageVillageOffers>>

    fun getQueueObject(cottageItemId: Long): Single<CottageVillageQueueObject>

}
