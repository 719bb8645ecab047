/*
 * Gives callers ticket operations by passing each call to TicketRepository and returning the
 * repository's RxJava Single, Observable or Completable. Most methods pass arguments straight
 * through, sometimes to a repository method with a different name. Only getTicketFromCache,
 * setFavorite and setSurveyStatusDone combine several repository calls, and the last two read and
 * rewrite the cached TicketDetail. The injected repository is the only state the class uses.
 */
package com.quararo.ticketsries.businessspace.ticket

import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.ticket.BaseTicket
import com.veltario.models.data.ticket.Ticket
import com.veltario.models.data.ticket.TicketDetail
import com.veltario.models.data.ticket.advancedsource.AdvancedSource
import com.veltario.models.data.ticket.advancedsource.AdvancedSources
import com.veltario.models.data.ticket.count.TicketsCount
import com.veltario.models.data.ticket.filter.SearchTicketsFilter
import com.veltario.models.data.ticket.filter.SpaceTicketsFilter
import com.veltario.models.data.ticket.stagechecklist.ListStageChecklistItems
import com.veltario.models.mnemonic.internaltickets.InternalTaskStatus
import com.quararo.ticketsries.dataspace.ticket.TicketRepository
import com.quararo.ticketsries.dataspace.ticket.TicketSortOption
import com.quararo.ticketsries.dataspace.ticket.edit.EditTicket
import com.quararo.ticketsries.detailed.fixationbuilder.FixationBuilderState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

/**
 * Has no fields besides ticketRepository, and every method reads or changes data only through it.
 */
class TicketInteractor(
    private val ticketRepository: TicketRepository
) {

    fun getMyTicketsList(
        paginationParams: PaginationParams,
        filter: SpaceTicketsFilter,
        order: TicketSortOption
    ): Single<List<BaseTicket>> =
        ticketRepository.getMyTicketsList(paginationParams, filter, order)

    fun count(filter: SearchTicketsFilter): Single<TicketsCount> =
        ticketRepository.count(filter)

    /**
     * Unlike count, which returns a Single, this is the repository's Observable, which can emit
     * many TicketsCount values.
     */
    fun observeCount(): Observable<TicketsCount> = ticketRepository.observeCount()

    fun getMyTicketById(ticketId: Long): Single<TicketDetail> =
        ticketRepository.getMyTicketById(ticketId)

    fun getTicketChecklists(ticketId: Long): Single<ListStageChecklistItems> =
        ticketRepository.getTicketChecklists(ticketId)

    fun setTicketChecklist(checkListId: Long, ticketId: Long, isChecked: Boolean): Single<Long> =
        ticketRepository.setTicketChecklist(checkListId, ticketId, isChecked)

    /**
     * This is the Observable counterpart of getMyTicketById and is backed by observeTicketById.
     */
    fun observeById(ticketId: Long): Observable<TicketDetail> =
        ticketRepository.observeTicketById(ticketId)

    // Falls back to getMyTicketById when the cache lookup fails
    fun getTicketFromCache(ticketId: Long): Single<TicketDetail> =
        ticketRepository.getTicketFromCache(ticketId)
            .onErrorResumeNext { getMyTicketById(ticketId) }

    fun getAdvancedSources(ticketId: Long): Single<AdvancedSources> =
        ticketRepository.getAdvancedSources(ticketId)

    fun updateAdvancedSources(ticketId: Long, selectedSourceId: Long): Completable =
        ticketRepository.updateAdvancedSources(ticketId, selectedSourceId)

    /**
     * Maps to getTicketSourcesDetail, passing officeId and query unchanged.
     */
    fun getSourcesByOffice(officeId: Long, query: String): Single<List<AdvancedSource>> =
        ticketRepository.getTicketSourcesDetail(officeId, query)

    fun getSourcesById(sourceId: Long): Single<AdvancedSource> =
        ticketRepository.getTicketSourcesById(sourceId)

    /**
     * Calls createTicketWithClient, while edit calls editTicket; both return the repository's Long
     * unchanged.
     */
    fun createTicket(editTicket: EditTicket): Single<Long> =
        ticketRepository.createTicketWithClient(editTicket)

    fun edit(editTicket: EditTicket): Single<Long> =
        ticketRepository.editTicket(editTicket)

    /**
     * The reason code is passed on unchanged, as deferTicket does with its reason.
     */
    fun cancelTicket(ticketId: Long, reason: Long): Completable =
        ticketRepository.cancelTicket(ticketId, reason)

    fun deferTicket(ticketId: Long, deferredTo: Date, reason: Long): Completable =
        ticketRepository.deferTicket(ticketId, deferredTo, reason)

    fun resumeCanceledTicket(ticketId: Long): Completable =
        ticketRepository.resumeCanceledTicket(ticketId)

    fun resumeDeferredTicket(ticketId: Long): Completable =
        ticketRepository.resumeDeferredTicket(ticketId)

    /**
     * The cache step passed to andThen is subscribed only after the add or remove completes, so a
     * failed favorite change leaves the cache untouched. The cache is read from the repository
     * directly, without the getMyTicketById fallback. If that read errors, the returned
     * Completable errors even though the favorite change already went through. For example,
     * setFavorite(5, true) calls addToFavorite(5) and then stores the cached ticket 5 copied with
     * isFavorite = true.
     */
    fun setFavorite(ticketId: Long, isFavorite: Boolean) =
        with(isFavorite) {
            ticketRepository.run {
                // Here this@with is the isFavorite Boolean: true selects addToFavorite and false
                // selects removeFromFavorite.
                if (this@with) addToFavorite(ticketId)
                else removeFromFavorite(ticketId)
            }
        }.andThen(
            ticketRepository.getTicketFromCache(ticketId)
                .map { it.copy(isFavorite = isFavorite) }
                .flatMapCompletable { ticketRepository.putTicketInCache(it) })

    /**
     * Changes only the cached copy, with no other repository update. If the repository has no
     * cached ticket, its error passes through, because this method also skips the getMyTicketById
     * fallback.
     */
    fun setSurveyStatusDone(ticketId: Long, isDone: Boolean) =
        ticketRepository.getTicketFromCache(ticketId)
            .map { it.copy(realtorSurveyStatusDone = isDone) }
            .flatMapCompletable { ticketRepository.putTicketInCache(it) }

    /**
     * Calls searchDoubles with the phone number unchanged.
     */
    fun searchDuplicates(phoneNumber: String) =
        ticketRepository.searchDoubles(phoneNumber)

    fun clearState() = ticketRepository.clearState()

    fun getCounterTicket(ticketId: Long, params: PaginationParams) =
        ticketRepository.getCounterTicket(ticketId, params)

    fun getTicketPrice(ticketId: Long) = ticketRepository.getTicketPrice(ticketId)

    /**
     * A null realtorId is passed through as is, and so are a null textReason in
     * refuseOfRegionalTicket and null statuses in getMortgageTickets.
     */
    fun transferToInterregional(ticketId: Long, cityId: Long, realtorId: Long?) =
        ticketRepository.transferToInterregional(ticketId, cityId, realtorId)

    fun addAcceptOfRegionalTickets(ticketId: Long) =
        ticketRepository.addAcceptOfRegionalTickets(ticketId)

    fun refuseOfRegionalTicket(ticketId: Long, reasonId: Long, textReason: String?) =
        ticketRepository.refuseOfRegionalTicket(ticketId, reasonId, textReason)

    fun getReasonsForRefuseOfRegionalTicket() =
        ticketRepository.getReasonsForRefuseOfRegionalTicket()

    fun getFixationsByTicketId(id: Long) = ticketRepository.getFixationsByTicketId(id)

    fun requestToFixation(ticketId: Long, state: FixationBuilderState) =
        ticketRepository.requestToFixation(ticketId, state)

    fun checkRewardNotification(rewardId: Long) = ticketRepository.checkRewardNotification(rewardId)

    fun putRewardNotification(rewardId: Long) = ticketRepository.putRewardNotification(rewardId)

    fun getMortgageTickets(params: PaginationParams, statuses: List<InternalTaskStatus>?) =
        ticketRepository.getMortgageTickets(params, statuses)

    fun getTicketsForSelect(ticketType: Long, realtorId: Long?, params: PaginationParams) =
        ticketRepository.getTicketsForSelect(ticketType, realtorId, params)

    /**
     * The first value of each Pair is the Long grouping key supplied by the repository, and the
     * second is that group's tickets.
     */
    fun getMyTicketsListGroupedByRealtor(
        paginationParams: PaginationParams,
        filter: SpaceTicketsFilter,
        order: TicketSortOption
    ): Single<List<Pair<Long, List<Ticket>>>> =
        ticketRepository.getMyTicketsListGroupedByRealtor(paginationParams, filter, order)
}
