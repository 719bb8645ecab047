/*
 * Business layer for showings: each method hands its arguments to ShowsRepository and returns the
 * RxJava Single or Completable it gets back, so no work starts until a caller subscribes. Only
 * loadShowById adds logic, building a one-item page and choosing between the customer and object
 * listings. The plain listings pass null where those listings take ids. The class keeps no state
 * besides the repository, so its calls need no set order.
 */
package com.mirarel.businessspace.shows

import com.core.models.space.data.objects.`object`.feedbackshow.FeedbackShow
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketType
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.internaltickets.specialist.SpecialistSpace
import com.veltario.models.data.shows.add.ticket.ShowsForTicket
import com.veltario.models.data.shows.alienRealtor.AlienRealtor
import com.veltario.models.data.shows.clientshow.ClientShows
import com.veltario.models.data.shows.close.cancelshow.reason.CancelReason
import com.veltario.models.data.shows.close.finishshow.reason.FinishReason
import com.veltario.models.data.shows.count.ShowsCount
import com.veltario.models.data.shows.list.Show
import com.veltario.models.data.shows.objectshow.ObjectShows
import com.veltario.models.data.shows.searchobjects.SimilarObject
import com.veltario.models.data.shows.showbyticket.ShowByTicket
import com.veltario.models.data.shows.validationcheck.ObjectsValidationCheck
import com.veltario.models.mnemonic.shows.ShowCountType
import com.veltario.models.mnemonic.shows.ShowType
import com.veltario.models.mnemonic.shows.ShowsTabStatus
import com.mirarel.dataspace.shows.ShowsRepository

import io.reactivex.Completable
import io.reactivex.Single

import java.util.Date

class ShowsInteractor(
    private val showsRepository: ShowsRepository
) {

    //region ADD SHOWS
    fun addShowsForTicket(
        ticketId: Long,
        ticketsIds: List<Long> = emptyList(),
        gpIds: List<Long> = emptyList()
    ): Single<ShowsForTicket> {
        // ticketsIds and gpIds default to empty lists, so a caller can pass only the ticket id;
        // the lists are forwarded even when empty.
        return showsRepository.addShowsForTicket(ticketId, ticketsIds, gpIds)
    }

    fun addShowForAgency(
        ticketId: Long,
        showDate: Date?,
        realtorId: Long,
        objectUrl: String?,
        addressId: Long,
        note: String?
    ): Completable {
        return showsRepository.addShowForAgency(ticketId, showDate, realtorId, objectUrl, addressId, note)
    }

    fun findRealtor(cityId: Long, phone: String): Single<AlienRealtor> {
        return showsRepository.findRealtor(cityId, phone)
    }

    fun addRealtor(agencyId: Long, fullName: String, phone: String): Single<Long> {
        return showsRepository.addRealtor(agencyId, fullName, phone)
    }

    fun checkObjectsBeforeAddShows(
        ticketId: Long,
        ticketsIds: List<Long> = emptyList(),
        gpIds: List<Long> = emptyList()
    ): Single<ObjectsValidationCheck> {
        // Takes the same three arguments as addShowsForTicket, so a caller can pass the same
        // ticket and id lists to both calls.
        return showsRepository.checkObjectsBeforeAddShows(ticketId, ticketsIds, gpIds)
    }

    fun loadShowById(
        id: Long,
        tabStatuses: List<ShowsTabStatus>,
        isFromBuyer: Boolean
    ): Completable {
        // One page holding one item, so together with the id filter below only one show is
        // requested; for example, id 42 gives page 1, size 1 and ids [42].
        val params = PaginationParams.create(page = 1, pageSize = 1)

        // isFromBuyer picks the customer listing, otherwise the object listing; both get the id as
        // a one-element list where getShowsByCustomers and getShowsByObjects below pass null.
        return if (isFromBuyer) {
            this.showsRepository.getShowsByCustomers(params, tabStatuses, listOf(id))
        } else {
            // ignoreElement drops the loaded list, so the caller sees only completion or the error
            // from the repository call.
            this.showsRepository.getShowsByObjects(params, tabStatuses, listOf(id))
        }.ignoreElement()
    }
    //endregion

    //region GET SHOWS
    fun getGroupedShowsCount(type: ShowCountType): Single<List<ShowsCount>> {
        return showsRepository.getGroupedShowsCount(type)
    }

    fun getShowsByCustomers(
        params: PaginationParams,
        tabStatuses: List<ShowsTabStatus>
    ): Single<List<ClientShows>> {
        // null is sent as the id filter, unlike loadShowById, which passes a one-element list to
        // this same repository method.
        return showsRepository.getShowsByCustomers(params, tabStatuses, null)
    }

    fun getShowsByObjects(
        params: PaginationParams,
        tabStatuses: List<ShowsTabStatus>
    ): Single<List<ObjectShows>> {
        return showsRepository.getShowsByObjects(params, tabStatuses, null)
    }

    fun getShowsByTicketId(
        params: PaginationParams,
        tabStatuses: List<ShowsTabStatus>,
        ticketId: Long,
        isCustomerShows: Boolean
    ): Single<List<ShowByTicket>> {
        return showsRepository.getShowsByTicketId(params, tabStatuses, ticketId, isCustomerShows)
    }

    fun getShowByIdFromCache(id: Long): Single<Show> {
        return showsRepository.getShowByIdFromCache(id)
    }
    //endregion

    //region CANCEL SHOW
    //get list of cancel reasons
    fun getCancelReasons(): Single<List<CancelReason>> {
        return showsRepository.getCancelReasons()
    }

    /**
     * cancelReason is a String, not a CancelReason, so a reason picked from getCancelReasons has
     * to be turned into a String before this call.
     */
    fun cancelShow(id: Long, type: ShowType, cancelReason: String, comment: String?): Completable {
        return showsRepository.cancelShow(id, type, cancelReason, comment)
    }
    //endregion

    //region FINISH SHOW
    fun getFinishReasons(
        showId: Long? = null,
        type: ShowType? = null
    ): Single<List<FinishReason>> {
        // Both filters default to null and reach the repository as null, so calling
        // getFinishReasons() with no arguments asks without a show or a type.
        return showsRepository.getFinishReasons(showId, type)
    }

    fun finishShow(
        id: Long,
        type: ShowType,
        valuation: Boolean?,
        valuationExplain: String?,
        isReady: Boolean,
        showDate: Date,
        comment: String?
    ): Completable {
        // valuation may be null here, while completeQuickShows requires a Boolean.
        return showsRepository.finishShow(id, type, valuation, valuationExplain, isReady, showDate, comment)
    }
    //endregion

    fun editShowDate(showId: Long, showDate: Date): Completable {
        return showsRepository.editShowDate(showId, showDate)
    }

    fun completeQuickShows(
        agencyRealtorId: Long,
        objectIds: List<Long>,
        ticketId: Long,
        valuation: Boolean,
        valuationExplain: String?,
        isReady: Boolean,
        showDate: Date,
        comment: String?
    ): Completable {
        // Works from a list of object ids and an agency realtor instead of a show id, and forwards
        // all eight arguments in the same order.
        return showsRepository.completeQuickShows(agencyRealtorId, objectIds, ticketId, valuation, valuationExplain, isReady, showDate, comment)
    }

    fun searchObjectsForShow(
        addressId: Long,
        ticketType: TicketType?,
        objectType: ObjectType,
        area: Int?,
        floor: Int?,
        roomsCount: Int?
    ): Single<List<SimilarObject>> {
        // addressId and objectType are required; null filters are forwarded unchanged.
        return showsRepository.searchObjectsForShow(addressId, ticketType, objectType, area, floor, roomsCount)
    }

    fun addShowForTicket(
        ticketId: Long?,
        showTicketId: Long,
        showDate: Date?,
        note: String?,
        realtorId: Long? = null
    ): Completable {
        // ticketId may be null and realtorId defaults to null; both are forwarded as given, next
        // to the required showTicketId.
        return showsRepository.addShowForTicket(ticketId, showTicketId, showDate, note, realtorId)
    }

    fun addTicketToShow(ticketId: Long, showId: Long): Completable {
        return showsRepository.addTicketToShow(ticketId, showId)
    }

    fun completeShows(
        ids: List<Long>,
        type: ShowType,
        isCompleted: Boolean
    ): Completable {
        // One call covers every id with one type and one isCompleted flag; an empty ids list is
        // forwarded as well.
        return showsRepository.completeShows(ids, type, isCompleted)
    }

    fun getShowsByObjectCount(ticketId: Long): Single<List<ShowsCount>> {
        return showsRepository.getShowsByObjectCount(ticketId)
    }

    fun getShowReviews(ticketId: Long, paginationParams: PaginationParams): Single<List<FeedbackShow>> {
        return showsRepository.getShowReviews(ticketId, paginationParams)
    }

    fun searchRealtorInSelect(query: String): Single<List<SpecialistSpace>> {
        return showsRepository.searchRealtorInSelect(query)
    }
}
