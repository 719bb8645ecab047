/*
 * Implements the new-houses filter contract by deriving defaults from the shared search filter. It
 * stores filters by id and hands counts to the flat repository after converting the filter with
 * currency data.
 */
package com.veltario.filter.space.newhouses

import com.core.models.data.common.Count
import com.veltario.filter.space.SearchFilterInteractor
import com.quararo.objects.space.flat.NewHouseFlatRepository
import com.quararo.parsecatalogs.currency.CurrenciesInteractor

import io.reactivex.Single

class NewHouseFilterInteractorImpl(

	private val searchFilterInteractor: SearchFilterInteractor,

	private val newHouseFlatRepository: NewHouseFlatRepository,

	private val currenciesInteractor: CurrenciesInteractor
) : NewHouseFilterInteractor {

	private val filterCacheMap = mutableMapOf<Long, NewHousesFilter>()

	/**
	 * Recomputed on every read, so getDefault reflects the search filter's current state rather
	 * than a snapshot.
	 */
	private val defaultFilter: NewHousesFilter
		get() = NewHousesFilter(searchFilterInteractor.get())

	override fun getDefault(): NewHousesFilter {
		return defaultFilter
	}

	/**
	 * A repeated id overwrites the earlier filter.
	 */
	override fun put(id: Long, filter: NewHousesFilter) {
		filterCacheMap[id] = filter
	}

	override fun getFlatsNewComplexCount(newHousesFilter: NewHousesFilter): Single<Count> {
		return newHouseFlatRepository.getFlatsNewComplexCount(newHousesFilter.toFlatListFilter(currenciesInteractor))
	}
}
