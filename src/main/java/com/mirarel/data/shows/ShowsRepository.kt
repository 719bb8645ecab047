/*
 * Caches shows fetched over HTTP in a local ObjectBox box and serves later lookups from that box.
 * The list fetchers send GET requests with filter and paging queries, map each ShowsResponse to a
 * domain Shows, and pass the list to put on success so the box is filled before subscribers see
 * it. getByEventId reads only from the box, so it finds a show only if an earlier fetch stored it.
 * The create, duplicate-check, count and bulk-update calls go to the server only. Every method
 * except put returns a lazy Rx type, so no request or box access happens until subscription.
 */
package com.mirarel.data.shows

import com.core.models.data.shows.ShowsEntity
import com.core.models.di.ShowsBuyBox
import com.core.models.mnemonics.ticket.ShowsQualifier
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.numbers.isNullOrZero
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.errorResponseMessage
import com.quararo.shows.business.CriteriaType
import com.quararo.ticketsries.navigation.ShowsBy
import com.google.gson.Gson
import com.mirarel.business.shows.CheckDoubles
import com.mirarel.business.shows.DuplicateDetectedException
import com.mirarel.data.shows.domain.Shows
import com.mirarel.data.shows.domain.ShowsCounts
import com.mirarel.data.shows.domain.toDb
import com.mirarel.data.shows.domain.toDomain
import com.mirarel.data.shows.response.CreateShowResponse
import com.mirarel.data.shows.response.ShowsCountsResponse
import com.mirarel.data.shows.response.ShowsResponse
import com.mirarel.data.shows.response.toDomain
import com.mirarel.featuresold.shows.createagencyshow.CreateAgencyShow
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.HttpError
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class ShowsRepository(
    @ShowsBuyBox private val showsBox: Box<ShowsEntity>,
    private val http: Http,
    private val gson: Gson,

) {
    /**
     * Requests the "all" list filtered by ticket_id equal to the given id, and stores the result
     * through put.
     */
    fun getByTicketId (id: Long, option: String): Single<List<Shows>> {
        return http.get<Single<List<ShowsResponse>>>(
            path = "v1/communicative/by-client/$option/all",
            builder = {
                QueriesBuilders(this).to(
                    "filter",
                    FilterBuilder().apply {
                        and {
                            equals("ticket_id", id)
                        }
                    }.build()
                )
            }
        ).map { it.map { showResponse -> showResponse.toDomain() } }
            .doOnSuccess(::put)
    }

    /**
     * Always sends limit and offset; a filter is added only when targetId or query is non-null, so
     * without both the server gets an unfiltered page.
     */
    fun getShows(
        typeShows: ShowsQualifier,
        paginationParams: PaginationParams,
        option: String,
        targetId: Long?,
        showsBy: ShowsBy?,
        query: String?
    ): Single<List<Shows>> {
        return http.get<Single<List<ShowsResponse>>>(
            path = "v1/communicative/by-client/$option/${typeShows.key}",
            builder = {
                QueriesBuilders(this).apply {
                    to("limit",paginationParams.limit)
                    to("offset", paginationParams.offset)
                    // Maps the grouping to a filter field, for example OBJECT with targetId 5
                    // gives object_id = 5; any other showsBy yields null.
                    val typeBy = when (showsBy) {
                        ShowsBy.OBJECT -> "object_id"
                        ShowsBy.TICKET -> "ticket_id"
                        else -> null
                    }
                    if (targetId != null || query != null) {
                        to(
                            "filter",
                            FilterBuilder().apply {
                                and {
                                    // targetId is dropped when typeBy is null, so a non-null
                                    // targetId alone can still produce a filter with an empty
                                    // and-block.
                                    targetId?.let { id -> typeBy?.let { equals(it, id) } }
                                    query?.let { equals("any_search",it) }

                                }
                            }.build()
                        )
                    }
                }
            }
        ).map { it.map { showResponse -> showResponse.toDomain() } }
            .doOnSuccess(::put)
    }


    /**
     * Filters the "all" list on event_info_id and caches the result like the other fetchers.
     */
    fun loadByEventId (id: Long, option: String): Single<List<Shows>> {
        return http.get<Single<List<ShowsResponse>>>(
            path = "v1/communicative/by-client/$option/all",
            builder = {
                QueriesBuilders(this).apply {
                    to(
                        "filter",
                        FilterBuilder().apply {
                            and { to("event_info_id", id) }
                        }.build()
                    )
                }
            })
            .map { it.map { showResponse -> showResponse.toDomain() } }
            .doOnSuccess(::put)
    }

    /**
     * Scans every stored entity. A null or zero showId picks the first show with a matching event;
     * otherwise the id must match too. If nothing matches, first throws NoSuchElementException,
     * which reaches the subscriber as an error.
     */
    fun getByEventId(eventId: Long, showId: Long?): Single<Shows> {
        return Single.fromCallable {
            showsBox.all
        }.map {
            if (showId.isNullOrZero()) it.first { shows ->
                shows.events.any { event ->
                    event.eventId == eventId
                }
            }.toDomain()
            else
                it.first { shows ->
                shows.id == showId && shows.events.any { event ->
                    event.eventId == eventId
                }
            }.toDomain()
        }
    }

    /**
     * Empties the box, so getByEventId fails until a fetcher stores shows again.
     */
    fun clearShowsData(): Completable = Completable.fromAction {
        showsBox.removeAll()
    }

    /**
     * Ids are sent as strings and the agency becomes a one-element list; null inputs stay null in
     * the request.
     */
    fun createShow(
        ticketId: Long?,
        userId: Long,
        objectsIds: List<Long>?,
        newhousesIds: List<Long>?,
        createAgencyShow: CreateAgencyShow?
    ): Single<CreateShowResponse> {
       return http.post<Single<CreateShowResponse>>(
            path = "v1/communicative/create",
            builder = {
                jsonBody(
                    CreateShowRequest(
                        objectsIds = objectsIds?.map{ it.toString() },
                        newhousesIds = newhousesIds?.map { it.toString() },
                        otherAgencies = createAgencyShow?.toRequest()?.let { listOf(it) },
                        userId = userId.toString(),
                        ticketId = ticketId?.toString()
                    )
                )
            }
        ).onErrorResumeNext { it ->
            val message = (it as? HttpError)?.let {
                errorResponseMessage(it, gson)
            }
            // Only an HttpError yields a message, so any other error passes through unchanged. A
            // message equal to the duplicate exception's text is swapped for that exception object
            // so callers can match on its type.
            if(message == DuplicateDetectedException.message)
                Single.error(DuplicateDetectedException)
            else Single.error(it)
            }

    }
    /**
     * The buy part is always sent. The sell part is null only when objectsIds, newhouses and
     * otherAgencies are all null; for example, objectsIds [1] alone still builds a sell part.
     */
    fun checkDoubles(
        ticketId: Long,
        objectsIds: List<Long>? = null,
        newhouses: List<Long>? = null,
        otherAgencies: List<Long>? = null,
        otherAgency: List<Long>? = null
    ): Single<CheckDoubles> {
       return http.post<Single<CheckDublesResponse>>(
            path = "v1/communicative/check-doubles",
            builder = {
                jsonBody(
                    CheckDoublesRequest(
                        buy = BuyCheckDoublesRequest(
                            ticketId = ticketId,
                            otherAgency = otherAgency
                        ),
                        sell = if(objectsIds == null && newhouses == null && otherAgencies == null)
                            null else SellCheckDoublesRequest(
                            objectsIds,
                            newhouses,
                            otherAgencies
                        )
                    )
                )
            }
        ).map { it.toDomain() }
    }

    /**
     * Converts each domain show to its entity and writes the whole list in one call; the fetchers
     * call it through doOnSuccess.
     */
    fun put(showsList: List<Shows>) {
        showsBox.put(showsList.map { it.toDb() })
    }


    /**
     * targetId and the grouping key form the path itself, not query parameters.
     */
    fun countsById(targetId: Long?, showsBy: ShowsBy): Single<ShowsCounts> {
        return http.get<Single<ShowsCountsResponse>>(
            path = "v1/communicative/${targetId}/${showsBy.key}/count"
        ).map { it.toDomain() }
    }

    /**
     * isBuyer only selects the Buyer or Seller body; both carry the status id and the same ids.
     */
    fun completeShows(ids: List<Long>, isBuyer: Boolean, statusType: CriteriaType): Completable {
        return http.put(
           path = "v1/communicative/update-info-bulk",
            builder = {
                jsonBody(
                    if (isBuyer) CompleteShowsRequest.Buyer(statusType.id, ids)
                    else CompleteShowsRequest.Seller(statusType.id, ids)
                )
            }

        )
    }
}
