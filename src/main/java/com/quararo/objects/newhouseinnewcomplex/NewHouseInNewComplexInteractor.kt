/*
 * Declares the operations on new houses in a complex: a cached lookup by id, storing through put,
 * and network queries that return Singles. By default, getFromNetwork's filter is String.empty()
 * and getByFilters passes withDeleted as false.
 */
package com.quararo.objects.newhouseinnewcomplex

import com.core.models.data.newcomplex.gp.GP
import com.core.models.data.newhouses.FullNewHouse
import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty

import io.reactivex.Single

interface NewHouseInNewComplexInteractor {
    /**
     * Returns a plain list synchronously, unlike the network methods, which return Single.
     */
    fun getByIdFromCache(id: Long): List<NewHouseInNewComplex>
    fun getNewHousesByIds(newHousesIds: List<Long>): Single<List<FullNewHouse>>
    fun getByFilters(
        filter: String,
        params: PaginationParams,
        withDeleted: Boolean = false
    ): Single<List<GP>>
    fun getFromNetwork(
        newComplexId: Long,
        filter: String = String.empty()
    ): Single<List<NewHouseInNewComplex>>
    fun put(id: Long, newHouses: List<NewHouseInNewComplex>)
}
