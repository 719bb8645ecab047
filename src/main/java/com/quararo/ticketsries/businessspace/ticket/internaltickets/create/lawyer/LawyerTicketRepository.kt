/*
 * Sends lawyer-ticket requests to the Space backend and keeps per-ticket form drafts in local
 * key-value storage as Gson JSON. Each network call is a POST that sets a "method" query to an
 * operation id and wraps its params in a SpaceRequest naming that same method. List responses are
 * converted to domain objects one by one. Drafts come in two independent kinds, lawyer ticket and
 * actual cost, each stored under its own prefix plus the ticket id. Put, get and clear must use
 * the same ticket id to reach one entry.
 */
package com.quararo.ticketsries.businessspace.ticket.internaltickets.create.lawyer

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService.MobileInternalBusiness
import com.veltario.models.data.ticket.counter.CounterTicket
import com.veltario.models.data.ticket.lawyer.CounterLawyerTicketRequest
import com.veltario.models.data.ticket.lawyer.CounterLawyerTicketResponse
import com.veltario.models.data.ticket.lawyer.CreateLawyerTicketRequest
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTime
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTimeRequest
import com.veltario.models.data.ticket.lawyer.worktime.LawyerWorkTimeResponse
import com.quararo.ticketsries.dataspace.internal.lawyer.create.CreateLawyerTicket
import com.quararo.ticketsries.dataspace.internal.lawyer.create.actualcost.ActualCostData
import com.google.gson.Gson
import com.dratatix.KeyValueStorage
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class LawyerTicketRepository(
    @SpaceHttp private val spaceHttp: Http,
    private val keyValueStorage: KeyValueStorage
) {

    companion object {
        /**
         * A key is a prefix plus the ticket id, so ticket 42 gives "LAWYER_DRAFT_42". The two
         * prefixes let both draft kinds exist for one ticket without overwriting each other.
         */
        private const val LAWYER_DRAFT_KEY = "LAWYER_DRAFT_"
        private const val ACTUAL_COST_DRAFT_KEY = "ACTUAL_COST_DRAFT_"
    }

    fun getCounterTickets(ticketId: Long): Single<List<CounterTicket>> {
        val data = CounterLawyerTicketRequest(ticketId = ticketId)
        return spaceHttp.post<Single<List<CounterLawyerTicketResponse>>> {
                // The query "method" and the SpaceRequest envelope take the same method object.
                // Changing the operation in one place means changing it in the other.
                with(QueriesBuilders(this)) {
                    "method" to MobileInternalBusiness.juristicMethod.getShowsCounterTickets.operationId
                }
                jsonBody(
                    body = SpaceRequest.create(
                        service = MobileInternalBusiness,
                        method = MobileInternalBusiness.juristicMethod.getShowsCounterTickets,
                        params = data
                    )
                )
            }.map { list -> list.map { it.toDomain() } }
    }

    fun getLawyerWorkTime(officeId: Long): Single<List<LawyerWorkTime>> {
        return spaceHttp.post<Single<List<LawyerWorkTimeResponse>>> {
                with(QueriesBuilders(this)) {
                    "method" to MobileInternalBusiness.juristicMethod.getJuristWorkTime.operationId
                }
                jsonBody(
                    body = SpaceRequest.create(
                        service = MobileInternalBusiness,
                        method = MobileInternalBusiness.juristicMethod.getJuristWorkTime,
                        params = LawyerWorkTimeRequest(officeId = officeId)
                    )
                )
            }.map { list -> list.map { it.toDomain() } }
    }

    /**
     * The ticket id goes out twice: in the body built by toRequest and as the ticketId in the
     * params. ignoreElement drops the response content, so callers only see success or error.
     */
    fun createLawyerTicket(createLawyer: CreateLawyerTicket): Completable {
        return spaceHttp.post<Single<Any>> {
                with(QueriesBuilders(this)) {
                    "method" to MobileInternalBusiness.juristicMethod.createTaskWithTicket.operationId
                }
                jsonBody(
                    body = SpaceRequest.create(
                        service = MobileInternalBusiness,
                        method = MobileInternalBusiness.juristicMethod.createTaskWithTicket,
                        body = createLawyer.toRequest(),
                        params = CreateLawyerTicketRequest(
                            ticketId = createLawyer.ticketId
                        )
                    )
                )
            }.ignoreElement()
    }

    fun putStateToCache(draft: CreateLawyerTicket) {
        // The key comes from the draft's own ticketId, so getState and clearLawyerDraft find this
        // entry only when given that same id.
        val key = LAWYER_DRAFT_KEY + draft.ticketId
        val json = Gson().toJson(draft)
        keyValueStorage.putString(key, json)
    }

    fun getState(ticketId: Long): CreateLawyerTicket? {
        val key = LAWYER_DRAFT_KEY + ticketId
        val json = keyValueStorage.getString(key)
        // When storage has no string for the key, the method returns null instead of parsing.
        return json?.let { Gson().fromJson(it, CreateLawyerTicket::class.java) }
    }

    fun clearLawyerDraft(ticketId: Long) {
        val key = LAWYER_DRAFT_KEY + ticketId
        keyValueStorage.clear(key)
    }

    /**
     * The ticket id is a separate argument here because it is not read from the ActualCostData
     * itself.
     */
    fun putActualCostToCache(draft: ActualCostData, ticketId: Long) {
        val key = ACTUAL_COST_DRAFT_KEY + ticketId
        val json = Gson().toJson(draft)
        keyValueStorage.putString(key, json)
    }

    fun getActualCostDraft(ticketId: Long): ActualCostData? {
        val key = ACTUAL_COST_DRAFT_KEY + ticketId
        val json = keyValueStorage.getString(key)
        return json?.let { Gson().fromJson(it, ActualCostData::class.java) }
    }

    fun clearActualCostDraft(ticketId: Long) {
        val key = ACTUAL_COST_DRAFT_KEY + ticketId
        keyValueStorage.clear(key)
    }
}
