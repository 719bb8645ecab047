/*
 * Serves NewComplexInteractor by passing each call on to NewComplexRepository. Only project
 * declarations are reshaped here; every other call returns the repository's Single unchanged. No
 * state is kept between calls, so calls can be made in any order.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.actionsdiscount.toProjectDeclaration
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.models.data.newcomplex.offers.GpOffers
import com.veltario.models.mnemonic.newcomplex.OffersType

import io.reactivex.Single

class NewComplexInteractorImpl(
    private val newComplexRepository: NewComplexRepository,
) : NewComplexInteractor {
    override fun getById(id: Long): Single<NewComplex> = newComplexRepository.getById(id)

    override fun getByIdFromNetwork(filter: TicketObjectsFilter): Single<NewComplex> {
        // Pagination is fixed to null, so a caller of this method cannot ask for a page.
        return newComplexRepository.getByIdFromNetwork(filter, null)
    }

    override fun getProjectDeclarationById(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams?,
    ): Single<List<ProjectDeclaration>> {
        // Reuses the general-plans query. Plans without a project declaration link are dropped,
        // and each remaining plan is converted, keeping its order. For example, three plans where
        // the second has a null link give two declarations, from the first and the third. An empty
        // list, or one where every link is null, gives an empty list and not an error.
        return newComplexRepository
            .getGeneralPlans(housingComplexIds, paginationParams)
            .map { list -> list.filter { it.projectDeclarationLink != null } }
            .map { list -> list.map { it.toProjectDeclaration() } }
    }

    /**
     * Runs the same query as getProjectDeclarationById but returns the plans unfiltered, including
     * those that have no declaration link.
     */
    override fun getGeneralPlansById(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams?,
    ): Single<List<GeneralPlan>> {
        return newComplexRepository.getGeneralPlans(housingComplexIds, paginationParams)
    }

    override fun getGeneralPlansByIds(ids: List<Long>): Single<List<GeneralPlan>> {
        return newComplexRepository.getGeneralPlansByIds(ids)
    }

    override fun getCharacteristics(id: Long): Single<List<NewComplexCharacteristic>> = newComplexRepository.getCharacteristics(id)

    override fun getGroupedByGeneralPlansFlatsCount(
        id: Long,
        filter: FlatListFilter,
    ): Single<List<NewComplexGeneralPlans>> = newComplexRepository.getGroupedByGeneralPlansFlatsCount(id, filter)

    override fun getOffersCount(id: Long): Single<Int> = newComplexRepository.getOffersCount(id)

    override fun getOffers(
        id: Long,
        type: OffersType,
    ): Single<List<GpOffers>> = newComplexRepository.getOffers(id, type)
}
