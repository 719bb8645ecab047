/*
 * Wraps the backend calls that read, count and change ticket objects, and keeps fetched objects in
 * a local ObjectBox store. Each remote call posts a SpaceRequest envelope through an Http client
 * and repeats the operation id as the "method" query, then maps the response to domain types.
 * Calls that build TicketObject or FullObject values zip the response with the currency list, so a
 * failure of either source fails the whole Single. The list, single-object and card loads write
 * their results to objectsBox, which getByIdFromCache later reads; coordinates, statuses, counts
 * and comparisons are not cached.
 */
package com.quararo.objects.`object`

import com.core.models.data.common.SpaceHttp
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.data.ticket.ries.ObjectNotFoundException
import com.core.models.di.ObjectEntityBox
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.common.order.toObjectRequest
import com.core.models.space.data.objects.ObjectEntity
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.data.objects.TicketObjectResponse
import com.core.models.space.data.objects.`object`.FullObject
import com.core.models.space.data.objects.`object`.FullObjectResponse
import com.core.models.space.data.objects.`object`.GetObjectCardRequest
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.estate.ObjectCoordinatesResponse
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.veltario.models.data.filter.TicketObjectsRequest
import com.veltario.models.data.`object`.createobjecttask.CreateObjectTaskRequest
import com.veltario.models.data.`object`.details.ObjectStatus
import com.veltario.models.data.`object`.details.ObjectStatusResponse
import com.veltario.models.data.ticket.TicketByIdRequest
import com.veltario.models.data.ticket.TicketByIdsRequest
import com.veltario.models.mnemonic.objects.ActionWithObjectAfterCheck
import com.quararo.objects.estate.EstateUrl
import com.quararo.objects.estate.EstateUrlRequest
import com.quararo.objects.estate.EstateUrlResponse
import com.quararo.objects.estate.toDomain
import com.quararo.parsecatalogs.currency.CurrenciesInteractor
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.jsonBody
import timber.log.Timber

/**
 * http carries every service-envelope call, while developersHttp is used only by getEstateByUrl
 * with a relative path. objectsBox holds the entities written by the private put overloads.
 */
class ObjectsRepositoryImpl @Inject constructor(
    @param:SpaceHttp
    private val http: Http,
    private val developersHttp: Http,
    @param:ObjectEntityBox
    private val objectsBox: Box<ObjectEntity>,
    private val mobileSpaceService: SpaceService.MobileService,
    private val currenciesInteractor: CurrenciesInteractor
) : ObjectsRepository {

    override fun coordinates(filter: TicketObjectsFilter): Single<List<ObjectCoordinates>> {
        return http.post<Single<List<ObjectCoordinatesResponse>>> {
            queries { to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getObjectsCoords.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.getObjectsCoords,
                    body = TicketObjectsFilterRequest.create(filter)
                )
            )
        }.map { it.map(ObjectCoordinatesResponse::toDomain) }
    }

    /**
     * Passes the ticket id as params rather than as body, unlike the filter-based calls.
     */
    override fun getAvailableStatuses(ticketId: Long): Single<List<ObjectStatus>> {
        return http.post<Single<List<ObjectStatusResponse>>> {
            queries { to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getAvailableStatuses.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.getAvailableStatuses,
                    params = TicketByIdRequest(ticketId)
                )
            )
        }.map { it.map(ObjectStatusResponse::toDomain) }
    }

    override fun getByIdFromCache(id: Long): Single<TicketObject> {
        return Single.fromCallable { objectsBox.get(id) }
            .zipWith(currenciesInteractor.getCurrencies()) { response, currencies ->
                response.toDomain(currencies)
            }
    }

    /**
     * Fetches one page, with limit and offset passed unchanged from paginationParams. The
     * converted list is written to objectsBox in doOnSuccess before subscribers receive it,
     * through the List overload of put.
     */
    override fun get(
        objectsFilter: TicketObjectsFilter,
        paginationParams: PaginationParams,
        orders: List<Order>
    ): Single<List<TicketObject>> {
        return http.post<Single<List<TicketObjectResponse>>> {
            queries { to("method", mobileSpaceService.objectsMethod.ticketObjects.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = mobileSpaceService,
                    method = mobileSpaceService.objectsMethod.ticketObjects,
                    body = TicketObjectsRequest(
                        filter = TicketObjectsFilterRequest.create(objectsFilter),
                        limit = paginationParams.limit,
                        offset = paginationParams.offset,
                        orders = orders.toObjectRequest()
                    )
                )
            )
        }.zipWith(currenciesInteractor.getCurrencies()) { response, currencies ->
            response.map { it.toDomain(currencies) }
        }.doOnSuccess(::put)
    }

    /**
     * Returns the count exactly as the server sends it, with no caching or currency lookup.
     */
    override fun count(objectsFilter: TicketObjectsFilter): Single<Int> {
        return http.post<Single<Int>> {
            queries { to("method", mobileSpaceService.objectsMethod.getObjectsCount.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = mobileSpaceService,
                    method = mobileSpaceService.objectsMethod.getObjectsCount,
                    body = TicketObjectsFilterRequest.create(objectsFilter)
                )
            )
        }
    }

    /**
     * Loads the object card and reduces it to a TicketObject, which is stored in objectsBox before
     * it is emitted. Errors are logged with Timber and still passed on to the subscriber.
     */
    override fun getById(id: Long): Single<TicketObject> {
        return http.post<Single<FullObjectResponse>> {
            queries { to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getObjectCard.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.getObjectCard,
                    params = GetObjectCardRequest(id)
                )
            )
        }.zipWith(currenciesInteractor.getCurrencies()) { response, currencies ->
            response.toTicketObject(currencies)
        }.doOnSuccess { ticketObject -> put(ticketObject) }
            .doOnError { Timber.e(it) }
    }

    /**
     * Uses the same card request as getById, but emits the fuller FullObject form.
     */
    override fun getFullObjectById(id: Long): Single<FullObject> {
        return http.post<Single<FullObjectResponse>> {
            queries { to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getObjectCard.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.getObjectCard,
                    params = GetObjectCardRequest(id)
                )
            )
        }.zipWith(currenciesInteractor.getCurrencies()) { response, currencies ->
            put(response.toTicketObject(currencies))
            // put runs inside the zip combiner, so the TicketObject form is cached as a side
            // effect and a failing write fails this Single; the FullObject built on this line is
            // what subscribers receive.
            response.toDomain(currencies)
        }.doOnError { Timber.e(it) }
    }

    /**
     * Sends all ticket ids in one request and returns one FullObject per response item; nothing is
     * written to objectsBox.
     */
    override fun getComparingObjects(ticketIds: List<Long>): Single<List<FullObject>> {
        return http.post<Single<List<FullObjectResponse>>> {
            queries { to("method", SpaceService.MobileInternalBusiness.ticketsMethod.getComparingObjects.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = SpaceService.MobileInternalBusiness.ticketsMethod.getComparingObjects,
                    params = TicketByIdsRequest(ticketIds)
                )
            )
        }.zipWith(currenciesInteractor.getCurrencies()) { responses, currencies ->
            responses.map { it.toDomain(currencies) }
        }
    }

    /**
     * Resolves a link through developersHttp, then loads the object it points to so that it ends
     * up in objectsBox, but emits the EstateUrl rather than the object.
     */
    override fun getEstateByUrl(url: String): Single<EstateUrl> {
        return developersHttp.post<Single<EstateUrlResponse>>("v1/veltario/handle-link") {
            jsonBody(EstateUrlRequest(url = url))
        }.map(EstateUrlResponse::toDomain)
            .flatMap { response ->
                // Only ecosystem estates with a known id can be opened
                if (response.estateId.isNullOrZero() || response.isEcosystem == false) {
                    // Thrown inside flatMap, this becomes the error of the returned Single. Only
                    // an explicit false isEcosystem is rejected here, so a null flag passes the
                    // check.
                    throw ObjectNotFoundException
                }
                // estateId is non-null at this point because of the check above. map drops
                // getById's result, so the call only confirms that the object loads and caches it;
                // if it fails, the whole call fails.
                getById(response.estateId!!)
                    .map { response }
            }
    }

    override fun createObjectTask(
        type: ActionWithObjectAfterCheck,
        objectId: Long,
        ticketId: Long,
        reason: String
    ): Completable {
        // Only YES_FULL_DOUBLE_CHANGE_TYPE selects the type-change task. Every other
        // ActionWithObjectAfterCheck value creates a responsible-change task, so a newly added
        // enum value also lands in that branch.
        val method = when (type) {
            ActionWithObjectAfterCheck.YES_FULL_DOUBLE_CHANGE_TYPE -> {
                SpaceService.MobileInternalBusiness.maintaskMethod.createChangingObjectTypeTask
            }
            else -> SpaceService.MobileInternalBusiness.maintaskMethod.createChangingResponsibleTask
        }
        // The chosen method supplies both the query operation id and the envelope method, which
        // keeps the two in step.
        return http.post<Completable> {
            queries { to("method", method.operationId) }
            jsonBody(
                SpaceRequest.create(
                    service = SpaceService.MobileInternalBusiness,
                    method = method,
                    body = CreateObjectTaskRequest(
                        objectId = objectId,
                        ticketId = ticketId,
                        reason = reason
                    )
                )
            )
        }
    }

    /**
     * Converts the object to its database entity and returns the id that ObjectBox assigned or
     * kept for it.
     */
    private fun put(ticketObject: TicketObject): Long {
        return objectsBox.put(ticketObject.toDb())
    }

    /**
     * Writes the objects one at a time, each through its own put call.
     */
    private fun put(ticketObjects: List<TicketObject>) {
        ticketObjects.forEach { put(it) }
    }

}
