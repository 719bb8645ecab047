/*
 * Contract for reading new complexes: catalog lists by ids, by city or by page, full records by id
 * or link id, and per-complex project declarations and discount actions. Each comes back as an
 * RxJava Single.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface NewComplexInteractor {
    fun getByIds(estateClass: EstateClass, ids: List<Long>): Single<List<NewComplexCatalog>>
    fun getById(id: Long): Single<NewComplex>
    fun getByLinkId(id: Long): Single<NewComplex>
    /**
     * getCatalogByCityId and get take the same parameters, and the contract does not say how their
     * results differ.
     */
    fun getCatalogByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<NewComplexCatalog>>
    fun get(cityId: Long, paginationParams: PaginationParams): Single<List<NewComplexCatalog>>
    fun getProjectDeclarationById(id: Long): Single<List<ProjectDeclaration>>
    fun getActionsById(id: Long): Single<List<NewComplexActionsDiscounts>>
}
