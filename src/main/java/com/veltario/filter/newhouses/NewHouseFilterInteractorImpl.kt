/*
 * Implements the interactor. It hands request building to NewHousesFilter.toRequest and counting
 * to the flat repository, and makes default filters that wrap the current search filter.
 */
package com.veltario.filter.newhouses

import com.core.models.data.currency.Currency
import com.veltario.filter.SearchFilterInteractor
import com.quararo.objects.flat.NewHouseFlatRepository

import io.reactivex.Single

class NewHouseFilterInteractorImpl(
    private val searchFilterInteractor: SearchFilterInteractor,
    private val newHouseFlatRepository: NewHouseFlatRepository
) : NewHouseFilterInteractor {

    /**
     * Written only by put, keyed by id, and a later put for the same id replaces the earlier
     * filter. Nothing in this class reads it back.
     */
    private val filterCacheMap: MutableMap<Long, NewHousesFilter> = mutableMapOf()

    override fun put(id: Long, filter: NewHousesFilter) {
        filterCacheMap[id] = filter
    }

    override fun getDefault(): NewHousesFilter = getDefaultFilter()

    override fun generateRequestFilter(
        newHousesFilter: NewHousesFilter,
        currency: Currency?
    ): String {
        return newHousesFilter.toRequest(currency)
    }

    /**
     * Sends the same request string that generateRequestFilter builds, so the count matches that
     * filter and currency.
     */
    override fun getFlatsNewComplexCount(
        newHousesFilter: NewHousesFilter,
        currency: Currency?
    ): Single<Int> {
        return newHouseFlatRepository.getFlatsNewComplexCount(
            newHousesFilter.toRequest(currency)
        )
    }

    private fun getDefaultFilter(): NewHousesFilter {
        return NewHousesFilter(searchFilter = searchFilterInteractor.get())
    }
}
