/*
 * Declares the RxJava calls that callers use for saved search history, notification subscriptions
 * and demands. Each call returns either a Single, which gives one value or an error, or a
 * Completable, which gives only completion or an error. The calls match SearchHistoryRepository
 * nearly one for one. The exception is addSearchHistory, which takes a SpaceSearchFilter here but
 * a TicketObjectsFilter in the repository.
 */
package com.veltario.searchhistory.space

import com.veltario.filter.space.SpaceSearchFilter
import com.veltario.filter.space.demands.Demand
import com.veltario.filter.space.subscribe.Subscribe
import com.veltario.filter.space.subscribe.SubscribeNotifications
import com.veltario.models.data.ticket.demands.TicketDemandFieldsParams
import com.veltario.models.data.ticket.demands.TicketDemandParams
import com.veltario.models.data.ticket.demands.demandfields.fields.fieldresponses.CreateDemandFields
import com.veltario.searchhistory.space.data.SearchHistory
import com.veltario.searchhistory.space.data.SearchHistoryParams
import com.veltario.searchhistory.space.data.subscribes.SubscribesParams
import io.reactivex.Completable
import io.reactivex.Single

interface SearchHistoryInteractor {

    fun addSearchHistory(searchFilter: SpaceSearchFilter): Single<Long>

    fun getMySearchHistory(params: SearchHistoryParams): Single<List<SearchHistory>>

    fun getMySearchHistoryById(id: Long): Single<SearchHistory>

    fun unsubscribeNotifications(id: Long): Completable

    /**
     * ticketId defaults to null only when the call goes through this interface type, because
     * Kotlin forbids an overriding implementation from declaring its own default.
     */
    fun subscribeNotifications(id: Long, ticketId: Long? = null): Single<SubscribeNotifications>

    fun getAllSubscribes(params: SubscribesParams): Single<List<Subscribe>>

    fun getByIdSubscribe(id: Long): Single<Subscribe>

    fun getDemands(params: TicketDemandParams): Single<List<Demand>>

    fun getDemandFields(params: TicketDemandFieldsParams): Single<List<CreateDemandFields>>

    fun deleteDemands(ids: List<Long>): Completable


    fun clearCache(): Completable

    fun clearDemandCache(): Completable

    fun getByIdDemandFromCache(id: Long): Single<Demand>

}
