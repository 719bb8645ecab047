/*
 * Declares one current SearchFilter with query methods around it. Most queries default their
 * filter parameter to get(). The default is evaluated at each call, so leaving the filter out
 * searches with whatever filter is current at that moment.
 */
package com.veltario.filter

import com.core.models.data.common.Count
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.currency.Currency
import com.core.models.data.estate.Estate
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.filter.City
import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.newcomplex.NewComplex
import com.core.models.mnemonics.estate.EstateClass
import com.core.models.mnemonics.estate.TenantAction
import com.core.stuffs.pagination.PaginationParams
import com.veltario.filter.business.NewHouseSortingOptions
import com.veltario.filter.business.SearchSortingOptions
import com.veltario.filter.business.SortingOptions
import com.veltario.filter.newhouses.NewHousesFilter
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The search filter of the old (non-space) object search: holds the current SearchFilter and runs
 * the searches it describes. SearchFilterInteractorImpl is the implementation.
 */
interface SearchFilterInteractor {

    fun get(): SearchFilter

    fun observe(): Observable<SearchFilter>

    fun newSearch(newFilter: SearchFilter, inCache: Boolean = true)

    fun getDefaultCity(): City

    /**
     * Counts for the filter passed in, which need not be the current one.
     */
    fun getCount(searchFilter: SearchFilter): Single<Count>

    fun sendFilterEvents(newFilter: SearchFilter)

    fun filledFilterFieldsCount(): Int

    fun getObjectsCoordinates(filter: SearchFilter): Single<List<ObjectCoordinates>>

    /**
     * This overload takes a SortingOptions as its third argument, while the next one takes a list
     * of ids there. Both default needSaveToHistory to false.
     */
    fun getEstates(page: Int,
                   pageSize: Int,
                   sortOption: SortingOptions,
                   filter: SearchFilter = get(),
                   needSaveToHistory: Boolean = false): Single<List<Estate>>

    /**
     * Selects by ids; the filter, when given, supplies the class and the city.
     */
    fun getEstates(page: Int,
                   pageSize: Int,
                   ids: List<Long>,
                   filter: SearchFilter? = get(),
                   sortOption: SortingOptions? = null,
                   needSaveToHistory: Boolean = false): Single<List<Estate>>

    /**
     * A call with only page and pageSize resolves to this overload: Int is more specific than the
     * Int? of the overload below.
     */
    fun getNewComplexes(page: Int,
                        pageSize: Int,
                        filter: SearchFilter = get(),
                        sortOption: SortingOptions? = null): Single<List<NewComplex>>

    /**
     * Every parameter is optional here, so a call with no arguments reaches this overload, with no
     * paging, no ids and the current filter.
     */
    fun getNewComplexes(page: Int? = null,
                        pageSize: Int? = null,
                        ids: List<Long> = listOf(),
                        withoutCityId: Boolean = false,
                        filter: SearchFilter = get(),
                        sortOption: SortingOptions? = null): Single<List<NewComplex>>

    /**
     * The sort defaults to PRICE_ASC here, whereas the ids overload below defaults it to null.
     */
    fun getCottageVillages(page: Int,
                           pageSize: Int,
                           sortOption: SortingOptions = SearchSortingOptions.PRICE_ASC,
                           filter: SearchFilter = get()): Single<List<CottageVillage>>

    fun getCottageVillages(page: Int,
                           pageSize: Int,
                           ids: List<Long>,
                           filter: SearchFilter = get(),
                           sortOption: SortingOptions? = null): Single<List<CottageVillage>>

    /**
     * Takes a NewHousesFilter instead of a SearchFilter, and its pagination and currency are
     * required. The current filter is never used as a default here.
     */
    fun getFlatsNewComplex(filter: NewHousesFilter,
                           sortOption: NewHouseSortingOptions,
                           paginationParams: PaginationParams,
                           currency: Currency): Single<List<NewHouseFlat>>

    /**
     * Returns a Completable, so callers learn when clearing has finished or failed.
     */
    fun clear(): Completable

    /**
     * Works from the given id, city, classes and actions alone, independent of the current filter.
     * A list is returned even though a single objectId is passed.
     */
    fun getObjectForSharing(objectId: Long,
                            cityId: Long,
                            classes: List<EstateClass>,
                            actions: List<TenantAction>): Single<List<Estate>>
}
