/*
 * Builds ticket queries and wraps ticket operations, mostly by passing calls straight to
 * TicketRepository. The list query in get turns a TicketsFilter, the sort options and pagination
 * into FilterBuilder conditions and an OrderBuilder order, and reads the current user's id from
 * the cached profile. Creating a ticket chains four steps: the create call, a refetch from the
 * network, an optional comment and a notification banner trigger. If the refetch or the comment
 * fails, the chain falls back to the created id. Draft creation state is stored, read and cleared
 * through the repository.
 */
package com.quararo.ticketsries.business.ticket

import com.core.models.data.coordinates.LatLng
import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.models.data.ticket.Status
import com.core.models.data.ticket.create.CreateRiesTicket
import com.core.models.data.ticket.ries.requiredfields.mnemonics.RequiredFieldsValues
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.io.reactivex.retryWithDelay
import com.core.stuffs.network.BookingParamsRies
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.veltario.tickets.CreateRiesTicketRepository
import com.quararo.ticketsries.data.comments.TicketCommentsInteractor
import com.quararo.ticketsries.data.ticket.AdditionalTicketSortOption
import com.quararo.ticketsries.data.ticket.Ticket
import com.quararo.ticketsries.data.ticket.TicketMessengerType
import com.quararo.ticketsries.data.ticket.TicketRepository
import com.quararo.ticketsries.data.ticket.TicketSortOption
import com.quararo.ticketsries.data.ticket.TicketsFilter
import com.quararo.ticketsries.data.ticket.call.CallClientTicketResponse
import com.quararo.ticketsries.data.ticket.count.TicketsCount
import com.quararo.ticketsries.data.ticket.edit.CreateTicketState
import com.quararo.ticketsries.data.ticket.edit.EditTicket
import com.quararo.ticketsries.data.ticket.relations.TicketRelation
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTickets
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStage
import com.quararo.ticketsries.data.ticket.transfer.TransferTicket
import com.quararo.ticketsries.data.ticket.visit.FixVisit
import com.quararo.ticketsries.data.ticketrecommendations.RecommendationType
import com.quararo.ticketsries.data.ticketrecommendations.TicketRecommendation
import com.dorroro.profile.core.ProfileRepository
import com.dorroro.profile.core.data.CommonProfile

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class TicketInteractor(
    private val ticketCommentsInteractor: TicketCommentsInteractor,
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val ticketRepository: TicketRepository,
    private val profileRepository: ProfileRepository<CommonProfile>,
    private val createTicketRiesRepository: CreateRiesTicketRepository
) {
    companion object {
        /**
         * Default statuses for get when the filter gives none. CLOSED is not listed here: closed
         * tickets are asked for as SUCCESSFULLY_CLOSED and CANCELED, and get collapses those into
         * CLOSED later.
         */
        private val ALLOWED_TICKET_STATUSES =
            listOf(
                Status.OPEN.value,
                Status.DEPOSIT.value,
                Status.SUCCESSFULLY_CLOSED.value,
                Status.CANCELED.value
            )
        /**
         * Unlike the list above, this one names CLOSED directly, because getTicketsForChat passes
         * it to the filter unchanged.
         */
        internal val ALLOWED_FOR_CHAT_TICKET_STATUSES =
            listOf(
                Status.OPEN.value,
                Status.DEPOSIT.value,
                Status.SUCCESSFULLY_CLOSED.value,
                Status.CANCELED.value,
                Status.CLOSED.value
            )

        /**
         * Sent as type_id when the filter names no types. Filter ids are turned into strings so
         * both sources have the same form.
         */
        private val ALLOWED_TICKET_TYPE_IDS =
            listOf("2", "3", "4", "5", "7", "10", "11", "12", "13", "14", "15", "16", "17", "145", "146")
    }

    /**
     * Used only to format the one-month cutoff for the isNew condition.
     */
    private val TIME_ZONE = TimeZone.getTimeZone("UTC")

    /**
     * Returns one page of tickets. paginationParams is used both for paging and, through its
     * query, as the any_search term.
     */
    fun get(
        paginationParams: PaginationParams,
        sortOption: TicketSortOption,
        additionalSortOption: AdditionalTicketSortOption? = null,
        filter: TicketsFilter
    ): Single<List<Ticket>> {
        // Ids from all selected types are flattened into one list. A null types list falls back to
        // the defaults, but an empty list stays empty and does not fall back.
        val ticketTypeIds = filter.types?.flatMap { it.ids }?.map { it.toString() } ?: ALLOWED_TICKET_TYPE_IDS

        var statuses = filter.statuses

        // Choosing DELAY drops the whole status selection, so the default statuses are used. Delay
        // filtering itself is done through the isDelay field further down.
        if (statuses?.contains(Status.DELAY) == true) {
            statuses = null
        }

        // Made mutable because the closed-status handling below removes and adds entries.
        val ticketStatuses = (statuses?.map { it.value } ?: ALLOWED_TICKET_STATUSES).toMutableList()

        val preparedFilter =
            ticketRepository.get(
                paginationParams,
                FilterBuilder().apply {
                    and {
                        // For delayed-only queries both closed variants are removed before the
                        // collapse below, so no close_status condition is added.
                        if (filter.isDelay == true) {
                            ticketStatuses.removeAll(listOf(Status.SUCCESSFULLY_CLOSED.value, Status.CANCELED.value))
                        }
                        // Both closed variants collapse into CLOSED; a single one is narrowed by close_status
                        if (ticketStatuses.contains(Status.SUCCESSFULLY_CLOSED.value) &&
                            ticketStatuses.contains(Status.CANCELED.value)
                        ) {
                            // Example: [OPEN, SUCCESSFULLY_CLOSED, CANCELED] becomes [OPEN,
                            // CLOSED] with no close_status condition.
                            ticketStatuses.removeAll(listOf(Status.SUCCESSFULLY_CLOSED.value, Status.CANCELED.value))
                            ticketStatuses.add(Status.CLOSED.value)
                        } else if (ticketStatuses.contains(Status.SUCCESSFULLY_CLOSED.value)) {
                            ticketStatuses.remove(Status.SUCCESSFULLY_CLOSED.value)
                            ticketStatuses.add(Status.CLOSED.value)
                            // Example: [OPEN, SUCCESSFULLY_CLOSED] becomes [OPEN, CLOSED], and
                            // close_status = yes is added to the AND group.
                            equals("close_status", "yes")
                        } else if (ticketStatuses.contains(Status.CANCELED.value)) {
                            ticketStatuses.remove(Status.CANCELED.value)
                            ticketStatuses.add(Status.CLOSED.value)
                            // Canceled only: the status becomes CLOSED and close_status = no is
                            // added.
                            equals("close_status", "no")
                        }

                        // Skipped when nothing is left. For example, isDelay = true with only
                        // SUCCESSFULLY_CLOSED selected empties the list, so no status condition is
                        // sent.
                        if (ticketStatuses.isNotEmpty()) {
                            inStringList("status", ticketStatuses)
                        }
                        inStringList("type_id", ticketTypeIds)
                        // byThisUser takes priority over byParentId. Both compare against the
                        // cached profile id.
                        if (filter.byThisUser) {
                            equals("staff_id", getUserId())
                        } else if (filter.byParentId) {
                            equals("parent_staff_id", getUserId())
                        }
                        // A combined id search matches either ticket_id or object_id and takes
                        // priority. ticketId is used only when objectIdOrTicketId is null.
                        filter.objectIdOrTicketId?.let { objectIdOrTicketId ->
                            or {
                                equals("ticket_id", objectIdOrTicketId)
                                equals("object_id", objectIdOrTicketId)
                            }
                        } ?: filter.ticketId?.let { ticketId ->
                            equals("ticket_id", ticketId)
                        }
                        filter.ticketWithObjects?.let { ticketWithObjects ->
                            if (ticketWithObjects) {
                                // Both false and null add nothing. Only true limits results to
                                // tickets whose object_id is non-zero.
                                notEquals("object_id", 0)
                            }
                        }
                        // Unlike ticketWithObjects, an explicit false here adds is_delayed =
                        // false. Null adds nothing.
                        filter.isDelay?.let { filterIsDelay ->
                            if (filterIsDelay) {
                                equals("is_delayed", true)
                            } else {
                                equals("is_delayed", false)
                            }
                        }
                        if (filter.isRisk) {
                            equals("is_risk", true)
                        }
                        // Null adds no condition; showing low-scored tickets needs none either.
                        filter.isArchived?.let { equals("is_archived", it) }
                        if (filter.isShowLowScored == false) {
                            equals("is_low_scored", false)
                        }
                        // A null or blank query is not sent.
                        paginationParams.query.takeIf { it.isNullOrBlank().not() }?.let { equals("any_search", it) }
                        if (filter.isNew) {
                            // The cutoff is one calendar month before now, formatted in UTC, and
                            // created must be later than it.
                            val cal = Calendar.getInstance()
                            cal.add(Calendar.MONTH, -1)
                            val monthAgo = cal.time
                            greater("created", monthAgo.convertBySDF("yyyy-MM-dd HH:mm:ss", TIME_ZONE))
                        }
                    }
                }.build(),
                OrderBuilder().also {
                    // An additional sort is applied first, always descending, ahead of the main
                    // sort.
                    additionalSortOption?.also { option ->
                        it.by(option.value, OrderBuilder.Ordering.DESC)
                    }
                    // DEFAULT is not sent itself. It expands to HOT_CLIENT and then HAS_RISK, each
                    // with its own ordering.
                    if (sortOption == TicketSortOption.DEFAULT) {
                        it.by(TicketSortOption.HOT_CLIENT.value, TicketSortOption.HOT_CLIENT.ordering)
                        it.by(TicketSortOption.HAS_RISK.value, TicketSortOption.HAS_RISK.ordering)
                    } else {
                        it.by(sortOption.value, sortOption.ordering)
                    }
                }.build()
            )
        return preparedFilter
    }

    /**
     * Loads the current user's tickets among the given ids. Only chat-allowed statuses are
     * included, and at most one page of 100.
     */
    fun getTicketsForChat(ticketsIds: List<Long>): Single<List<Ticket>> {
        return if (ticketsIds.isNotEmpty()) {
            // The query returns newest first. sortedBy is stable, so after the tickets are grouped
            // by status each group keeps its newest-first order.
            ticketRepository
                .get(
                    PaginationParams.create(page = 1, pageSize = 100),
                    FilterBuilder().apply {
                        and {
                            inStringList("status", ALLOWED_FOR_CHAT_TICKET_STATUSES)
                            equals("staff_id", getUserId())
                            inLongList("ticket_id", ticketsIds)
                        }
                    }.build(),
                    OrderBuilder().apply { by("created", OrderBuilder.Ordering.DESC) }.build()
                )
                .map { tickets ->
                    tickets.sortedBy { it.status }
                }
        } else {
            // An empty id list returns at once, without calling the repository.
            Single.just(emptyList())
        }
    }

    fun getRequiredFieldsByTicketType(
        ticketType: Long,
        cityId: Long
    ): Single<List<RequiredFieldsValues>> {
        val fields = ticketRepository.getRequiredFieldsByTicketType(ticketType, cityId)
        // Each returned value is mapped by its fieldId through RequiredFieldsValues.get, so the
        // result keeps the repository's order and length.
        return fields.map { values -> values.map { RequiredFieldsValues.get(it.fieldId) } }
    }

    /**
     * Reads the cached profile synchronously. get and getTicketsForChat call this while building
     * their filters, so the profile has to be cached by then.
     */
    private fun getUserId(): Long {
        return profileRepository.getFromCache().id
    }

    fun getCounterTickets(parentTicketId: Long): Single<List<Ticket>> {
        return ticketRepository.getCounterTickets(parentTicketId)
    }

    fun count(): Single<TicketsCount> {
        return ticketRepository.count()
    }

    fun observeCount(): Observable<TicketsCount> {
        return ticketRepository.observeCount()
    }

    /**
     * Both getById overloads read from the cache. loadById and getMortgageById go to the network
     * instead.
     */
    fun getById(id: Long): Single<Ticket> {
        return ticketRepository.getByIdFromCache(id)
    }

    fun getById(
        id: Long,
        relations: List<TicketRelation>
    ): Single<Ticket> {
        return ticketRepository.getByIdFromCache(id, relations)
    }

    fun loadById(
        id: Long,
        isSpaceTicket: Boolean = false
    ): Single<Ticket> {
        return ticketRepository.getByIdFromNetwork(id, isSpaceTicket = isSpaceTicket)
    }

    fun observeById(id: Long): Observable<Ticket> {
        return ticketRepository.observeById(id)
    }

    fun getDocumentsCount(ticketId: Long): Single<Int> {
        return ticketRepository.getDocumentsCount(ticketId)
    }

    fun cancel(
        id: Long,
        reasonId: Long
    ): Completable {
        return ticketRepository.cancel(id, reasonId)
    }

    fun delay(
        id: Long,
        date: Date
    ): Completable {
        return ticketRepository.delay(id, date)
    }

    fun undelay(id: Long): Completable {
        return ticketRepository.undelay(id)
    }

    fun resume(id: Long): Completable {
        return ticketRepository.resume(id)
    }

    fun transfer(transferTicket: TransferTicket): Completable {
        return ticketRepository.transfer(transferTicket)
    }

    /**
     * Emits the new ticket id. An error from the create call fails the Single, while failures in
     * the later steps fall back to the id.
     */
    fun createWithComment(
        createTicket: CreateRiesTicket,
        comment: String?
    ): Single<Long> {
        // After creation the ticket is refetched from the network with retryWithDelay(1000L, 10L).
        // On success the fetched id is passed on; if the fetch still fails, onErrorReturn passes
        // on the created id.
        val single =
            (
                if (createTicket is EditTicket &&
                    createTicket.isInterregional == true
                ) {
                    // Only an EditTicket whose isInterregional is true goes through
                    // createRegional. Other CreateRiesTicket values, or a null flag, use the
                    // shared create repository.
                    ticketRepository.createRegional(createTicket)
                } else {
                    createTicketRiesRepository.create(createTicket)
                }
            )
                .flatMap { ticketId ->
                    ticketRepository
                        .getByIdFromNetwork(ticketId)
                        .retryWithDelay(1000L, 10L)
                        .map { it.id }
                        .onErrorReturn { ticketId }
                }
                .flatMap { ticketId ->
                    return@flatMap if (comment.isNullOrBlank()) {
                        Single.just(ticketId)
                    } else {
                        // A failed comment send is swallowed by onErrorResumeNext, so the id is
                        // still emitted and the banner still fires.
                        ticketCommentsInteractor
                            .send(comment, ticketId)
                            .andThen(Single.just(ticketId))
                            .onErrorResumeNext {
                                Single.just(ticketId)
                            }
                    }
                }

        // This runs on subscription, only after creation succeeds.
        return single.doOnSuccess {
            // Fires on every successful emission, including when the refetch or the comment
            // failed.
            notificationBannerInteractor.setTrigger(NotificationBannerTrigger.CREATED_TICKET)
        }
    }

    /**
     * The return type is inferred from TicketRepository.edit.
     */
    fun edit(editTicket: EditTicket, ticketId: Long) =
        ticketRepository.edit(
            editTicket,
            ticketId
        )

    fun setAdvancedSource(
        advancedSource: String,
        ticketId: Long
    ): Completable {
        return ticketRepository.setAdvancedSource(advancedSource, ticketId)
    }

    fun getAdvancedSourcesByTicketId(ticketId: Long): Single<List<AdvancedSources>> =
        ticketRepository.getAdvancedSourcesByTicketId(ticketId)

    /**
     * Always fetched from the network, with the programs, notes, type and parent ticket info
     * relations.
     */
    fun getMortgageById(id: Long): Single<Ticket> =
        ticketRepository.getByIdFromNetwork(
            id = id,
            relations =
                listOf(
                    TicketRelation.PROGRAMS,
                    TicketRelation.NOTES,
                    TicketRelation.TYPE,
                    TicketRelation.PARENT_TICKET_INFO
                )
        )

    /**
     * Draft state is kept by the repository. getState may return null, so callers must handle an
     * absent draft.
     */
    fun putState(createTicketState: CreateTicketState) {
        ticketRepository.putState(createTicketState)
    }

    fun getState(): CreateTicketState? = ticketRepository.getState()

    fun clearState() {
        ticketRepository.clearState()
    }

    fun putMessengerUsed(
        ticketId: Long,
        messengerType: TicketMessengerType
    ): Completable {
        return ticketRepository.putMessengerUsed(ticketId, messengerType)
    }

    fun tryToCallClient(
        phoneUuid: String,
        ticketId: Long
    ): Single<CallClientTicketResponse> {
        return ticketRepository.tryToCallClient(phoneUuid, ticketId)
    }

    fun transferToInterregional(
        ticketId: Long,
        cityId: Long,
        comment: String?
    ): Completable {
        return ticketRepository.transferToInterregional(ticketId, cityId, comment)
    }

    fun getDuplicatesTicketByClient(id: Long): Single<List<DuplicatesTickets>> {
        return ticketRepository.getDuplicatesTicketByClient(id)
    }

    fun setBindingDuplicatesTicketClient(
        ticketId: Long,
        clientId: String
    ): Completable {
        return ticketRepository.setBindingDuplicatesTicketClient(ticketId, clientId)
    }

    /**
     * Returns the id from the repository directly. Unlike createWithComment, there is no refetch,
     * no comment and no banner trigger.
     */
    fun createBookingTicket(bookingParamsRies: BookingParamsRies): Single<Long> {
        return ticketRepository.createBookingTicket(bookingParamsRies)
    }

    fun getTicketStage(ticketId: Long): Single<TicketStage> {
        return ticketRepository.getTicketStage(ticketId)
    }

    fun checkHasDocs(
        ticketId: Long,
        docs: List<String>
    ): Single<List<String>> {
        return ticketRepository.checkHasDocs(ticketId, docs)
    }

    fun fixRealtorVisit(
        objectId: Long,
        latLng: LatLng,
        forceFix: Boolean
    ): Single<FixVisit> {
        return ticketRepository.fixRealtorVisit(objectId, latLng, forceFix)
    }

    /**
     * The recommendations come grouped by RecommendationType, exactly as the repository returns
     * them.
     */
    fun getCommonRecommendations(ticketId: Long): Single<Map<RecommendationType, List<TicketRecommendation>>> {
        return ticketRepository.getCommonRecommendations(ticketId)
    }

    fun getMortgageApproval(ticketId: Long): Single<String> {
        return ticketRepository.getMortgageApproval(ticketId)
    }

    fun getMatrixDealResponsible(ticketCityId: Long): Single<Boolean> {
        return ticketRepository.getMatrixDealResponsible(ticketCityId)
    }

    fun getObjectRecommendations(ticketId: Long): Single<List<TicketRecommendation>> {
        return ticketRepository.getObjectRecommendations(ticketId)
    }

    fun generateReport(ticketId: Long): Single<String> {
        return ticketRepository.generateReport(ticketId)
    }
}
