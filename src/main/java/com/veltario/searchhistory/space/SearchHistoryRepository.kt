/*
 * Declares the data-side RxJava calls for search history, subscriptions and demands. They take
 * request-ready inputs such as TicketObjectsFilter and the Params classes rather than screen
 * filters. The signatures do not fix which calls reach the network and which reach a cache. Only
 * getByIdDemandFromCache, clearCache and clearDemandCache name a cache, and there are two separate
 * clear calls.
 */
package com.veltario.searchhistory.space

import com.veltario.filter.space.demands.Demand
import com.veltario.filter.space.subscribe.Subscribe
import com.veltario.filter.space.subscribe.SubscribeNotifications
import com.veltario.models.data.filter.TicketObjectsFilter
import com.veltario.models.data.ticket.demands.TicketDemandFieldsParams
import com.veltario.models.data.ticket.demands.TicketDemandParams
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFields
import com.veltario.searchhistory.space.data.SearchHistory
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import io.reactivex.Completable
import io.reactivex.Single

interface SearchHistoryRepository {

    fun addSearchHistory(ticketObjectsFilter: TicketObjectsFilter): Single<Long>

    fun getMySearchHistory(params: SearchHistoryParams): Single<List<SearchHistory>>

    fun getMySearchHistoryById(id: Long): Single<SearchHistory>

    fun unsubscribeNotifications(id: Long): Completable

    /**
     * As in the interactor, the null default for ticketId applies only to calls made through this
     * interface type.
     */
    fun subscribeNotifications(id: Long, ticketId: Long? = null): Single<SubscribeNotifications>

    fun getAllSubscribes(params: SubscribesParams): Single<List<Subscribe>>

    fun getByIdSubscribe(id: Long): Single<Subscribe>


    fun getDemandFields(params: TicketDemandFieldsParams): Single<List<CreateDemandFields>>

    fun getDemands(params: TicketDemandParams): Single<List<Demand>>

    fun getByIdDemandFromCache(id: Long): Single<Demand>

    fun deleteDemands(ids: List<Long>): Completable

    fun clearCache(): Completable

    fun clearDemandCache(): Completable


}
