/*
 * Domain entry point for loading pages of new complexes filtered by office and for fetching
 * complexes by id.
 */
package com.quararo.objects.space.newcomplex

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import io.reactivex.Single

interface NewComplexCatalogInteractor {

    fun getNewComplexes(
        officeIds: List<Long>,
        forNewComplex: Boolean,
        params: PaginationParams
    ): Single<List<NewComplexCatalog>>

    fun getSinglesByIds(ids: List<Long>): Single<List<NewComplexCatalog>>

}
