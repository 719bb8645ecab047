/*
 * Data-layer contract behind the catalog interactor. One method loads a filtered page of
 * complexes, the other resolves complexes by id, and both return RxJava Singles.
 */
package com.quararo.objects.space.newcomplex

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import io.reactivex.Single

interface NewComplexCatalogRepository {

    fun getNewComplexes(
        officeIds: List<Long>,
        forNewComplex: Boolean,
        params: PaginationParams
    ): Single<List<NewComplexCatalog>>

    fun getSinglesByIds(ids: List<Long>): Single<List<NewComplexCatalog>>

}
