/*
 * Builds a combined filter from a city id and the pagination query, then passes it with the
 * pagination parameters to AdvancedSourcesRepository. Lookups by id go straight to the repository.
 */
package com.quararo.catalogs.advancedsources

import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

class AdvancedSourcesInteractor(
	private val advancedSourcesRepository: AdvancedSourcesRepository
) {

	companion object;

	fun getListAdvancedSources(cityId: Long, paginationParams: PaginationParams): Single<List<AdvancedSources>> {
		val builder = FilterBuilder()
		// Both conditions sit in one and group, so the repository receives them joined.
		builder.and {
			with(builder) { "city_id" inlike cityId }
			with(builder) { "advanced_source" like paginationParams.query }
		}
		return advancedSourcesRepository.get(builder.build(), paginationParams)
	}

	fun getByIds(selectedIds: LongArray): Single<List<AdvancedSources>> = advancedSourcesRepository.getByIds(selectedIds)

}
