/*
 * Implements NewHouseFlatInteractor by handing both lookups to NewHouseFlatRepository.
 */
package com.quararo.objects.space.flat

import com.veltario.models.data.newcomplex.flat.NewHouseFlat

import io.reactivex.Single

import javax.inject.Inject

class NewHouseFlatInteractorImpl @Inject constructor(
    private val newHouseFlatRepository: NewHouseFlatRepository
) : NewHouseFlatInteractor {
    override fun getByIdFromNetwork(flatId: Long): Single<NewHouseFlat> {
        // Always passes isAllFlats = false; callers cannot choose that flag through this
        // interactor.
        return newHouseFlatRepository.getFlatsNewComplexById(flatId, isAllFlats = false)
    }

    override fun getByIdFromCache(id: Long): Single<NewHouseFlat> {
        return newHouseFlatRepository.getByIdFromCache(id)
    }
}
