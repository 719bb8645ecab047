package com.mirarel.dataspace.shows

import com.google.gson.Gson
import com.core.models.data.common.SortingDirection
import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceOrdersRequest
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceRequestBody
import com.core.models.data.network.space.SpaceService
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShowResponse
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.internaltickets.specialist.SpecialistResponse
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.shows.add.alienrealtor.AddAlienRealtorResponse
import com.veltario.models.data.shows.add.ticket.AddShowsForTicketResponse
import com.veltario.models.data.shows.add.ticket.ShowsForTicket
import com.veltario.models.data.shows.alienRealtor.AlienRealtor
import com.veltario.models.data.shows.alienRealtor.AlienRealtorResponse
import com.veltario.models.data.shows.alienRealtor.emptyAlienRealtor
import com.veltario.models.data.shows.alienRealtor.FindAlienRealtorRequest
import com.veltario.models.data.shows.alienRealtor.FindAlienRealtorRequestOptions
import com.veltario.models.data.shows.alienRealtor.FindAlienRealtorRequestParams
import com.veltario.models.data.shows.clientshow.ClientShowResponse
import com.veltario.models.data.shows.clientshow.ClientShows
import com.veltario.models.data.shows.close.cancelshow.reason.CancelReason
import com.veltario.models.data.shows.close.cancelshow.reason.CancelReasonResponse
import com.veltario.models.data.shows.close.finishshow.reason.FinishReason
import com.veltario.models.data.shows.close.finishshow.reason.FinishReasonResponse
import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.shows.count.ShowsCountResponse
import com.veltario.models.data.shows.list.Show
import com.veltario.models.data.shows.list.ShowEntity
import com.veltario.models.data.shows.objectshow.ObjectShows
import com.veltario.models.data.shows.objectshow.ObjectShowsResponse
import com.veltario.models.data.shows.searchobjects.SimilarObject
import com.veltario.models.data.shows.searchobjects.SimilarObjectResponse
import com.veltario.models.data.shows.showbyticket.ShowByTicket
import com.veltario.models.data.shows.showbyticket.ShowByTicketResponse
import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheck
import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheckResponse
import com.veltario.models.di.ShowBox
import com.veltario.models.mnemonic.shows.ShowCountType
import com.veltario.models.mnemonic.shows.ShowType
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.quararo.parsecatalogs.relatedcities.RelatedCitiesRepository
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import java.util.Date
import java.util.TimeZone

/**
 * Holds no mutable state of its own: spaceHttp carries the requests, showBox is the shared show
 * cache written by the list loaders, and relatedCitiesRepository is used only by findRealtor to
 * translate a city id before searching.
 */
class ShowsRepository(
  @SpaceHttp private val spaceHttp: Http,
  @ShowBox private val showBox: Box<ShowEntity>,
  private val relatedCitiesRepository: RelatedCitiesRepository
) {

  /**
   * Sends an empty map, so the body Gson writes is just {}; the result is the full list of cancel
   * reasons mapped to domain objects, one per response item.
   */
  fun getCancelReasons(): Single<List<CancelReason>> =
    spaceHttp.post<Single<List<CancelReasonResponse>>> {
      // In every method the query parameter and SpaceRequest.create name the same showsMethod
      // entry, so a change to one must be made to the other too.
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowCancelReasons.operationId }
      jsonBody(SpaceRequest.create(business, business.showsMethod.getShowCancelReasons, MapRequestBody(emptyMap<String, Any?>())))
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * Either argument may be null; whether a null entry is written as null or left out of the body
   * depends on how the Gson handed to MapRequestBody.toJsonString is configured.
   */
  fun getFinishReasons(
    showId: Long?,
    type: ShowType?
  ): Single<List<FinishReason>> =
    spaceHttp.post<Single<List<FinishReasonResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      // The operation called for finish reasons is getShowValuationExplains, not an operation
      // named after finish reasons.
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowValuationExplains.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.getShowValuationExplains,
          MapRequestBody(mapOf("showId" to showId, "type" to type))
        )
      )
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * Returns one ShowsCount per item the server sends back for the given count type, in the
   * server's order.
   */
  fun getGroupedShowsCount(
    type: ShowCountType,
  ): Single<List<ShowsCount>> =
    spaceHttp.post<Single<List<ShowsCountResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getGroupedShowsCount.operationId }
      jsonBody(SpaceRequest.create(business, business.showsMethod.getGroupedShowsCount, MapRequestBody(mapOf("type" to type))))
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * The PaginationParams object is put in the map as is and serialized by Gson under the
   * "pagination" key.
   */
  fun getShowReviews(
    ticketId: Long,
    paginationParams: PaginationParams
  ): Single<List<FeedbackShow>> =
    spaceHttp.post<Single<List<FeedbackShowResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowReviews.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.getShowReviews,
          MapRequestBody(mapOf("ticketId" to ticketId, "pagination" to paginationParams))
        )
      )
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * Counts are requested for a single ticket, and each response item becomes one ShowsCount.
   */
  fun getShowsByObjectCount(
    ticketId: Long,
  ): Single<List<ShowsCount>> =
    spaceHttp.post<Single<List<ShowsCountResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowsByObjectCount.operationId }
      jsonBody(SpaceRequest.create(business, business.showsMethod.getShowsByObjectCount, MapRequestBody(mapOf("ticketId" to ticketId))))
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * showIds may be null to leave the set of shows unrestricted on the request side; tabStatuses
   * and pagination are always sent.
   */
  fun getShowsByObjects(
    params: PaginationParams,
    tabStatuses: List<ShowsTabStatus>,
    showIds: List<Long>?
  ): Single<List<ObjectShows>> =
    spaceHttp.post<Single<List<ObjectShowsResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowListGroupedByObjects.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.getShowListGroupedByObjects,
          MapRequestBody(mapOf("showIds" to showIds, "pagination" to params, "tabStatuses" to tabStatuses))
        )
      )
    }
      .map { list -> list.map { it.toDomain() } }
      .doOnSuccess { response ->
        showBox.put(response.flatMap { objectShows ->
          objectShows.shows.map {
            // A show inside a group does not carry its group's ticket data, so each cached entity
            // takes ticketId, ticketType and objectAddress from its parent group. For example,
            // groups of 3 and 2 shows give one put of 5 entities. Because this runs in
            // doOnSuccess, a failing put turns the whole Single into an error before the
            // subscriber gets the list.
            it.toDb(
              objectShows.ticketId,
              objectShows.ticketType,
              objectShows.objectAddress
            )
          }
        })
      }

  /**
   * isCustomerShows is not sent to the server; it is only stored on each cached entity together
   * with ticketId.
   */
  fun getShowsByTicketId(
    params: PaginationParams,
    tabStatuses: List<ShowsTabStatus>,
    ticketId: Long,
    isCustomerShows: Boolean
  ): Single<List<ShowByTicket>> = spaceHttp
    .post<Single<List<ShowByTicketResponse>>> {
      // All shows are loaded for one ticket, and the list is written to showBox before the
      // subscriber receives it, the same as the other loaders.
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowListByObject.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.getShowListByObject,
          MapRequestBody(mapOf("ticketId" to ticketId, "tabStatuses" to tabStatuses, "pagination" to params))
        )
      )
    }
    .map { list -> list.map { it.toDomain() } }
    .doOnSuccess { response ->
      showBox.put(
        response.map { it.toDb(ticketId, isCustomerShows) }
      )
    }

  /**
   * Only addressId and objectType are required; the ticket type and the area, floor and room
   * filters may be null and are passed through as they are.
   */
  fun searchObjectsForShow(
    addressId: Long,
    ticketType: TicketType?,
    objectType: ObjectType,
    area: Int?,
    floor: Int?,
    roomsCount: Int?
  ): Single<List<SimilarObject>> =
    spaceHttp.post<Single<List<SimilarObjectResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.searchObjectsForShow.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.searchObjectsForShow,
          MapRequestBody(mapOf(
            "addressId" to addressId,
            "ticketType" to ticketType,
            "objectType" to objectType,
            "area" to area,
            "floor" to floor,
            "roomsCount" to roomsCount
          ))
        )
      )
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * Uses the same searchRealtors operation as findRealtor, but with a free-text query map instead
   * of the typed city-and-phone request.
   */
  fun searchRealtorInSelect(
    query: String
  ): Single<List<SpecialistSpace>> =
    spaceHttp.post<Single<List<SpecialistResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.searchRealtors.operationId }
      jsonBody(SpaceRequest.create(business, business.showsMethod.searchRealtors, MapRequestBody(mapOf("query" to query))))
    }
      .map { list -> list.map { it.toDomain() } }

  /**
   * The box is read lazily, when the Single is subscribed. If no entity has this id, get returns
   * null and fromCallable signals an error instead of emitting.
   */
  fun getShowByIdFromCache(
    id: Long
  ): Single<Show> =
    Single.fromCallable { showBox.get(id) }
      .map { it.toDomain() }

  /**
   * Sends the parent ticket and the lists of ticket ids and gp ids, and maps the single response
   * object to ShowsForTicket.
   */
  fun addShowsForTicket(
    ticketId: Long,
    ticketsIds: List<Long>,
    gpIds: List<Long>
  ): Single<ShowsForTicket> = spaceHttp.post<Single<AddShowsForTicketResponse>> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.addShowsForTickets.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.addShowsForTickets,
        MapRequestBody(mapOf("ticketId" to ticketId, "ticketsIds" to ticketsIds, "gpIds" to gpIds))
      )
    )
  }
    .map { it.toDomain() }

  /**
   * Completes with no value on success. showDate is nullable and, like the other Date fields here,
   * is written in whatever date format the Gson in use applies.
   */
  fun addShowForAgency(
    ticketId: Long,
    showDate: Date?,
    realtorId: Long,
    objectUrl: String?,
    addressId: Long,
    note: String?
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.addShowForAgency.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.addShowForAgency,
        MapRequestBody(mapOf(
          "ticketId" to ticketId,
          "showDate" to showDate,
          "realtorId" to realtorId,
          "objectUrl" to objectUrl,
          "addressId" to addressId,
          "note" to note
        ))
      )
    )
  }

  /**
   * The given cityId is first resolved with getByRiesId, and the search uses that related city's
   * id, not the input. If the lookup fails, no search request is sent and the error reaches the
   * subscriber.
   */
  fun findRealtor(cityId: Long, phone: String): Single<AlienRealtor> = relatedCitiesRepository
    .getByRiesId(cityId)
    .flatMap { relatedCity ->
      spaceHttp.post<Single<List<AlienRealtorResponse>>> {
        // The request is built inside flatMap because it needs the related city's id.
        val business = SpaceService.MobileInternalBusiness
        with(QueriesBuilders(this)) { "method" to business.showsMethod.searchRealtors.operationId }
        jsonBody(
          SpaceRequest.create(
            business,
            business.showsMethod.searchRealtors,
            FindAlienRealtorRequest(
              FindAlienRealtorRequestParams(listOf(relatedCity.id), phone),
              FindAlienRealtorRequestOptions(1, 0, SpaceOrdersRequest("id", SortingDirection.ASC.id))
            )
          )
        )
      }
    }
    // Falls back to an empty realtor when nothing was found
    .map { it.firstOrNull()?.toDomain() ?: emptyAlienRealtor }

  /**
   * Takes the same three arguments as addShowsForTicket and sends them under the same keys,
   * returning the server's validation result for those objects.
   */
  fun checkObjectsBeforeAddShows(
    ticketId: Long,
    ticketsIds: List<Long>,
    gpIds: List<Long>
  ): Single<ObjectsValidationCheck> = spaceHttp
    .post<Single<ObjectsValidationCheckResponse>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.checkObjectsBeforeAddShows.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.checkObjectsBeforeAddShows,
          MapRequestBody(mapOf("ticketId" to ticketId, "ticketsIds" to ticketsIds, "gpIds" to gpIds))
        )
      )
    }
    .map { it.toDomain() }

  /**
   * ticketId and realtorId are nullable and go into the map even when null; showTicketId is always
   * present.
   */
  fun addShowForTicket(
    ticketId: Long?,
    showTicketId: Long,
    showDate: Date?,
    note: String?,
    realtorId: Long?,
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.addShowForTicket.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.addShowForTicket,
        MapRequestBody(mapOf(
          "ticketId" to ticketId,
          "showTicketId" to showTicketId,
          "showDate" to showDate,
          "note" to note,
          "realtorId" to realtorId
        ))
      )
    )
  }

  /**
   * Links an existing ticket to an existing show; only success or failure comes back.
   */
  fun addTicketToShow(
    ticketId: Long,
    showId: Long
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.addTicketToShow.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.addTicketToShow,
        MapRequestBody(mapOf("ticketId" to ticketId, "showId" to showId))
      )
    )
  }

  /**
   * The server's response is reduced to its id, so callers get only the new realtor's id.
   */
  fun addRealtor(
    agencyId: Long,
    fullName: String,
    phone: String
  ): Single<Long> = spaceHttp.post<Single<AddAlienRealtorResponse>> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.addRealtor.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.addRealtor,
        MapRequestBody(mapOf("agencyId" to agencyId, "fullName" to fullName, "phone" to phone))
      )
    )
  }
    .map { it.id }

  /**
   * cancelReason is a required string, while comment may be null; type is the ShowType, sent as
   * Gson serializes it.
   */
  fun cancelShow(
    id: Long,
    type: ShowType,
    cancelReason: String,
    comment: String?
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.cancelShow.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.cancelShow,
        MapRequestBody(mapOf("id" to id, "type" to type, "cancelReason" to cancelReason, "comment" to comment))
      )
    )
  }

  /**
   * Completes several shows of one ticket in one call: objectIds lists the objects and
   * agencyRealtorId the realtor. Unlike finishShow, valuation here is non-null.
   */
  fun completeQuickShows(
    agencyRealtorId: Long,
    objectIds: List<Long>,
    ticketId: Long,
    valuation: Boolean,
    valuationExplain: String?,
    isReady: Boolean,
    showDate: Date,
    comment: String?
  ): Completable = spaceHttp.post<Completable> {
    // The map keys are set explicitly, so their order in the map differs from the parameter order
    // without changing which value goes under which key.
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.completeQuickShows.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.completeQuickShows,
        MapRequestBody(mapOf(
          "agencyRealtorId" to agencyRealtorId,
          "ticketId" to ticketId,
          "showDate" to showDate,
          "objectIds" to objectIds,
          "valuation" to valuation,
          "valuationExplain" to valuationExplain,
          "isReady" to isReady,
          "comment" to comment
        ))
      )
    )
  }

  /**
   * Marks several shows of one type at once; isCompleted is sent as given, so the same call is
   * used for both true and false.
   */
  fun completeShows(
    ids: List<Long>,
    type: ShowType,
    isCompleted: Boolean,
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.completeShows.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.completeShows,
        MapRequestBody(mapOf("ids" to ids, "type" to type, "isCompleted" to isCompleted))
      )
    )
  }

  /**
   * Changes only the date of one show; the cached entity in showBox is not updated here.
   */
  fun editShowDate(
    showId: Long,
    showDate: Date
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.editShowDate.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.editShowDate,
        MapRequestBody(mapOf("showId" to showId, "showDate" to showDate))
      )
    )
  }

  /**
   * Finishes a single show through the completeShow operation; valuation may be null while isReady
   * and showDate are required.
   */
  fun finishShow(
    id: Long,
    type: ShowType,
    valuation: Boolean?,
    valuationExplain: String?,
    isReady: Boolean,
    showDate: Date,
    comment: String?
  ): Completable = spaceHttp.post<Completable> {
    val business = SpaceService.MobileInternalBusiness
    with(QueriesBuilders(this)) { "method" to business.showsMethod.completeShow.operationId }
    jsonBody(
      SpaceRequest.create(
        business,
        business.showsMethod.completeShow,
        MapRequestBody(mapOf(
          "id" to id,
          "type" to type,
          "valuation" to valuation,
          "valuationExplain" to valuationExplain,
          "isReady" to isReady,
          "showDate" to showDate,
          "comment" to comment
        ))
      )
    )
  }

  fun getShowsByCustomers(
    params: PaginationParams,
    tabStatuses: List<ShowsTabStatus>,
    showIds: List<Long>?
  ): Single<List<ClientShows>> = spaceHttp
    .post<Single<List<ClientShowResponse>>> {
      val business = SpaceService.MobileInternalBusiness
      with(QueriesBuilders(this)) { "method" to business.showsMethod.getShowsByClients.operationId }
      jsonBody(
        SpaceRequest.create(
          business,
          business.showsMethod.getShowsByClients,
          MapRequestBody(mapOf("showIds" to showIds, "pagination" to params, "tabStatuses" to tabStatuses))
        )
      )
    }
    .map { data -> data.flatMap { it.toDomain() } }
    .doOnSuccess { resp ->
      showBox.put(
        resp.flatMap { clientShows ->
          clientShows.shows.map { show ->
            show.toDb(
              clientShows.ticketId,
              clientShows.ticketType,
              clientShows.clientFullName,
              clientShows.clientPhone
            )
          }
        }
      )
    }

  /**
   * Holds the only static member of the repository.
   */
  companion object {

    /**
     * A UTC TimeZone, looked up once when the companion object is initialised.
     */
    val TIME_ZONE: TimeZone = TimeZone.getTimeZone("UTC")
  }
}

/**
 * A space request body given as a plain map: it is sent as the map's JSON.
 */
private class MapRequestBody(private val data: Map<String, Any?>) : SpaceRequestBody() {
    /**
     * Serializes the whole map with the Gson it is given, so keys and values appear exactly as
     * that Gson writes them.
     */
    override fun toJsonString(gson: Gson): String = gson.toJson(data)
}
