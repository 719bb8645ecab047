/*
 * Wraps search-history, demand and subscription calls to one remote service behind
 * SearchHistoryRepository, returning RxJava Single or Completable results. Every network method
 * takes the same path: it posts through spaceHttp with a "method" query set to the operation id
 * and sends a SpaceRequest JSON body for that operation. It then maps the response models to
 * domain objects, converting filters with the office, street and profile collaborators. Two
 * in-memory lists are shared state: getDemands and getMySearchHistory refresh them on success, and
 * the cache getter and clear methods read or empty them. As a result, getByIdDemandFromCache only
 * finds demands after getDemands has succeeded.
 */
package com.mirarel.dataspace.searchhistory

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.empty.EmptyRequestBody
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.numbers.orZero
import com.veltario.filter.space.demands.Demand
import com.veltario.filter.space.subscribe.Subscribe
import com.veltario.filter.space.subscribe.SubscribeNotifications
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.filter.TicketObjectsFilterRequest
import com.veltario.models.data.subscribes.SubscribeNotificationsRequest
import com.veltario.models.data.subscribes.SubscribeNotificationsResponse
import com.veltario.models.data.subscribes.UnsubscribeNotificationsRequest
import com.veltario.models.data.ticket.demands.TicketDemandDeleteRequest
import com.veltario.models.data.ticket.demands.TicketDemandFieldsParams
import com.veltario.models.data.ticket.demands.TicketDemandFieldsRequest
import com.veltario.models.data.ticket.demands.TicketDemandParams
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFields
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFieldsResponse
import com.veltario.searchhistory.space.SearchHistoryRepository
import com.veltario.searchhistory.space.data.SearchHistory
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.SearchHistoryRequestBody
import com.veltario.searchhistory.space.data.SearchHistoryResponseParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import com.quararo.catalogs.space.street.StreetInteractor
import com.quararo.parsecatalogs.offices.OfficeSpaceInteractor
import com.quararo.profile.ries.space.ProfileRepositoryImpl
import com.mirarel.dataspace.demands.TicketDemandResponse
import com.mirarel.dataspace.subscribe.SubscribeResponse
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import java.util.Date
import java.util.TimeZone

class SearchHistoryRepositoryImpl(
    @SpaceHttp
    private val spaceHttp: Http,
    private val officeSpaceInteractor: OfficeSpaceInteractor,
    private val streetInteractor: StreetInteractor,
    private val profileRepository: ProfileRepositoryImpl
) : SearchHistoryRepository{

    /**
     * Filled by getMySearchHistory on success and emptied by clearCache.
     */
    private val historiesMemory = mutableListOf<SearchHistory>()
    /**
     * Filled by getDemands on success, read by getByIdDemandFromCache and emptied by
     * clearDemandCache; clearCache leaves it untouched.
     */
    private val demandsMemory = mutableListOf<Demand>()

    /**
     * Posts params converted by toRequest, with TicketDemandFieldsRequest(100L) as the extra
     * payload, then converts each CreateDemandFieldsResponse to its domain form, keeping list
     * order.
     */
    override fun getDemandFields(params: TicketDemandFieldsParams): Single<List<CreateDemandFields>> {
        return spaceHttp.post<Single<List<CreateDemandFieldsResponse>>> {
            // The query value and the SpaceRequest body both come from the same
            // searchHistoryMethod entry, here and in every method below, so the two always name
            // the same operation.
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.getDemandFields.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.getDemandFields,
                    params.toRequest(),
                    TicketDemandFieldsRequest(100L)
                )
            )
        }.map { list ->
            list.map { item ->
                item.toDomain()
            }
        }
    }

    override fun getDemands(params: TicketDemandParams): Single<List<Demand>> {
        return spaceHttp.post<Single<List<TicketDemandResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.getDemands.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.getDemands,
                    params.toRequest()
                )
            )
        }.map { list ->
            list.map { data ->
                data.toDomain(
                    data.filter.toDomain(
                        officeSpaceInteractor,
                        profileRepository,
                        streetInteractor
                    )
                )
            }
        }.doOnSuccess { list ->
            demandsMemory.removeAll(list)
            // Removing the fetched items before adding them back means a re-fetch replaces equal
            // entries instead of piling up duplicates, and moves them to the end of the cache.
            // Items from earlier fetches that equal none of the fetched ones stay where they are.
            // Equality here is whatever Demand defines.
            demandsMemory.addAll(list)
        }
    }

    /**
     * The server returns groups, each with a createdAt and a params list, and these are flattened
     * so every record inherits its group's createdAt. For example, two groups holding 2 and 3
     * records give five SearchHistory items. A record with null searchParams gets a default
     * SearchHistoryFilterResponse before conversion. The query params ride in the second payload
     * slot, after EmptyRequestBody, unlike getDemands.
     */
    override fun getMySearchHistory(params: SearchHistoryParams): Single<List<SearchHistory>> {
        return spaceHttp.post<Single<List<SearchHistoryResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.getMySearchHistory.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.getMySearchHistory,
                    EmptyRequestBody,
                    params.toRequest()
                )
            )
        }.map { dataList ->
            dataList.flatMap { response ->
                response.params.map { data ->
                    SearchHistory(
                        id = data.id,
                        subscribeId = data.subscribeId,
                        createdAt = response.createdAt,
                        isSubscribe = data.isSubscribe,
                        isCanSubscribe = data.isCanSubscribe,
                        willNotDuplicate = data.willNotDuplicate,
                        filter = (data.searchParams ?: SearchHistoryFilterResponse()).toDomain(
                            officeSpaceInteractor,
                            profileRepository,
                            streetInteractor
                        )
                    )
                }
            }
        }.doOnSuccess { list ->
            historiesMemory.removeAll(list)
            // This is the same replace-then-append update as the demand cache, based on
            // SearchHistory equality.
            historiesMemory.addAll(list)
        }
    }

    /**
     * Reuses the list call with SearchHistoryParams(id) and keeps only the first returned item;
     * any further items are dropped.
     */
    override fun getMySearchHistoryById(id: Long): Single<SearchHistory> {
        return getMySearchHistory(SearchHistoryParams(id)).map { it.firstOrNull() }
    }

    /**
     * Sends the filter converted by TicketObjectsFilterRequest.create (second argument true),
     * stamped with the current UTC time, and emits only the new searchHistoryId.
     */
    override fun addSearchHistory(ticketObjectsFilter: TicketObjectsFilter): Single<Long> {
        return spaceHttp.post<Single<SearchHistoryResponseParams>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.addSearchHistory.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.addSearchHistory,
                    SearchHistoryRequestBody(
                        TicketObjectsFilterRequest.create(ticketObjectsFilter, true),
                        Date().convertBySDF("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", TIME_ZONE)
                    )
                )
            )
        }.map { it.searchHistoryId }
    }

    /**
     * Empties only the search history list; cached demands stay until clearDemandCache. The clear
     * runs on subscription, not when this method is called.
     */
    override fun clearCache(): Completable {
        return Completable.fromAction { historiesMemory.clear() }
    }

    override fun getAllSubscribes(params: SubscribesParams): Single<List<Subscribe>> {
        return spaceHttp.post<Single<List<SubscribeResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.getAllSubscribes.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.getAllSubscribes,
                    EmptyRequestBody,
                    params.toRequest()
                )
            )
        }.map { dataList ->
            dataList.flatMap { data ->
                data.paramsList.map { response ->
                    response.toDomain(
                        response.searchParams.toDomain(
                            officeSpaceInteractor,
                            profileRepository,
                            streetInteractor
                        )
                    )
                }
            }
        }
    }

    /**
     * Requests subscriptions for a one-element id list and keeps the first result.
     */
    override fun getByIdSubscribe(id: Long): Single<Subscribe> {
        return getAllSubscribes(SubscribesParams(listOf(id))).map { it.firstOrNull() }
    }

    /**
     * subscribeCreatedAt takes the current UTC time when the request body is built; ticketId may
     * be null and is passed through unchanged.
     */
    override fun subscribeNotifications(
        id: Long,
        ticketId: Long?
    ): Single<SubscribeNotifications> {
        return spaceHttp.post<Single<SubscribeNotificationsResponse>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.subscribeNotifications.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.subscribeNotifications,
                    SubscribeNotificationsRequest(
                        searchHistoryId = id,
                        subscribeCreatedAt = Date().convertBySDF(
                            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                            TIME_ZONE
                        ),
                        ticketId = ticketId
                    )
                )
            )
        }.map {
            // subscribeId goes through orZero before being wrapped; nothing else from the response
            // is used.
            SubscribeNotifications(it.subscribeId.orZero())
        }
    }

    /**
     * Deletes several entries in one call by sending every id as searchHistoryIds. The demand
     * cache is not touched, so call clearDemandCache or getDemands afterward if cached demands
     * must reflect the deletion.
     */
    override fun deleteDemands(ids: List<Long>): Completable {
        return spaceHttp.post<Completable> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.deleteDemands.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.deleteDemands,
                    TicketDemandDeleteRequest(searchHistoryIds = ids)
                )
            )
        }
    }

    /**
     * The id travels in the second payload slot after EmptyRequestBody, as in the list calls, not
     * in the main body as in subscribeNotifications.
     */
    override fun unsubscribeNotifications(id: Long): Completable {
        return spaceHttp.post<Completable> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.searchHistoryMethod.unsubscribeNotifications.operationId
            }
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.searchHistoryMethod.unsubscribeNotifications,
                    EmptyRequestBody,
                    UnsubscribeNotificationsRequest(searchHistoryId = id)
                )
            )
        }
    }

    /**
     * Looks up a demand by ticketId in the local cache only, with no network call. The lookup runs
     * on subscription, so it sees the cache as it is at that moment.
     */
    override fun getByIdDemandFromCache(id: Long): Single<Demand> {
        return Single.fromCallable {
            // first throws NoSuchElementException when no cached demand matches, including on an
            // empty cache, and fromCallable turns that into an error from the Single.
            demandsMemory.first { demand ->
                demand.ticketId == id
            }
        }
    }

    /**
     * Clears only the demand list; histories cached by getMySearchHistory remain.
     */
    override fun clearDemandCache(): Completable {
        return Completable.fromAction {
            demandsMemory.clear()
        }
    }

    companion object {
        /**
         * Both timestamp patterns end in a literal 'Z', which marks UTC, so dates are formatted in
         * this zone for that suffix to be true.
         */
        private val TIME_ZONE = TimeZone.getTimeZone("UTC")
    }
}
