/*
 * Fetches and changes ticket data on a remote service and keeps some of it locally. Each call is a
 * POST on `spaceHttp`, either through a prepared builder object or through `operationPost`, which
 * names the operation in the query and in the JSON body. Responses are converted to domain models.
 * Ticket details and advanced sources are also written to ObjectBox boxes, so the cache readers
 * and `observeTicketById` see only what earlier successful calls stored. Key-value storage holds
 * reward ids as one comma-separated string, and `countRelay` passes the result of each successful
 * `count` to `observeCount` subscribers.
 */
package com.quararo.ticketsries.dataspace.ticket

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceMethod
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.data.network.space.SpaceRequestParams
import com.core.models.data.network.space.SpaceService
import com.core.models.data.network.space.empty.EmptyRequestBody
import com.core.models.data.network.space.empty.EmptyRequestParams
import com.core.models.data.mockup.DEFAULT_CURRENCY
import com.core.models.objectbox.RxQuery
import com.core.models.objectbox.completablePut
import com.core.models.objectbox.refresh
import com.core.models.objectbox.singleById
import com.core.stuffs.format.PhoneNumberFormatter
import com.core.stuffs.pagination.PaginationParams
import com.core.stuffs.string.empty
import com.veltario.models.data.mortgage.MortgageTasksResponse
import com.veltario.models.data.ticket.BaseTicket
import com.veltario.models.data.ticket.Reason
import com.veltario.models.data.ticket.RealtorTicketsResponse
import com.veltario.models.data.ticket.RefuseReasonResponse
import com.veltario.models.data.ticket.Ticket
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.data.ticket.TicketDetailEntity
import com.veltario.models.data.ticket.TicketDetailEntity_
import com.veltario.models.data.ticket.TicketDetailResponse
import com.veltario.models.data.ticket.TicketForSelect
import com.veltario.models.data.ticket.TicketForSelectResponse
import com.veltario.models.data.ticket.TicketResponse
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceEntity
import com.veltario.models.data.ticket.advancedsource.AdvancedSourceResponse
import com.veltario.models.data.ticket.advancedsource.SourcesDetailRequest
import com.veltario.models.data.ticket.advancedsource.AdvancedSources
import com.veltario.models.data.ticket.advancedsource.AdvancedSourcesResponse
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.count.TicketsCountResponse
import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.counter.CounterTicketResponse
import com.veltario.models.data.ticket.create.CreateTicketResponse
import com.veltario.models.data.ticket.favorites.FavoritesBodyRequest
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.data.ticket.fixation.FixationBuilder
import com.veltario.models.data.ticket.fixation.FixationBuilderResponse
import com.veltario.models.data.ticket.fixation.FixationSendingStatus
import com.veltario.models.data.ticket.fixation.FixationSendingStatusResponse
import com.veltario.models.data.ticket.price.TicketPrice
import com.veltario.models.data.ticket.price.TicketPriceRequest
import com.veltario.models.data.ticket.price.TicketPriceResponse
import com.veltario.models.data.ticket.stagechecklist.ListStageChecklistItems
import com.veltario.models.data.ticket.stagechecklist.StageChecklistItemResponse
import com.veltario.models.data.ticket.stagechecklist.TicketChecklistUpdateResponse
import com.veltario.models.di.TicketDetailBox
import com.veltario.models.di.TicketSourcesBox
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicatesClient
import com.quararo.ticketsries.dataspace.ticket.edit.duplicates.DuplicatesClientTicketResponse
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderState
import com.quararo.ticketsries.navigation.settings.NeedOpenInsuranceAsWebView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import network.Http
import network.dsl.PostRequestFactory
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import com.google.gson.Gson
import java.util.Date

class TicketRepository(
    @SpaceHttp private val spaceHttp: Http,
    @TicketDetailBox private val ticketBox: Box<TicketDetailEntity>,
    @TicketSourcesBox private val sourcesBox: Box<AdvancedSourceEntity>,
    val phoneNumberFormatter: PhoneNumberFormatter,
    private val keyValueStorage: KeyValueStorage
) {
    /**
     * Holds the latest ticket count and replays it to each new subscriber of `observeCount`. Only
     * `count` feeds it, so it has no value until the first `count` call succeeds.
     */
    private val countRelay = BehaviorRelay.create<TicketsCount>()

    fun getCounterTicket(ticketId: Long, params: PaginationParams): Single<List<CounterTicket>> {
        return spaceHttp
            .post<Single<List<CounterTicketResponse>>>(builder = GetCounterTicketPost(ticketId, params))
            .mapList { it.toDomain() }
    }

    /**
     * The converted stages are wrapped in one `ListStageChecklistItems`, in the order the server
     * returned them.
     */
    fun getTicketChecklists(ticketId: Long): Single<ListStageChecklistItems> =
        spaceHttp
            .post<Single<List<StageChecklistItemResponse>>>(builder = TicketChecklistsPost(ticketId))
            .map { stages -> ListStageChecklistItems(stages.map { it.toDomain() }) }

    /** Returns the ticket's current stage after the change. */
    fun setTicketChecklist(checkListId: Long, ticketId: Long, isChecked: Boolean): Single<Long> =
        spaceHttp
            .post<Single<TicketChecklistUpdateResponse>>(builder = UpdateTicketChecklistPost(checkListId, ticketId, isChecked))
            .map { it.currentStageId }

    /**
     * The response list may contain nulls. They are filtered out before conversion, and the `!!`
     * in the next step depends on that filter running first.
     */
    fun getFixationsByTicketId(id: Long): Single<List<FixationBuilder>> =
        spaceHttp
            .post<Single<List<FixationBuilderResponse?>>>(builder = FixationsByTicketIdPost(id))
            .filterList { it != null }
            .mapList { it!!.toDomain() }

    fun getMortgageTickets(
        params: PaginationParams,
        statuses: List<InternalTaskStatus>?
    ): Single<List<BaseTicket>> {
        return spaceHttp
            .post<Single<List<MortgageTasksResponse>>>(builder = MortgageTicketsPost(params, statuses))
            .mapList { it.toMortgageTicket() }
    }

    fun getMyTicketsList(
        paginationParams: PaginationParams,
        filter: SpaceTicketsFilter,
        order: TicketSortOption
    ): Single<List<BaseTicket>> {
        return spaceHttp
            .post<Single<List<TicketResponse>>>(builder = MyTicketsListPost(filter, paginationParams, order))
            .mapList { it.toDomain() }
    }

    fun getMyTicketsListGroupedByRealtor(
        paginationParams: PaginationParams,
        filter: SpaceTicketsFilter,
        order: TicketSortOption
    ): Single<List<Pair<Long, List<Ticket>>>> {
        return spaceHttp
            .post<Single<List<RealtorTicketsResponse>>>(builder = GroupedByRealtorPost(filter, paginationParams, order))
            .mapList { it.toDomain() }
    }

    /**
     * Posts to an empty path and names the operation through `operationPost`. The empty map
     * serializes to an empty JSON object as the body.
     */
    fun getReasonsForRefuseOfRegionalTicket(): Single<List<Reason.RefuseReason>> {
        return spaceHttp
            .post<Single<List<RefuseReasonResponse>>>("") { operationPost(tickets.getReasonsOfRegionalTicket, emptyMap<String, Any>()) }
            .mapList { it.toDomain() }
    }

    // The operation named in the query and in the body, with [body] as the request's body.
    private fun PostRequestFactory.operationPost(method: SpaceMethod, body: Map<String, Any?>) =
        operationPost(method, object : SpaceRequestBody() {
            // Gson serializes the map as it is given. Whether entries with null values, such as a
            // missing `realtorId` or `textReason`, appear in the JSON depends on how this Gson
            // instance handles nulls.
            override fun toJsonString(gson: Gson): String = gson.toJson(body)
        })

    // The same, with a request body or params of their own type.
    private fun PostRequestFactory.operationPost(
        method: SpaceMethod,
        body: SpaceRequestBody = EmptyRequestBody,
        params: SpaceRequestParams = EmptyRequestParams
    ) {
        // The method's `operationId` is sent as the `method` query parameter. The full method also
        // goes into the body on the next line, so both places name the same operation.
        QueriesBuilders(this).to("method", method.operationId)
        // The request wraps the service, the method, the body and the params. A caller that omits
        // body or params gets `EmptyRequestBody` or `EmptyRequestParams`.
        jsonBody(SpaceRequest.create(SpaceService.MobileInternalBusiness, method, body, params))
    }

    /**
     * This is read only inside request lambdas, at call time, so its position after the methods
     * that use it does not matter.
     */
    private val tickets = SpaceService.MobileInternalBusiness.ticketsMethod

    fun getTicketSourcesDetail(officeId: Long, query: String): Single<List<AdvancedSource>> =
        spaceHttp
            .post<Single<List<AdvancedSourceResponse>>>("") {
                // Unlike the map-based calls, this passes its input as `params`, so the body stays
                // the empty default.
                operationPost(tickets.getTicketSourcesDetail, params = SourcesDetailRequest(officeId, query))
            }
            .map { list -> list.mapNotNull { it.toDomain() } }
            .doOnSuccess { list ->
                sourcesBox.refresh(list.filterNotNull().map { it.toDb() })
            }

    fun getTicketsForSelect(
        ticketType: Long,
        realtorId: Long?,
        params: PaginationParams
    ): Single<List<TicketForSelect>> =
        spaceHttp
            .post<Single<List<TicketForSelectResponse>>>("") {
                // `realtorId` may be null.
                operationPost(tickets.getTicketsForSelect, mapOf("params" to params, "ticketType" to ticketType, "realtorId" to realtorId))
            }
            .mapList { it.toDomain() }

    fun requestToFixation(
        ticketId: Long,
        state: FixationBuilderState
    ): Single<List<FixationSendingStatus>> =
        spaceHttp.post<Single<List<FixationSendingStatusResponse>>>(builder = FixationPostBlock(state, ticketId)).mapList { it.toDomain() }

    fun searchDoubles(phone: String): Single<List<DuplicatesClient>> {
        return spaceHttp
            .post<Single<List<DuplicatesClientTicketResponse>>>(builder = SearchDoublesPost(phone))
            .mapList { it.toDomain() }
    }

    /**
     * Reads only the local box, with no network call. The result reflects the last
     * `getMyTicketById` or `putTicketInCache` for this id.
     */
    fun getTicketFromCache(ticketId: Long): Single<TicketDetail> =
        ticketBox.singleById(ticketId).map { it.toDomain() }

    /**
     * Reads only the local box. It holds what the last successful `getTicketSourcesDetail` stored.
     */
    fun getTicketSourcesById(id: Long): Single<AdvancedSource> =
        sourcesBox.singleById(id).map { it.toDomain() }

    /**
     * Stores the detail so that `getTicketFromCache` and `observeTicketById` can find it by its
     * id.
     */
    fun putTicketInCache(ticketDetail: TicketDetail): Completable =
        ticketBox.completablePut(ticketDetail.toDb())

    fun getTicketPrice(ticketId: Long): Single<TicketPrice> {
        return spaceHttp.post<Single<TicketPriceResponse>>("") { operationPost(tickets.getTicketPrice, params = TicketPriceRequest(ticketId)) }
            .map { it.toDomain() }
            .onErrorResumeNext { _: Throwable ->
                // Fallback price with an empty status and the default currency
                Single.fromCallable {
                    // `fromCallable` builds the placeholder only when the fallback is subscribed,
                    // that is, only after an error.
                    TicketPrice(
                        -1L,
                        ticketId,
                        String.empty(),
                        null,
                        DEFAULT_CURRENCY.id
                    )
                }
            }
    }

    /**
     * Each successful result is pushed to `countRelay` before it reaches the caller. A failed call
     * leaves the last published count unchanged.
     */
    fun count(filter: SearchTicketsFilter): Single<TicketsCount> =
        spaceHttp
            .post<Single<TicketsCountResponse>>(builder = CountPost(filter))
            .map { it.toDomain() }
            .doOnSuccess(countRelay::accept)

    /**
     * `hide()` exposes the relay as a plain Observable, so subscribers cannot push counts into it.
     */
    fun observeCount(): Observable<TicketsCount> =
        countRelay.hide()

    /**
     * `NeedOpenInsuranceAsWebView.value` is read at conversion time, on every call. The converted
     * ticket is then stored in `ticketBox`, which also triggers emissions from
     * `observeTicketById`.
     */
    fun getMyTicketById(ticketId: Long): Single<TicketDetail> =
        spaceHttp
            .post<Single<TicketDetailResponse>>(builder = MyTicketByIdPost(ticketId))
            .map { it.toDomain(NeedOpenInsuranceAsWebView.value) }
            .doOnSuccess { ticket -> ticketBox.put(ticket.toDb()) }

    /**
     * The ObjectBox query observable emits the current results and emits again whenever the box
     * changes. Empty results are skipped, so nothing arrives until a ticket with this id has been
     * stored. Only the first match is converted.
     */
    fun observeTicketById(ticketId: Long): Observable<TicketDetail> {
        val query = ticketBox.query()
            .equal(TicketDetailEntity_.id, ticketId)
        return RxQuery.observable(query)
            .filter { it.isNotEmpty() }
            .map { it.first().toDomain() }
    }

    fun getAdvancedSources(ticketId: Long): Single<AdvancedSources> =
        spaceHttp.post<Single<AdvancedSourcesResponse>>(builder = GetAdvancedSourcesPost(ticketId)).map { it.toDomain() }

    /**
     * The response body is discarded. `ignoreElement` keeps only success or failure.
     */
    fun updateAdvancedSources(ticketId: Long, selectedSourceId: Long): Completable =
        spaceHttp.post<Single<Any>>(builder = UpdateAdvancedSourcesPost(ticketId, selectedSourceId)).ignoreElement()

    fun addAcceptOfRegionalTickets(ticketId: Long): Completable =
        spaceHttp.post<Completable>(builder = AddAcceptOfRegionalTicketsPost(ticketId))

    fun addToFavorite(ticketId: Long): Completable =
        spaceHttp.post<Completable>(builder = AddToFavoritePost(ticketId))

    fun cancelTicket(ticketId: Long, reason: Long): Completable =
        spaceHttp.post<Completable>(builder = CancelTicketPost(ticketId, reason))

    /**
     * Only the new ticket's id is taken from the creation response.
     */
    fun createTicketWithClient(ticket: EditTicket): Single<Long> =
        spaceHttp.post<Single<CreateTicketResponse>>(builder = CreateTicketWithClientPost(ticket)).map { it.ticketId }

    fun deferTicket(ticketId: Long, deferredTo: Date, reason: Long): Completable =
        spaceHttp.post<Completable>(builder = DeferTicketPost(ticketId, deferredTo, reason))

    /**
     * The builder receives this repository itself along with the edit data. The call returns the
     * ticket id from the response, as creation does.
     */
    fun editTicket(editTicket: EditTicket): Single<Long> =
        spaceHttp.post<Single<CreateTicketResponse>>(builder = EditTicketPost(editTicket, this)).map { it.ticketId }

    fun refuseOfRegionalTicket(ticketId: Long, reasonId: Long, textReason: String?): Completable =
        spaceHttp.post<Completable>("") {
            // `textReason` is optional and may be null, while both ids are always sent.
            operationPost(tickets.refuseOfRegionalTicket, mapOf("ticketId" to ticketId, "reasonId" to reasonId, "textReason" to textReason))
        }

    /**
     * Uses the body-object overload of `operationPost` with `FavoritesBodyRequest` instead of a
     * map.
     */
    fun removeFromFavorite(ticketId: Long): Completable =
        spaceHttp.post<Completable>("") { operationPost(tickets.deleteFavorites, FavoritesBodyRequest(ticketId)) }

    fun resumeCanceledTicket(ticketId: Long): Completable =
        spaceHttp.post<Completable>(builder = ResumeCanceledTicketPost(ticketId))

    fun resumeDeferredTicket(ticketId: Long): Completable =
        spaceHttp.post<Completable>(builder = ResumeDeferredTicketPost(ticketId))

    fun transferToInterregional(ticketId: Long, cityId: Long, realtorId: Long?): Completable =
        spaceHttp.post<Completable>(builder = TransferToInterregionalPost(ticketId, cityId, realtorId))

    fun clearState() {
        // Removes only the `TICKET_STATE_KEY` entry. No other method in this class reads or writes
        // that key.
        keyValueStorage.clear(TICKET_STATE_KEY)
    }

    /**
     * True only if the id is among the ids parsed from storage. With nothing stored, it is always
     * false.
     */
    fun checkRewardNotification(rewardId: Long) = rewardId in getRewardTicketIds()

    fun putRewardNotification(rewardId: Long) {
        // This is a read-modify-write of the whole string. Example: with "3,7" stored, putting 9
        // writes "3,7,9". Putting an id that is already present appends it again, giving
        // "3,7,9,9".
        keyValueStorage.putString(REWARD_ID, (getRewardTicketIds() + rewardId).joinToString(","))
    }

    /**
     * A missing key gives an empty list. Pieces that do not parse as Long are dropped, so "3,,x,7"
     * gives [3, 7], and an empty stored string gives an empty list.
     */
    private fun getRewardTicketIds(): List<Long> =
        keyValueStorage.getString(REWARD_ID)?.run { split(",").mapNotNull { it.toLongOrNull() } }
            ?: emptyList()

    companion object {
        // This is the storage key for the comma-separated reward ids read by
        // `checkRewardNotification` and extended by `putRewardNotification`.
        private const val REWARD_ID = "REWARD_ID"
        // This is the key that `clearState` removes.
        private const val TICKET_STATE_KEY = "TICKET_STATE_SPACE"
    }
}
