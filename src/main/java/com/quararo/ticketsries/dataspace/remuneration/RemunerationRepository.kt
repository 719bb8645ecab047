/*
 * Ties the remuneration flow's network calls to the locally stored remuneration state. Three
 * remote calls are built by the request builders and type tokens of this package: related-ticket
 * search, reward pre-check and deal creation. The state box keeps the form state per ticket id.
 * putState and getStateById use the same key, so a saved state can be read back and clearStateById
 * drops it. Only the pre-check translates errors.
 */
package com.quararo.ticketsries.dataspace.remuneration

import com.core.models.data.common.SpaceHttp
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.parseSpaceError
import com.veltario.models.data.errors.SpaceErrorType
import com.veltario.models.data.errors.SpaceException
import com.veltario.models.data.ticket.counter.CounterTicketResponse
import com.veltario.models.data.ticket.remuneration.CheckBeforeCreateReward
import com.veltario.models.data.ticket.remuneration.CheckBeforeCreateRewardResponse
import com.veltario.models.data.ticket.remuneration.RemunerationState
import com.veltario.models.data.ticket.remuneration.RemunerationStateEntity
import com.veltario.models.di.RemunerationStateBox
import com.google.gson.Gson
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError

class RemunerationRepository(
    @SpaceHttp
    private val spaceHttp: Http,
    @RemunerationStateBox
    private val remunerationStateBox: Box<RemunerationStateEntity>,
    private val gson: Gson
) {

    /**
     * Each response in the emitted list is mapped separately, so an empty page stays an empty
     * list.
     */
    fun getCounterTicket(ticketId: Long, params: PaginationParams) = spaceHttp.post<Single<List<CounterTicketResponse>>>(
        "",
        null,
        GetCounterTicketPostType().type,
        GetCounterTicketRequestBuilder(ticketId, params)
    ).map { it.map(GetCounterTicketMapper::invoke) }

    /**
     * The stored state is not read or cleared here. The caller must pass the current state and
     * decide when to clear it afterwards.
     */
    fun createDealAndRewardTask(
        ticketId: Long,
        remunerationState: RemunerationState,
        isNewBuilding: Boolean
    ) = spaceHttp.post<Completable>(
        "",
        null,
        CreateDealAndRewardTaskPostType().type,
        CreateDealAndRewardTaskRequestBuilder(ticketId, isNewBuilding, remunerationState)
    )

    // A missing or unreadable stored state falls back to the default one
    fun getStateById(ticketId: Long, ticketType: TicketType) = Single
        .fromCallable { remunerationStateBox.get(ticketId) }
        .map { it.toDomain() }
        .onErrorReturn { getDefaultState(ticketType) }

    /**
     * The entity is built with the ticket id, which getStateById and clearStateById use as the box
     * key.
     */
    fun putState(state: RemunerationState, ticketId: Long) = remunerationStateBox.put(state.toDb(ticketId))

    fun clearStateById(id: Long) = remunerationStateBox.remove(id)

    /**
     * A fresh state carries only the ticket type and an optional error banner. Everything else
     * keeps the constructor defaults.
     */
    fun getDefaultState(
        ticketType: TicketType,
        errorTextBanner: String? = null
    ) = RemunerationState(ticketType = ticketType, errorTextBanner = errorTextBanner)

    /**
     * The response is mapped to the domain type first. Failures from either the request or the
     * mapping then pass through handleErrors.
     */
    fun checkBeforeCreateReward(ticketId: Long) = spaceHttp.post<Single<CheckBeforeCreateRewardResponse>>(
        "",
        null,
        CheckBeforeCreateRewardPostType().type,
        CheckBeforeCreateRewardRequestBuilder(ticketId)
    )
        .map { it.toDomain() }
        .onErrorResumeNext(::handleErrors)

    // Known space error codes become SpaceException, anything else is passed on as is
    private fun handleErrors(error: Throwable): Single<CheckBeforeCreateReward> = if (error is HttpError)
        /**
         * The HTTP error body is parsed with the injected Gson. If SpaceErrorType.get finds no
         * type for the parsed code, the original HttpError is re-emitted unchanged.
         */
        Single.error(SpaceErrorType.get(error.parseSpaceError(gson).code)?.let(::SpaceException) ?: error)
    else
        Single.error(error)

}
