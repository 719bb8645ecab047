/*
 * Fetches housing-complex data from the Space HTTP backend and keeps parts of it in ObjectBox.
 * Every network method posts to PATH and names its backend operation in two places: the "method"
 * query parameter and the operation inside SpaceRequest.create. Responses are mapped to domain
 * models, and complex lists are converted using the currency catalog read from cache. getById
 * tries newComplexBox first and falls back to getByIdFromNetwork, which saves what it fetches
 * through put. General plans fetched by getGeneralPlans are written to generalPlanBox, which is
 * the only source getGeneralPlansByIds reads.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.Count
import com.core.models.data.common.SpaceHttp
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.feedbackspecialist.search.OrdersItem
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.data.newcomplex.NewComplexNotFound
import com.core.models.di.HousingComplexesBox
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.core.models.space.data.common.order.toNewComplexRequest
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.models.space.data.newcomplex.HousingComplexesEntity
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.newcomplex.characteristics.NewComplexCharacteristic
import com.core.models.space.data.newcomplex.toObjectCoordinates
import com.core.stuffs.numbers.isNotNullOrEmpty
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.veltario.models.data.newcomplex.HousingComplexesRequest
import com.veltario.models.data.newcomplex.HousingComplexesResponse
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlan
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlanEntity
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlansRequest
import com.veltario.models.data.newcomplex.actionsdiscount.GeneralPlansResponse
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilderResponse
import com.veltario.models.data.newcomplex.characteristics.CharacteristicsResponse
import com.veltario.models.data.newcomplex.filter.CountResponse
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlans
import com.veltario.models.data.newcomplex.generalplans.NewComplexGeneralPlansResponse
import com.veltario.models.data.newcomplex.offers.GpOfferResponse
import com.veltario.models.data.newcomplex.offers.GpOffers
import com.veltario.models.data.newcomplex.offers.OffersCountResponse
import com.veltario.models.data.newcomplex.offers.OffersRequest
import com.veltario.models.di.GeneralPlanBox
import com.veltario.models.mnemonic.newcomplex.OffersType
import com.quararo.catalogs.space.builder.NewComplexIdRequest
import com.quararo.objects.space.flat.NewHouseFlatRequest
import com.quararo.objects.space.newcomplex.builder.BuilderHousingComplexesRequest
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

open class BaseNewComplexRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http,
    @HousingComplexesBox private val newComplexBox: Box<HousingComplexesEntity>,
    @GeneralPlanBox private val generalPlanBox: Box<GeneralPlanEntity>,
    private val currenciesCatalogRepository: ParseCurrenciesCatalogRepository
) : NewComplexRepository {
    /**
     * Sends the ticket filter, converted by TicketObjectsFilterRequest, to getFlatsCount and maps
     * the CountResponse to the domain Count.
     */
    override fun count(objectsFilter: TicketObjectsFilter): Single<Count> {
        return spaceHttp.post<Single<CountResponse>>(PATH) {
            // In every method of this class, the query parameter and the SpaceRequest operation
            // name the same operation, so change them together.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getFlatsCount.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getFlatsCount,
                    TicketObjectsFilterRequest.create(objectsFilter)
                )
            )
        }.map { it.toDomain() }
    }

    /**
     * A null paginationParams sends null limit and offset, and null orders becomes an empty list
     * before conversion.
     */
    override fun get(
        objectsFilter: TicketObjectsFilter,
        paginationParams: PaginationParams?,
        orders: List<Order>?
    ): Single<List<NewComplex>> {
        return spaceHttp.post<Single<List<HousingComplexesResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesList.operationId
            }
            val request = HousingComplexesListRequest(
                TicketObjectsFilterRequest.create(objectsFilter),
                limit = paginationParams?.limit,
                offset = paginationParams?.offset,
                orders = orders.orEmpty().toNewComplexRequest()
            )
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesList,
                    request
                )
            )
        }.flatMap { complexes ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                complexes.map { it.toDomain(currencies) }
            }
        }
    }

    /**
     * Uses HousingComplexesRequest with a fixed single ordering on flatsCount instead of the
     * caller's orders.
     */
    override fun getByIdFromNetwork(
        filter: TicketObjectsFilter,
        paginationParams: PaginationParams?
    ): Single<NewComplex> {
        // Every returned complex is saved through put before the first one is taken. An empty list
        // saves nothing and fails with NewComplexNotFound.
        return spaceHttp.post<Single<List<HousingComplexesResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesList.operationId
            }
            val request = HousingComplexesRequest(
                filter = TicketObjectsFilterRequest.create(filter),
                limit = paginationParams?.limit,
                offset = paginationParams?.offset,
                orders = listOf(OrdersItem(2, "flatsCount"))
            )
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesList,
                    request
                )
            )
        }
            .flatMap { complexes ->
                currenciesCatalogRepository.getFromCache().map { currencies ->
                    complexes.map { it.toDomain(currencies) }
                }
            }
            .doOnSuccess(::put)

            .map { flats ->
                flats.firstOrNull() ?: throw NewComplexNotFound()
            }
    }

    /**
     * ObjectBox Box.get returns null for a missing id, and RxJava's fromCallable turns a null
     * result into an error, so a cache miss reaches onErrorResumeNext.
     */
    override fun getById(id: Long): Single<NewComplex> {
        return Single.fromCallable { newComplexBox.get(id) }
            .flatMap {
                // The fallback below sits after this step, so a failed currency lookup also sends
                // the call to the network.
                currenciesCatalogRepository.getFromCache().map { currencies ->
                    it.toDomain(currencies)
                }
            }
            .onErrorResumeNext {
                // Asks the network for a one-element id list with no pagination. Because
                // getByIdFromNetwork stores its results, a later getById for the same id can be
                // served from the box.
                getByIdFromNetwork(TicketObjectsFilter.NewHouses(listOf(id)), paginationParams = null)
            }
    }

    /**
     * Writes each complex separately after toDb. It is protected and open, so a subclass can
     * change how getByIdFromNetwork caches results.
     */
    protected open fun put(newComplexes: List<NewComplex>) {
        newComplexes.forEach { newComplexBox.put(it.toDb()) }
    }

    /**
     * Calls get with no pagination and no ordering, so it takes the whole list the backend returns
     * for the filter and reduces each complex to coordinates.
     */
    override fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>> {
        return get(filter, null, emptyList())
            .map { it.map(NewComplex::toObjectCoordinates) }
    }

    /**
     * Keeps a characteristic only if it has a non-empty description or a non-null, non-empty
     * imageUrl. For example, a null description with an empty imageUrl is dropped before the
     * domain mapping.
     */
    override fun getCharacteristics(id: Long): Single<List<NewComplexCharacteristic>> {
        return spaceHttp.post<Single<List<CharacteristicsResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getCharacteristics.operationId
            }
            // The complex id goes in the request body here, using the NewComplexIdRequest imported
            // from the builder catalogs package.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getCharacteristics,
                    body = NewComplexIdRequest(id)
                )
            )
        }
            .map { characteristics ->
                characteristics.filter { item -> item.description.isNotNullOrEmpty() || item.imageUrl?.isNotEmpty() == true }
            }
            .map { it.map { item -> item.toDomain() } }
    }

    /**
     * An empty id list is sent as null and a blank or absent query as null, so neither filter is
     * applied then. Results are ordered by createdAt ascending.
     */
    override fun getGeneralPlans(
        housingComplexIds: List<Long>,
        paginationParams: PaginationParams?
    ): Single<List<GeneralPlan>> {
        return spaceHttp.post<Single<List<GeneralPlansResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getGeneralPlans.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getGeneralPlans,
                    GeneralPlansRequest(
                        housingComplexIds = if (housingComplexIds.isNotEmpty()) housingComplexIds else null,
                        search = paginationParams?.query?.takeIf(String::isNotBlank),
                        limit = paginationParams?.limit,
                        offset = paginationParams?.offset,
                        orders = listOf(Order("createdAt", OrderType.ASC).toObjectRequest())
                    )
                )
            )
        }.map { items -> items.mapNotNull { item -> item.toDomain() } }
            .doOnSuccess { items -> generalPlanBox.put(items.map(GeneralPlan::toDb)) }
    }

    /**
     * Reads only the local box; in this class, only getGeneralPlans writes the plans it can
     * return.
     */
    override fun getGeneralPlansByIds(ids: List<Long>): Single<List<GeneralPlan>> {
        return Single.fromCallable { generalPlanBox.get(ids) }
            .map { generalPlansEntity -> generalPlansEntity.map(GeneralPlanEntity::toDomain) }
    }

    /**
     * Returns the complex's general plans together with their flat counts for the given flat
     * filter.
     */
    override fun getGroupedByGeneralPlansFlatsCount(
        id: Long,
        filter: FlatListFilter
    ): Single<List<NewComplexGeneralPlans>> {
        return spaceHttp.post<Single<List<NewComplexGeneralPlansResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getGeneralPlansFlatsCount.operationId
            }
            // Sends the flat filter as the body and the complex id as params, using this package's
            // NewComplexIdRequest (written out fully) rather than the imported one.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getGeneralPlansFlatsCount,
                    body = NewHouseFlatRequest.create(filter),
                    params = com.quararo.objects.space.newcomplex.NewComplexIdRequest(id)
                )
            )
        }.map { it.map { item -> item.toDomain() } }
    }

    /**
     * Sends the complex id and a one-element list holding type.id as params, with no body.
     */
    override fun getOffers(id: Long, type: OffersType): Single<List<GpOffers>> {
        return spaceHttp.post<Single<List<GpOfferResponse>>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getOffers.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getOffers,
                    params = OffersRequest(id, listOf(type.id))
                )
            )
        }.map { it.map { item -> item.toDomain() } }
    }

    override fun getDeveloperHousingComplexes(
        id: Long,
        cityId: Long
    ): Single<List<NewComplexesInBuilder>> {
        return spaceHttp.post<Single<NewComplexesInBuilderResponse>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getDeveloperHousingComplexes.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getDeveloperHousingComplexes,
                    BuilderHousingComplexesRequest(
                        developerId = id,
                        cityId = cityId
                    )
                )
            )
        }.map { newComplex ->
            arrayListOf<NewComplexesInBuilder>().apply { addAll(newComplex.toDomain()) }
        }
    }

    /**
     * Sends the complex id as the body and returns only the count field of the response.
     */
    override fun getOffersCount(id: Long): Single<Int> {
        return spaceHttp.post<Single<OffersCountResponse>>(PATH) {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getOffersCount.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getOffersCount,
                    body = NewComplexIdRequest(id)
                )
            )
        }.map(OffersCountResponse::count)
    }

    private companion object {
        /**
         * Shared by every post in this class. The backend operation is chosen by the query
         * parameter and SpaceRequest, not by this path.
         */
        private const val PATH = ""
    }
}
