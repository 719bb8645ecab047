/*
 * Implements the interactor by handing each call straight to the injected repository, so the
 * returned Single, its threading and its errors are the repository's own.
 */
package com.veltario.filter.space.cottagevillage

import com.core.models.space.data.cottagevillage.offers.CottageVillageOffers
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObject
import com.quararo.objects.space.cottagevillage.CottageVillageRepository

import io.reactivex.Single

class CottageVillageInteractorImpl(
    private val cottageVillageRepository: CottageVillageRepository
) : CottageVillageInteractor {

    override fun getOffers(id: Long): Single<List<CottageVillageOffers>> =
        cottageVillageRepository.getOffers(id)

    /**
     * The id is passed on unchanged, with no check here.
     */
    override fun getQueueObject(cottageItemId: Long): Single<CottageVillageQueueObject> =
        cottageVillageRepository.getQueueObject(cottageItemId)
}
