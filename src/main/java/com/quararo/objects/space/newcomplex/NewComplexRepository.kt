/*
 * Describes the data source that both interactors forward to for housing complexes, their general
 * plans and offers, and related counts. Every call answers with an RxJava Single.
 * NewComplexRepositoryImpl provides it by inheriting all behaviour from a base class, which also
 * receives the two object boxes.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.models.data.newcomplex.offers.GpOffers
import com.veltario.models.mnemonic.newcomplex.OffersType

import io.reactivex.Single

interface NewComplexRepository {
    fun count(objectsFilter: TicketObjectsFilter): Single<Count>

    fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>>

    /**
     * Pagination may be null (coordinates asks for one unpaged request), and so may orders.
     */
    fun get(
        objectsFilter: TicketObjectsFilter,
        paginationParams: PaginationParams?,
        orders: List<Order>?,
    ): Single<List<NewComplex>>

    fun getById(id: Long): Single<NewComplex>

    /**
     * NewComplexInteractorImpl always passes null pagination here.
     */
    fun getByIdFromNetwork(
        filter: TicketObjectsFilter,
        paginationParams: PaginationParams?,
    ): Single<NewComplex>

    /**
     * Takes the builder id first and the city id second. NewComplexInBuilderInteractorImpl
     * forwards its parameters in that order and does not cache the result.
     */
    fun getDeveloperHousingComplexes(id: Long, cityId: Long): Single<List<NewComplexesInBuilder>>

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

    /**
     * Both general-plan methods return GeneralPlan lists. This one takes pagination, and it is the
     * source that project declarations are built from.
     */
    fun getGeneralPlans(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams?,
    ): Single<List<GeneralPlan>>

    fun getGeneralPlansByIds(ids: List<Long>): Single<List<GeneralPlan>>
}
