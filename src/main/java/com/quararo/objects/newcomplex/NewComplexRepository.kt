/*
 * Declares the data access the interactor relies on: filtered and paged NewComplex lists, lookup
 * by id, coordinates, counts, actions and project declarations. Every method returns an RxJava
 * Single.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

interface NewComplexRepository {

    /**
     * The filter is a string such as FilterBuilder.build() produces. paginationParams may be null,
     * and order defaults to null when omitted.
     */
    fun get(
            filter: String,
            paginationParams: PaginationParams?,
            order: String? = null
    ): Single<List<NewComplex>>

    fun getById(id: Long): Single<NewComplex>

    fun getCoordinates(filter: String): Single<List<ObjectCoordinates>>

    fun count(filter: String): Single<Count>

    fun getActionsById(id: Long): Single<List<NewComplexActionsDiscounts>>

    fun getProjectDeclarationById(id: Long): Single<List<ProjectDeclaration>>

}
