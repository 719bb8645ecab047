/*
 * Fetches cottage-settlement data from the space backend through the injected HTTP client and maps
 * the decoded responses into domain models. Every method follows the same path. It posts to the
 * client's root path and names the backend operation under the "method" key. It then wraps its
 * parameters in a SpaceRequest envelope for MobileInternalBusiness and maps the result. The
 * listing, card, queue and queue-object calls then read the cached currencies catalog, because
 * their domain conversion takes it as an argument. The coordinate, offer and count calls convert
 * without it. The class holds only its two injected dependencies, so calls do not depend on each
 * other or on call order.
 */
package com.quararo.objects.space.cottagevillage

import com.core.models.data.common.SpaceHttp
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.toCottageVillageRequest
import com.core.models.space.data.common.order.toObjectRequest
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.cottagevillage.card.CottageVillageCard
import com.core.models.space.data.cottagevillage.offers.CottageVillageOffers
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItem
import com.core.models.space.data.cottagevillage.queue.queueobject.CottageVillageQueueObject
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.cottagevillage.CottageVillageRequest
import com.veltario.models.data.cottagevillage.CottageVillageResponse
import com.veltario.models.data.cottagevillage.CountResponse
import com.veltario.models.data.cottagevillage.ObjectCoordinatesResponse
import com.veltario.models.data.cottagevillage.card.CottageVillageCardRequest
import com.veltario.models.data.cottagevillage.card.CottageVillageCardResponse
import com.veltario.models.data.cottagevillage.offers.CottageVillageOffersRequest
import com.veltario.models.data.cottagevillage.offers.CottageVillageOffersResponse
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueRequest
import com.veltario.models.data.cottagevillage.queue.CottageVillageQueueResponse
import com.veltario.models.data.cottagevillage.queue.objectqueue.CottageVillageQueueObjectRequest
import com.veltario.models.data.cottagevillage.queue.objectqueue.CottageVillageQueueObjectResponse
import com.veltario.models.data.cottagevillage.queue.objectscount.CottagesCountRequest
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.quararo.parsecatalogs.catalogs.ParseCurrenciesCatalogRepository
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

/**
 * The Http instance is the one qualified with SpaceHttp. The currencies repository is used only
 * through getFromCache, and only after a backend response has arrived.
 */
class CottageVillageRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http,
    private val currenciesCatalogRepository: ParseCurrenciesCatalogRepository,
) : CottageVillageRepository {

    /**
     * Sends the filter wrapped in a coordinates request object and converts each
     * ObjectCoordinatesResponse on its own, so an empty response gives an empty list.
     */
    override fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>> {
        return spaceHttp.post<Single<List<ObjectCoordinatesResponse>>>("") {
            val business = SpaceService.MobileInternalBusiness
            // Every method repeats this pairing: the operationId set here and the method object
            // passed to SpaceRequest.create below name the same backend operation. When adding or
            // changing a call, both must be edited together.
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlementCoordinates.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlementCoordinates,
                    CottageVillageCoordinatesRequest(
                        filter = TicketObjectsFilterRequest.create(filter)
                    ),
                )
            )
        }.map { it.map(ObjectCoordinatesResponse::toDomain) }
    }

    /**
     * Requests the offers of one settlement by its id. No currency data is needed, so the response
     * list is mapped straight to domain offers.
     */
    override fun getOffers(id: Long): Single<List<CottageVillageOffers>> {
        return spaceHttp.post<Single<List<CottageVillageOffersResponse>>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlementOffers.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlementOffers,
                    params = CottageVillageOffersRequest(id),
                )
            )
        }.map { it.map(CottageVillageOffersResponse::toDomain) }
    }

    /**
     * Counts the settlements matching the filter with the same filter conversion that get uses, so
     * a count and a listing built from one filter describe the same set.
     */
    override fun count(
        objectsFilter: TicketObjectsFilter,
    ): Single<Int> {
        return spaceHttp.post<Single<CountResponse>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlementsCount.operationId
            }
            // Unlike coordinates, the filter request here is passed directly as the params, not
            // nested in a wrapper object.
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlementsCount,
                    TicketObjectsFilterRequest.create(
                        objectsFilter
                    ),
                )
            )
        }.map { it.count }
    }

    /**
     * Returns one page of settlements. Limit and offset come straight from paginationParams, e.g.
     * limit 20 and offset 40 ask for up to 20 items after the first 40. Orders go through
     * toCottageVillageRequest, the settlement-specific conversion.
     */
    override fun get(
        orders: List<Order>,
        paginationParams: PaginationParams,
        objectsFilter: TicketObjectsFilter,
    ): Single<List<CottageVillage>> {
        // The currencies cache is read only after the settlements arrive, inside flatMap. If
        // either the request or the cache read fails, the returned Single fails. An empty result
        // still waits for the cache read before emitting.
        return spaceHttp.post<Single<List<CottageVillageResponse>>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlements.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlements,
                    CottageVillageRequest(
                        filter = TicketObjectsFilterRequest.create(objectsFilter),
                        limit = paginationParams.limit,
                        offset = paginationParams.offset,
                        orders = orders.toCottageVillageRequest(),
                    ),
                )
            )
        }.flatMap { objects ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                objects.map { it.toDomain(currencies) }
            }
        }
    }

    /**
     * Loads the full card of one settlement, sent as cottageSettlementId. It then converts the
     * card with the cached currencies, the same chain get uses.
     */
    override fun getById(id: Long): Single<CottageVillageCard> {
        return spaceHttp.post<Single<CottageVillageCardResponse>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlementCard.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlementCard,
                    params = CottageVillageCardRequest(
                        cottageSettlementId = id
                    ),
                )
            )
        }.flatMap { card ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                card.toDomain(currencies)
            }
        }
    }

    /**
     * Returns one page of objects in a settlement queue. Object types are reduced to their ids, so
     * an empty list sends an empty id list. Orders go through toObjectRequest rather than the
     * settlement conversion get uses.
     */
    override fun getQueue(
        cottageQueueId: Long,
        objectTypes: List<ObjectType>,
        orders: List<Order>,
        paginationParams: PaginationParams,
    ): Single<List<CottageVillageQueueItem>> {
        return spaceHttp.post<Single<List<CottageVillageQueueResponse>>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getCottageSettlementQueue.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getCottageSettlementQueue,
                    CottageVillageQueueRequest(
                        cottageQueueId = cottageQueueId,
                        objectTypeIds = objectTypes.map { objectType -> objectType.id },
                        limit = paginationParams.limit,
                        offset = paginationParams.offset,
                        orders = orders.toObjectRequest(),
                    ),
                )
            )
        }.flatMap { queue ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                queue.map { it.toDomain(currencies) }
            }
        }
    }

    /**
     * Loads a single queue object through the getNewCottage operation, sending itemId as objectId.
     * It converts the object with the cached currencies after the response arrives.
     */
    override fun getQueueObject(itemId: Long): Single<CottageVillageQueueObject> {
        return spaceHttp.post<Single<CottageVillageQueueObjectResponse>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getNewCottage.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getNewCottage,
                    params = CottageVillageQueueObjectRequest(
                        objectId = itemId
                    ),
                )
            )
        }.flatMap { queueObject ->
            currenciesCatalogRepository.getFromCache().map { currencies ->
                queueObject.toDomain(currencies)
            }
        }
    }

    /**
     * Counts new cottages using the same queue id and type-id filter as getQueue, without orders
     * or pagination. Only the count field of the response is returned.
     */
    override fun getNewCottagesCount(
        cottageQueueId: Long,
        objectTypes: List<ObjectType>,
    ): Single<Int> {
        return spaceHttp.post<Single<CountResponse>>("") {
            val business = SpaceService.MobileInternalBusiness
            with(QueriesBuilders(this)) {
                "method" to business.cottageSettlementsMethod.getNewCottagesCount.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.cottageSettlementsMethod.getNewCottagesCount,
                    CottagesCountRequest(
                        cottageQueueId = cottageQueueId,
                        objectTypeIds = objectTypes.map { objectType -> objectType.id },
                    ),
                )
            )
        }.map { it.count }
    }
}
