/*
 * Contract for loading one new-building flat by id, either over the network or from a cache.
 */
package com.quararo.objects.space.flat

import com.veltario.models.data.newcomplex.flat.NewHouseFlat

import io.reactivex.Single

interface NewHouseFlatInteractor {
    fun getByIdFromNetwork(flatId: Long): Single<NewHouseFlat>
    fun getByIdFromCache(id: Long): Single<NewHouseFlat>
}
