/*
 * Turns page-numbered requests for realtor objects into offset-based repository calls and converts
 * the sort option into a request order.
 */
package com.mirarel.business.realtorobjects

import com.core.models.data.estate.Estate
import com.core.stuffs.pagination.PaginationParams
import com.veltario.filter.SearchFilter
import com.veltario.filter.business.SearchSortingOptions
import com.mirarel.data.realtorobjects.RealtorObjectsRepository
import io.reactivex.Single

class RealtorObjectsInteractor(
    private val realtorObjectsRepository: RealtorObjectsRepository
) {

    fun getRealtorObjects(
        page: Int, pageSize: Int,
        sortOption: SearchSortingOptions,
        filter: SearchFilter
    ): Single<List<Estate>> {
        // Pages are numbered from 1, so page 3 with pageSize 20 passes pageSize 20 and offset 20 *
        // (3 - 1) = 40.
        return realtorObjectsRepository.getRealtorObjects(
            filter,
            PaginationParams(pageSize, pageSize * (page - 1)),
            sortOption.toRequestOrder()
        )
    }
}
