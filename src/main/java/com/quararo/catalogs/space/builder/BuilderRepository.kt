/*
 * Data-source contract for builders. It fetches one Builder by id, Developers for a list of ids,
 * or a paginated Developer list for one city.
 */
package com.quararo.catalogs.space.builder

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.selector.Developer
import io.reactivex.Single

interface BuilderRepository {

    fun singleGetById(id: Long): Single<Builder>

    fun getSinglesByIds(ids: List<Long>): Single<List<Developer>>

    fun get(
        cityId: Long,
        paginationParams: PaginationParams
    ): Single<List<Developer>>
}
