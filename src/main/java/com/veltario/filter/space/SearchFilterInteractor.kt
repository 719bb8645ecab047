/*
 * Declares the operations around the current space search filter and the listings it selects.
 * Callers can read and observe the filter, start a new search and count filled fields. They can
 * also fetch estates, cottage villages, new complexes and their flats as RxJava Single results.
 * Several methods default their filter parameter to get(), which Kotlin evaluates on each call, so
 * leaving it out queries with whatever filter is current at that moment. Defaults declared here
 * hold for every implementation, since an overriding method may not redeclare them.
 */
package com.veltario.filter.space

import com.core.models.data.common.Count
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.filter.City
import com.core.models.space.data.common.order.Order
import com.core.models.space.data.cottagevillage.CottageVillage
import com.core.models.space.data.cottagevillage.card.CottageVillageCard
import com.core.models.space.data.cottagevillage.queue.CottageVillageQueueItem
import com.core.models.space.data.newcomplex.NewComplex
import com.core.models.space.data.objects.TicketObject
import com.core.models.space.mnemonics.objects.ObjectType
import com.core.models.space.mnemonics.ticket.TicketStatus
import com.core.stuffs.pagination.PaginationParams
import com.veltario.filter.SearchFilter
import com.veltario.filter.space.business.SearchSortingOptions
import com.veltario.filter.space.business.SortingOptions
import com.veltario.filter.space.newhouses.NewHousesFilter
import com.veltario.models.data.address.Office
import com.veltario.models.data.newcomplex.flat.NewHouseFlat
import com.veltario.models.data.newcomplex.flat.NewHouseSortingOptions
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface SearchFilterInteractor {

    /**
     * observe delivers filter values as an Observable stream, get returns one value at once, and
     * getOld returns the filter as the older SearchFilter type.
     */
    fun observe(): Observable<SpaceSearchFilter>

    fun get(): SpaceSearchFilter

    fun getOld(): SearchFilter

    fun newSearch(newFilter: SpaceSearchFilter, inCache: Boolean = true)

    /**
     * The three getEstates overloads differ from the third parameter on. This one takes a required
     * SortingOptions, the next takes a list of ids, and the last takes specialist ids with ticket
     * statuses and no filter.
     */
    fun getEstates(page: Int,
                   pageSize: Int,
                   sortOption: SortingOptions,
                   filter: SpaceSearchFilter = get(),
                   needSaveToHistory: Boolean = false): Single<List<TicketObject>>

    /**
     * Here sortOption follows filter and defaults to null, unlike the first overload where it is
     * required.
     */
    fun getEstates(page: Int,
                   pageSize: Int,
                   ids: List<Long>,
                   filter: SpaceSearchFilter = get(),
                   sortOption: SortingOptions? = null,
                   needSaveToHistory: Boolean = false): Single<List<TicketObject>>

    fun getEstates(page: Int,
                   pageSize: Int,
                   specialistsIds: List<Long>,
                   ticketStatuses: List<TicketStatus>,
                   sortOption: SortingOptions): Single<List<TicketObject>>

    fun getCount(searchFilter: SpaceSearchFilter): Single<Count>

    fun getObjectsCoordinates(filter: SpaceSearchFilter): Single<List<ObjectCoordinates>>

    fun sendFilterEvents(newFilter: SpaceSearchFilter)

    fun filledFilterFieldsCount(): Int

    fun clear(): Completable

    fun getDefaultCity(): City

    fun getDefaultOffice(): Office?

    fun getCottageVillages(page: Int,
                           pageSize: Int,
                           sortOption: SortingOptions = SearchSortingOptions.PRICE_ASC,
                           filter: SpaceSearchFilter = get()): Single<List<CottageVillage>>

    /**
     * This overload takes ids and a required sort option but no filter.
     */
    fun getCottageVillages(page: Int,
                           pageSize: Int,
                           ids: List<Long>,
                           sortOption: SortingOptions): Single<List<CottageVillage>>

    fun getCottageVillageById(id: Long): Single<CottageVillageCard>

    fun getCottagesCount(cottageQueueId: Long,
                         objectTypes: List<ObjectType>): Single<Int>

    fun getQueue(cottageQueueId: Long,
                 objectTypes: List<ObjectType>,
                 order: Order,
                 paginationParams: PaginationParams): Single<List<CottageVillageQueueItem>>

    /**
     * Every parameter has a default: null page and pageSize, an empty id list, the current filter
     * and no sort option. So getNewComplexes() with no arguments is a valid call.
     */
    fun getNewComplexes(page: Int? = null,
                        pageSize: Int? = null,
                        ids: List<Long> = listOf(),
                        withoutCityId: Boolean = false,
                        filter: SpaceSearchFilter = get(),
                        sortOption: SortingOptions? = null): Single<List<NewComplex>>

    /**
     * Takes a NewHousesFilter, which SpaceSearchFilter.toNewHousesFilter builds from a space
     * filter.
     */
    fun getFlatsNewComplex(filter: NewHousesFilter,
                           sortOption: NewHouseSortingOptions,
                           paginationParams: PaginationParams): Single<List<NewHouseFlat>>

    fun getNewComplexesByIds(ids: List<Long>,
                             sortOption: SortingOptions? = null,
                             paginationParams: PaginationParams? = null): Single<List<NewComplex>>

    fun getObjectForSharing(objectId: Long,
                            officeId: Long,
                            classIds: List<Long>,
                            operationTypeId: Long? = null): Single<List<TicketObject>>
}
