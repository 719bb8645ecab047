/*
 * Passes both catalog calls straight to the injected repository using named arguments. It adds no
 * caching, mapping or scheduling of its own, so subscribers get the repository's Single unchanged,
 * with the same timing, cache writes and errors. Any behavior change therefore belongs in the
 * repository.
 */
package com.quararo.objects.space.newcomplex

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import io.reactivex.Single
import javax.inject.Inject

class NewComplexCatalogInteractorImpl @Inject constructor(
    private val newComplexCatalogRepository: NewComplexCatalogRepository
) : NewComplexCatalogInteractor {

    override fun getNewComplexes(
        officeIds: List<Long>,
        forNewComplex: Boolean,
        params: PaginationParams
    ): Single<List<NewComplexCatalog>> {
        return newComplexCatalogRepository.getNewComplexes(
            officeIds = officeIds,
            forNewComplex = forNewComplex,
            params = params
        )
    }

    override fun getSinglesByIds(
        ids: List<Long>
    ): Single<List<NewComplexCatalog>> {
        return newComplexCatalogRepository.getSinglesByIds(
            ids = ids
        )
    }
}
