/*
 * Declares the reads on housing complexes and on their general plans, project declarations,
 * characteristics, flat counts and offers. Each read returns an RxJava Single that gives one value
 * or an error, and NewComplexInteractorImpl answers each by forwarding to NewComplexRepository.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.projectDeclaration.ProjectDeclaration
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.models.data.newcomplex.offers.GpOffers
import com.veltario.models.mnemonic.newcomplex.OffersType

import io.reactivex.Single

interface NewComplexInteractor {
    fun getById(id: Long): Single<NewComplex>

    fun getByIdFromNetwork(filter: TicketObjectsFilter): Single<NewComplex>

    /**
     * Overrides inherit this default of null pagination, so callers that go through the interface
     * may leave it out.
     */
    fun getProjectDeclarationById(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams? = null,
    ): Single<List<ProjectDeclaration>>

    /**
     * Unlike getProjectDeclarationById, pagination has no default here, so callers must pass it,
     * even when it is null.
     */
    fun getGeneralPlansById(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams?,
    ): Single<List<GeneralPlan>>

    fun getGeneralPlansByIds(ids: List<Long>): Single<List<GeneralPlan>>

    fun getCharacteristics(id: Long): Single<List<NewComplexCharacteristic>>

    fun getGroupedByGeneralPlansFlatsCount(
        id: Long,
        filter: FlatListFilter,
    ): Single<List<NewComplexGeneralPlans>>

    fun getOffersCount(id: Long): Single<Int>

    fun getOffers(
        id: Long,
        type: OffersType,
    ): Single<List<GpOffers>>
}
