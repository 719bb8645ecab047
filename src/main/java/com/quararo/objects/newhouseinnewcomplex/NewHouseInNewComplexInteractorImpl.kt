/*
 * Keeps two in-memory caches in front of the repository. One holds house-in-complex lists keyed by
 * complex id, and only put fills it. The other holds full houses keyed by house id, and
 * getNewHousesByIds fills it when it has to use the network. All other calls pass straight to the
 * repository.
 */
package com.quararo.objects.newhouseinnewcomplex

import com.core.models.data.newhouses.FullNewHouse
import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

class NewHouseInNewComplexInteractorImpl(private val newHouseInNewComplexRepository: NewHouseInNewComplexRepository) : NewHouseInNewComplexInteractor {
	
	private val newHouseCacheMap = mutableMapOf<Long, List<NewHouseInNewComplex>>()
	private val fullNewHouseCacheMap = mutableMapOf<Long, FullNewHouse>()
	
	/**
	 * An unknown id gives an empty list, not an error. getFromNetwork does not write here, so
	 * callers must call put with its result for this to return data.
	 */
	override fun getByIdFromCache(id: Long) = newHouseCacheMap[id] ?: listOf()
	
	override fun put(id: Long, newHouses: List<NewHouseInNewComplex>) {
		newHouseCacheMap[id] = newHouses
	}
	
	override fun getFromNetwork(newComplexId: Long, filter: String) = newHouseInNewComplexRepository.getFromNetwork(newComplexId, filter)
	
	override fun getNewHousesByIds(newHousesIds: List<Long>): Single<List<FullNewHouse>> {
		// Any id missing from the cache makes getValue throw, which falls back to loading all houses from the network
		return Single.fromCallable {
			// The lookup runs at subscription. For ids [1, 2] with only 1 cached, both ids go to
			// the network. An empty id list emits an empty list with no request.
			newHousesIds.map {
				fullNewHouseCacheMap.getValue(it)
			}
		}.onErrorResumeNext {
			newHouseInNewComplexRepository.getNewHousesFromNetwork(newHousesIds)
				.doOnSuccess(::putNewHouses)
		}
	}
	
	fun putNewHouses(newHouses: List<FullNewHouse>) {
		newHouses.forEach {
			// The key is the house's own newHouseId, so a later house with the same id replaces
			// the earlier one.
			fullNewHouseCacheMap[it.newHouseId] = it
		}
	}
	
	override fun getByFilters(filter: String, params: PaginationParams, withDeleted: Boolean) = newHouseInNewComplexRepository.getByFilters(filter, params, withDeleted)
}
