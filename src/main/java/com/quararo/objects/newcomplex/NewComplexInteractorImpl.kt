/*
 * Serves new-complex data by building filter strings with FilterBuilder and passing them to two
 * repositories: one for full NewComplex records and one for catalog entries. Single-record lookups
 * try the repository's id lookup first. On any error they retry with a filtered list query of up
 * to 10 rows and take the first hit. Id-list lookups pick the new-complex or the estate catalog by
 * EstateClass and fetch up to 10,000 rows in one page.
 */
package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.NewComplex
import com.core.models.data.newcomplex.NewComplexNotFound
import com.core.models.data.newcomplex.actions.NewComplexActionsDiscounts
import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.mnemonics.estate.EstateClass
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

class NewComplexInteractorImpl(
    private val newComplexRepository: NewComplexRepository,
    private val newComplexCatalogRepository: NewComplexCatalogRepository
) : NewComplexInteractor {

    /**
     * Both conditions sit in one and-group, so a row must match the query text on newcomplex_name
     * and also have the given city_id. The same paginationParams supplies the query and the
     * paging.
     */
    override fun get(cityId: Long, paginationParams: PaginationParams): Single<List<NewComplexCatalog>> {
        return newComplexCatalogRepository.getForNewComplex(
            FilterBuilder().apply {
                and {
                    "newcomplex_name" like paginationParams.query
                    "city_id" equals cityId
                }
            }.build(),
            paginationParams
        )
    }

    /**
     * Same shape as get, but it matches the query on name and reads through getForEstate.
     */
    override fun getCatalogByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<NewComplexCatalog>> {
        return newComplexCatalogRepository.getForEstate(
                FilterBuilder().apply {
                    and {
                        "name" like paginationParams.query
                        "city_id" equals cityId
                    }
                }.build(),
                paginationParams
        )
    }

    // Falls back to a network lookup when the repository lookup fails
    override fun getById(id: Long): Single<NewComplex> = newComplexRepository.getById(id)
        .onErrorResumeNext { getByIdFromNetwork(id) }

    /**
     * Takes the first of up to 10 matches. first() throws on an empty list, so no match fails the
     * Single instead of yielding null.
     */
    fun getByIdFromNetwork(id: Long): Single<NewComplex> = FilterBuilder().run {
        "newcomplex_id" equals id
        newComplexRepository.get(this.build(), PaginationParams(10, 0))
            .map { it.first() }
    }

    override fun getByIds(estateClass: EstateClass, ids: List<Long>): Single<List<NewComplexCatalog>> {
        // An empty id list returns an empty list without calling any repository.
        return if(ids.isEmpty()) Single.fromCallable { emptyList<NewComplexCatalog>() } else {
            // For example, NEW_HOUSES with ids [3, 7] filters the new-complex catalog on
            // newcomplex_id, while any other class filters the estate catalog on id.
            if(estateClass == EstateClass.NEW_HOUSES) getCatalogForNewComplexByIds(ids) else getCatalogForEstateByIds(ids)
        }
    }

    /**
     * Same fallback as getById, but an empty fallback result fails with NewComplexNotFound rather
     * than the exception first() would throw.
     */
    override fun getByLinkId(id: Long): Single<NewComplex> {
        return newComplexRepository.getById(id)
                .onErrorResumeNext {
                    FilterBuilder().run {
                        "newcomplex_id" equals id
                        newComplexRepository.get(this.build(), PaginationParams(10, 0))
                            .map { it.firstOrNull() ?: throw NewComplexNotFound() }
                    }
                }
    }

    override fun getActionsById(id: Long): Single<List<NewComplexActionsDiscounts>> = newComplexRepository.getActionsById(id)

    override fun getProjectDeclarationById(id: Long): Single<List<ProjectDeclaration>> = newComplexRepository.getProjectDeclarationById(id)

    /**
     * A page size of 10,000 at offset 0 requests every listed id in a single page.
     */
    private fun getCatalogForNewComplexByIds(newComplexIds: List<Long>) =
        newComplexCatalogRepository.getForNewComplex(
            FilterBuilder()
                .apply {
                    "newcomplex_id" inLongList newComplexIds
                }.build(),
            PaginationParams(10_000, 0)
        )

    private fun getCatalogForEstateByIds(newComplexIds: List<Long>) =
        newComplexCatalogRepository.getForEstate(
            FilterBuilder()
                .apply {
                    "id" inLongList newComplexIds
                }.build(),
            PaginationParams(10_000, 0)
        )

}
