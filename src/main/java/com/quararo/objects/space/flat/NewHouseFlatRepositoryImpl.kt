/*
 * Fetches new-building flats from the space HTTP API, as a page of list results, a single flat by
 * id or a count, and stores every listed flat in a local ObjectBox box. List results are converted
 * with the cached currency catalog and written through put, which is what lets getByIdFromCache
 * read them back later. Single-flat lookups, including the cache fallback, reuse the list request
 * with a one-id filter.
 */
package com.quararo.objects.space.flat

import com.core.models.data.common.Count
import com.core.models.data.common.SpaceHttp
import com.core.models.objectbox.RxQuery
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.OrderType
import com.core.models.space.data.newcomplex.FlatListFilter
import com.core.stuffs.numbers.orZero
import com.core.stuffs.pagination.PaginationParams
import com.core.models.data.network.space.SpaceService
import com.veltario.models.data.newcomplex.filter.CountResponse
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.newcomplex.flat.NewHouseFlatResponse
import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity
import com.veltario.models.data.newcomplex.flat.NewHouseFlatsEntity_
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import com.veltario.models.data.newcomplex.flat.toDomain
import com.veltario.models.di.FlatsListBox
import com.quararo.objects.flat.FlatNotFoundException
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import com.core.models.data.network.space.SpaceRequest
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

class NewHouseFlatRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http,
    @FlatsListBox private val newHouseFlatBox: Box<NewHouseFlatsEntity>,
    private val currenciesCatalogRepository: ParseCurrenciesCatalogRepository,
) : NewHouseFlatRepository {

    /**
     * Waits for the page, then for the cached currency catalog; converting and storing run inside
     * map as part of the returned Single.
     */
    override fun getFlatsNewComplex(
        filter: FlatListFilter,
        order: NewHouseSortingOptions,
        paginationParams: PaginationParams,
    ): Single<List<NewHouseFlat>> {
        val internalMethod = SpaceService.MobileInternalBusiness.housingComplexesMethod.getFlatsList
        return spaceHttp.post<Single<List<NewHouseFlatResponse>>> {
            // The operation id goes both into the method query parameter and into the body built
            // by SpaceRequest.create.
            queries { "method" to internalMethod.operationId }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    internalMethod,
                    NewHouseFlatRequest.create(filter).let {
                        // create yields only the filter object, which is wrapped here with limit,
                        // offset and a price ordering.
                        NewHouseFlatRequest(
                            filter = it,
                            limit = paginationParams.limit,
                            offset = paginationParams.offset,
                            orders = when (order) {
                                // Only PRICE_MIN_NEWHOUSE_DESC sorts by price descending; every
                                // other option sorts by price ascending.
                                NewHouseSortingOptions.PRICE_MIN_NEWHOUSE_DESC ->
                                    listOf(Order("price", OrderType.DESC).toObjectRequest())
                                else -> listOf(Order("price", OrderType.ASC).toObjectRequest())
                            }
                        )
                    }
                )
            )
        }.flatMap { result ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                result
                    .map {
                        val flat = it.toDomain(currencies)
                        // Storing each flat as it is mapped makes any listed flat readable through
                        // getByIdFromCache.
                        put(flat)
                        flat
                    }
            }
        }
    }

    override fun getFlatsNewComplexById(flatId: Long, isAllFlats: Boolean): Single<NewHouseFlat> {
        return getFlatsNewComplex(
            filter = FlatListFilter(flatIds = listOf(flatId), isAllFlats = isAllFlats),
            order = NewHouseSortingOptions.PRICE_MIN_NEWHOUSE_DESC,
            paginationParams = PaginationParams(1, 0),
        ).flatMap {
            // An empty page is reported as FlatNotFoundException; otherwise the first entry is the
            // result.
            if (it.isEmpty()) Single.error(FlatNotFoundException())
            else Single.just(it.first())
        }
    }

    /**
     * The count request sends only the converted filter, without pagination or ordering.
     */
    override fun getFlatsNewComplexCount(filter: FlatListFilter): Single<Count> =
        spaceHttp.post<Single<CountResponse>> {
            queries { "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getFlatsCount.operationId }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getFlatsCount,
                    NewHouseFlatRequest.create(filter)
                )
            )
        }.map { it.toDomain() }

    // Loads the flat from the network when it is not in the local box.
    override fun getByIdFromCache(flatId: Long): Single<NewHouseFlat> =
        RxQuery.single(
            newHouseFlatBox.query()
                .equal(NewHouseFlatsEntity_.id, flatId)
        )
            .map { flats ->
                val newHouse = flats.first()
                // Only the stored flat's own currency is looked up: a null currency id becomes
                // zero and an unknown one gives an empty list. first() throws on an empty query
                // result, and that error, like any other in this chain, switches to the network
                // lookup with isAllFlats set.
                newHouse.toDomain(
                    listOfNotNull(
                        currenciesCatalogRepository.getById(newHouse.currencyId.orZero())
                    )
                )
            }
            .onErrorResumeNext(getFlatsNewComplexById(flatId, isAllFlats = true))


    private fun put(flat: NewHouseFlat) {
        // ObjectBox treats id 0 as a new object, so putting it would insert a copy under a fresh
        // id instead of replacing a stored flat.
        if (flat.id != 0L) {
            newHouseFlatBox.put(flat.toDb())
        }
    }
}
