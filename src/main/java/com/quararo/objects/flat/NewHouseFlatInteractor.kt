/*
 * Contract for loading new-build flats as Rx streams. Network reads take one id, or an id list
 * with pagination, and cache reads take one id, an id list or the whole set; the whole-set read is
 * a Maybe and the others are Singles.
 */
package com.quararo.objects.flat

import com.core.models.data.flat.NewHouseFlat
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.ArrayList

interface NewHouseFlatInteractor {
    fun getByIdFromNetwork(flatId: Long): Single<NewHouseFlat>
    fun getFromCache(): Maybe<List<NewHouseFlat>>
    fun getByIdsFromCache(ids: ArrayList<Long>): Single<List<NewHouseFlat>>
    fun getByIdFromCache(id: Long): Single<NewHouseFlat>
    fun getByIdsFromNetwork(ids: List<Long>, paginationParams: PaginationParams): Single<List<NewHouseFlat>>
}
