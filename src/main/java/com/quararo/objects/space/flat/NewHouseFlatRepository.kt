/*
 * Data access contract for new-building flats: a paged, sorted list for a FlatListFilter, the
 * total Count for the same filter, and single flats by id from the network or from a cache.
 */
package com.quararo.objects.space.flat

import com.core.models.data.common.Count
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions

import io.reactivex.Single

interface NewHouseFlatRepository {
    fun getFlatsNewComplex(
        filter: FlatListFilter,
        order: NewHouseSortingOptions,
        paginationParams: PaginationParams
    ): Single<List<NewHouseFlat>>

    fun getFlatsNewComplexCount(filter: FlatListFilter): Single<Count>
    fun getFlatsNewComplexById(flatId: Long, isAllFlats: Boolean): Single<NewHouseFlat>
    fun getByIdFromCache(flatId: Long): Single<NewHouseFlat>
}
