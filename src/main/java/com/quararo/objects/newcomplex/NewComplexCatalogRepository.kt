/*
 * Contract for paged, filtered catalog lookups of new complexes, where each page arrives as one
 * RxJava Single.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface NewComplexCatalogRepository {
    fun getForNewComplex(filter: String, paginationParams: PaginationParams): Single<List<NewComplexCatalog>>
    fun getForEstate(filter: String, paginationParams: PaginationParams): Single<List<NewComplexCatalog>>
}
