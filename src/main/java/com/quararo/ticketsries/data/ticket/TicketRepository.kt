package com.quararo.ticketsries.data.ticket

import com.core.models.data.ticket.documents.LoadedDocumentResponse
import com.core.models.data.coordinates.LatLng
import com.core.models.data.flat.CreateBookingTicketResponse
import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.create.CreateRiesTicketResponse
import com.core.models.data.ticket.documents.TicketDocumentResponse
import com.core.models.data.ticket.ries.RiesTicketEntity
import com.core.models.data.ticket.ries.RiesTicketEntity_
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFields
import com.core.models.data.ticket.ries.requiredfields.TicketRequiredFieldsEntity
import com.core.models.di.RiesTicketBox
import com.core.models.di.TicketRequiredFieldsBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.network.BookingParamsRies
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.ticketsries.data.ticket.call.CallClientTicketResponse
import com.quararo.ticketsries.data.ticket.cancel.CancelTicketException
import com.quararo.ticketsries.data.ticket.cancel.CancelTicketResponse
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.data.ticket.count.TicketsCountResponse
import com.quararo.ticketsries.data.ticket.delay.DelayTicketException
import com.quararo.ticketsries.data.ticket.delay.DelayTicketResponse
import com.quararo.ticketsries.data.ticket.edit.CreateTicketState
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.quararo.ticketsries.data.ticket.matrixdealresponsible.MatrixDealResponsibleResponse
import com.quararo.ticketsries.data.ticket.mortgageapproval.MortgageApprovalResponse
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import com.quararo.ticketsries.data.ticket.resume.ResumeTicketException
import com.quararo.ticketsries.data.ticket.resume.ResumeTicketResponse
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTickets
import com.quararo.ticketsries.data.ticket.searchForDiplicates.SearchForDuplicatesResponse
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStage
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageResponse
import com.quararo.ticketsries.data.ticket.transfer.TransferTicket
import com.quararo.ticketsries.data.ticket.transfer.TransferTicketException
import com.quararo.ticketsries.data.ticket.undelay.UndelayTicketException
import com.quararo.ticketsries.data.ticket.undelay.UndelayTicketResponse
import com.quararo.ticketsries.data.ticket.visit.FixVisit
import com.quararo.ticketsries.data.ticket.visit.FixVisitResponse
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationResponse
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationType
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationsResponse
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation
import com.quararo.ticketsries.data.ticketrecommendations.report.ReportResponse
import com.google.gson.Gson
import com.jakewharton.rxrelay2.BehaviorRelay
import com.dratatix.KeyValueStorage

import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Date
import javax.inject.Inject

import network.Http

/**
 * Every dependency is injected, and the two boxes are told apart by their qualifier annotations.
 */
class TicketRepository @Inject constructor(
  private val http: Http,
  private val keyValueStorage: KeyValueStorage,
  @RiesTicketBox private val ticketsBox: Box<RiesTicketEntity>,
  @TicketRequiredFieldsBox private val ticketRequiredFieldsBox: Box<TicketRequiredFieldsEntity>,
  private val gson: Gson,
) {

  /**
   * A BehaviorRelay replays the latest value to each new subscriber, so observeCount has nothing
   * to emit until count() succeeds at least once.
   */
  private val countRelay = BehaviorRelay.create<TicketsCount>()

  fun getByIdFromNetwork(
    id: Long,
    relations: List<TicketRelation> = TicketRelation.defaultRelations(),
    isSpaceTicket: Boolean = false
  ): Single<Ticket> {
    // This asks for one page with arguments 1 and 0, filtered on id equal to the given id, and
    // takes the first ticket. An empty list becomes TicketNotFoundException. get already stores
    // the list before put runs here.
    return get(
      paginationParams = PaginationParams(1, 0),
      filter = FilterBuilder().apply { and { "id" equals id } }.build(),
      relations = relations,
      isSpaceTicket = isSpaceTicket
    )
      .map { tickets -> tickets.firstOrNull() ?: throw TicketNotFoundException() }
      .doOnSuccess(::put)
  }

  fun checkHasDocs(ticketId: Long, docs: List<String>): Single<List<String>> {
    // Each LoadedDocumentResponse is mapped through CheckHasDocsLink and null results are dropped,
    // so the list can be shorter than both the response and docs.
    return http.get<Single<List<LoadedDocumentResponse>>>("v1/tickets/$ticketId/is-exist-doc", builder = CheckHasDocsQuery(docs))
      .map { it.map(CheckHasDocsLink) }
      .map { it.filterNotNull() }
  }

  fun get(
    paginationParams: PaginationParams,
    filter: String? = null,
    order: String? = null,
    relations: List<TicketRelation> = TicketRelation.defaultRelations(),
    isSpaceTicket: Boolean = false,
  ): Single<List<Ticket>> {
    // A null order or filter is sent as an empty string. Every successful page is written to
    // ticketsBox, which wakes any observeById query that matches those ids.
    return http.get<Single<List<TicketResponse>>>(
      "v1/tickets/list",
      builder = GetTicketsQuery(relations, paginationParams, order.orEmpty(), filter.orEmpty(), isSpaceTicket)
    )
      .map { it.map(TicketResponse::toDomain) }
      .doOnSuccess { put(it) }
  }

  fun getCounterTickets(parentTicketId: Long): Single<List<Ticket>> {
    // Unlike get, these tickets are converted but never written to the cache.
    return http.get<Single<List<TicketResponse>>>(
      "v1/urmodule/get-counter-tickets/$parentTicketId"
    )
      .map { it.map(TicketResponse::toDomain) }
  }

  fun getDuplicatesTicketByClient(ticketId: Long): Single<List<DuplicatesTickets>> {
    // Duplicates are only converted, not cached.
    return http.get<Single<List<SearchForDuplicatesResponse>>>(
      "v1/tickets/$ticketId/doubles"
    )
      .map { duplicates -> duplicates.map { it.toDomain() }}
  }

  fun getObjectRecommendations(
    ticketId: Long
  ): Single<List<TicketRecommendation>> {
    // Only the object group of the shared recommendations response is used; the client and ticket
    // groups are ignored.
    return getRecommendations(ticketId = ticketId)
      .map { it.recGroups.objectRecommendations }
      .map { it.map(RecommendationResponse::toDomain) }
  }

  fun getRequiredFieldsByTicketType(
    ticketType: Long,
    cityId: Long,
  ): Single<List<TicketRequiredFields>> {
    // This is purely local with no network call. It loads every stored entry, converts all of
    // them, and keeps those with the given type whose citiesId contains cityId. An empty box gives
    // an empty list.
    return Single.fromCallable { ticketRequiredFieldsBox.all }
      .map { it.map(TicketRequiredFieldsEntity::toDomain) }
      .map { it.filter { it.ticketTypeId == ticketType && cityId in it.citiesId } }
  }

  fun getAdvancedSourcesByTicketId(ticketId: Long): Single<List<AdvancedSources>> {
    // Null entries in the response are removed before the result is emitted.
    return http.get<Single<List<AdvancedSources?>>>(
      "v1/tickets/$ticketId/get-advanced-sources-ids"
    )
      .map { it.filterNotNull() }
  }

  private fun updateTicketAfterClose(id: Long) {
    // This is fire-and-forget. It rereads the cached entity, stores a copy with status CLOSED, and
    // swallows errors through the empty handlers. If the id isn't cached, ObjectBox returns null,
    // fromCallable errors, and nothing is written.
    Single.fromCallable { ticketsBox.get(id) }
      .map { put(it.toDomain().copy(status = Status.CLOSED)) }
      .subscribe({}, {})
  }

  fun getByIdFromCache(
    id: Long,
    relations: List<TicketRelation> = TicketRelation.defaultRelations()
  ): Single<Ticket> {
    return Single.fromCallable { ticketsBox.get(id) }
      .map { it.toDomain() }
      .onErrorResumeNext(getByIdFromNetwork(id = id, relations = relations))
  }

  fun count(): Single<TicketsCount> {
    // Each successful count is pushed into countRelay, so observeCount subscribers see it as well.
    return http.get<Single<TicketsCountResponse>>(
      "v1/tickets/count-my-tickets"
    )
      .map { it.toDomain() }
      .doOnSuccess(countRelay::accept)
  }

  fun observeCount(): Observable<TicketsCount> {
    // hide() exposes the relay as an Observable only, so callers can't push values into it.
    return countRelay.hide()
  }

  fun observeById(id: Long): Observable<Ticket> {
    // The query re-emits whenever matching entities change. Empty results are filtered out, so a
    // ticket that isn't cached simply produces no emission rather than an error.
    return RxQuery.observable(ticketsBox.query().equal(RiesTicketEntity_.id, id))
      .filter { it.isNotEmpty() }
      .map { it.first().toDomain() }
  }

  fun getDocumentsCount(ticketId: Long): Single<Int> {
    // Only the size of loadedDocuments is returned.
    return http.get<Single<TicketDocumentResponse>>("v1/documents/$ticketId/ticket")
      .map { it.toDomain() }
      .map { it.loadedDocuments.size }
  }

  fun put(tickets: List<Ticket>) {
    // Writing through ticketsBox is what triggers the observeById queries.
    ticketsBox.put(tickets.map(Ticket::toDb))
  }

  fun put(ticket: Ticket) {
    ticketsBox.put(ticket.toDb())
  }

  /**
   * This helper is shared by getObjectRecommendations and getCommonRecommendations, and each
   * caller triggers its own request.
   */
  private fun getRecommendations(ticketId: Long): Single<RecommendationsResponse> {
    return http.get<Single<RecommendationsResponse>>(
      "v1/metric/get-ries-windows-recs/$ticketId"
    )
  }

  fun getMatrixDealResponsible(ticketCityId: Long): Single<Boolean> {
    // The result is true only when the responsible and its id are both present. Any error also
    // yields false, so a failed request looks the same as having no responsible.
    return http.get<Single<MatrixDealResponsibleResponse>>(
      "v1/mortgage/getMatrixDealResponsible/$ticketCityId"
    )
      .map { it.getResponsible()?.getId() != null }
      .onErrorReturnItem(false)
  }

  fun getMortgageApproval(ticketId: Long): Single<String> {
    return http.get<Single<List<MortgageApprovalResponse>>>(
      "v1/mortgage/getMortgageApproval/$ticketId"
    )
      .map {
        // This returns the link of the first approval, or an empty string when the list is empty
        // or the link is null.
        it.firstOrNull()?.getLink().orEmpty()
      }
  }

  fun getTicketStage(ticketId: Long): Single<TicketStage> {
    return http.get<Single<TicketStageResponse>>(
      "v1/tickets/$ticketId/get-ticket-stage"
    )
      .map { it.toDomain() }
  }

  fun putMessengerUsed(ticketId: Long, messengerType: TicketMessengerType): Completable {
    // The messenger is encoded in the path through its key, and the call is a GET.
    return http.get<Completable>(
      "v1/go-messenger/$ticketId/${messengerType.key}"
    )
  }

  fun resume(id: Long): Completable {
    // A reply with success false becomes ResumeTicketException. Transport errors pass through
    // unchanged.
    return http.get<Single<ResumeTicketResponse>>("v1/tickets/$id/revival")
      .flatMapCompletable { if (it.success) Completable.complete() else Completable.error(ResumeTicketException) }
  }

  fun cancel(id: Long, reasonId: Long): Completable {
    // The cached ticket is marked closed only after the server confirms success, and completion
    // doesn't wait for that cache write.
    return http.patch<Single<CancelTicketResponse>>("v1/tickets/$id/close", builder = CancelTicketBody(reasonId))
      .flatMapCompletable {
        if (it.success) Completable.complete() else Completable.error(CancelTicketException)
      }
      .doOnComplete { updateTicketAfterClose(id) }
  }

  fun createBookingTicket(bookingParamsRies: BookingParamsRies): Single<Long> {
    // A null data field fails the Single with a NullPointerException instead of emitting an id.
    return http.post<Single<CreateBookingTicketResponse>>("v2/newhouses/create-task-ries", builder = CreateBookingTicketBody(bookingParamsRies))
      .map { it.data!!.id }
  }

  fun createRegional(createTicket: CreateRiesTicket): Single<Long> {
    // Only the new ticket id is taken from the response.
    return http.post<Single<CreateRiesTicketResponse>>("v1/tickets/create-regional", builder = CreateRegionalBody(createTicket))
      .map { it.ticketId }
  }

  fun delay(id: Long, date: Date): Completable {
    // A reply with success false becomes DelayTicketException.
    return http.patch<Single<DelayTicketResponse>>("v1/tickets/$id/delay", builder = DelayTicketBody(date))
      .flatMapCompletable { if (it.success) Completable.complete() else Completable.error(DelayTicketException) }
  }

  fun fixRealtorVisit(objectId: Long, latLng: LatLng, forceFix: Boolean): Single<FixVisit> {
    // forceFix is passed through unchanged inside the request body.
    return http.post<Single<FixVisitResponse>>("v1/objects/visit", builder = FixRealtorVisitBody(objectId, latLng, forceFix))
      .map { it.toDomain() }
  }

  fun generateReport(ticketId: Long): Single<String> {
    // A null link becomes an empty string, the same fallback getMortgageApproval uses.
    return http.post<Single<ReportResponse>>("v1/metric/create-lk-report", builder = GenerateReportBody(ticketId))
      .map { it.result.link ?: "" }
  }

  fun transferToInterregional(ticketId: Long, cityId: Long, comment: String?): Completable {
    // A null comment is sent as an empty string.
    return http.post<Completable>("v1/tickets/$ticketId/regional", builder = InterregionalBody(cityId, comment.orEmpty()))
  }

  fun tryToCallClient(phoneUuid: String, ticketId: Long): Single<CallClientTicketResponse> {
    return http.post<Single<CallClientTicketResponse>>("v1/tickets/$ticketId/call", builder = CallClientBody(phoneUuid))
  }

  fun undelay(id: Long): Completable {
    // A reply with success false becomes UndelayTicketException.
    return http.patch<Single<UndelayTicketResponse>>("v1/tickets/$id/undelay", builder = UndelayBody)
      .flatMapCompletable { if (it.success) Completable.complete() else Completable.error(UndelayTicketException) }
  }

  fun edit(editTicket: EditTicket, ticketId: Long): Completable {
    // This uses the same PUT endpoint as setAdvancedSource; only the body differs.
    return http.put<Completable>("v1/tickets/$ticketId", builder = EditTicketBody(editTicket))
  }

  fun setAdvancedSource(advancedSource : String, ticketId: Long) : Completable {
    return http.put<Completable>("v1/tickets/$ticketId", builder = AdvancedSourceBody(advancedSource))
  }

  fun setBindingDuplicatesTicketClient(ticketId: Long, clientId: String): Completable {
    // The chosen client id is bound to the ticket through a separate set-client path.
    return http.put<Completable>("v1/tickets/$ticketId/set-client", builder = BindingDuplicatesBody(clientId))
  }

  fun transfer(transferTicket: TransferTicket): Completable {
    return http.patch<Single<String>>("v1/tickets/transfer", builder = TransferBody(transferTicket))
      .flatMapCompletable {
        // Only the exact string "success" counts as completion. Any other reply, including
        // different casing, becomes TransferTicketException.
        when (it) {
          "success" -> Completable.complete()
          else -> Completable.error(TransferTicketException)
        }
      }
  }

  fun putState(stateCreate: CreateTicketState) {
    // The draft is serialized with a new Gson instance rather than the injected gson, and stored
    // under the TICKET_STATE key.
    val json = Gson().toJson(stateCreate)
    keyValueStorage.putString("TICKET_STATE", json)
  }

  fun getState(): CreateTicketState? {
    // A missing key yields null rather than an error. getState reads back whatever the last
    // putState wrote until clearState runs.
    val json = keyValueStorage.getString("TICKET_STATE")
    return json?.let { Gson().fromJson(json, CreateTicketState::class.java) }
  }

  fun clearState() {
    // The key is removed, so the next getState returns null.
    keyValueStorage.clear("TICKET_STATE")
  }

  fun getCommonRecommendations(ticketId: Long): Single<Map<RecommendationType, List<TicketRecommendation>>> {
    // The map always holds all three keys, CLIENT, TICKET and OBJECT. A group with no
    // recommendations maps to an empty list.
    return getRecommendations(ticketId)
      .map { data ->
        mapOf(
          RecommendationType.CLIENT to data.recGroups.clientRecommendations.map { it.toDomain() },
          RecommendationType.TICKET to data.recGroups.ticketRecommendations.map { it.toDomain() },
          RecommendationType.OBJECT to data.recGroups.objectRecommendations.map { it.toDomain() }
        )
      }
  }

  companion object
}
