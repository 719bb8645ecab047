/*
 * Fetches advanced sources a page at a time from the catalogs endpoint, maps each response to a
 * domain object, and stores every successful page in the ObjectBox box. getByIds reads only that
 * box, so it can return only entries an earlier get has saved.
 */
package com.quararo.catalogs.advancedsources

import com.core.models.data.objectsAdvancedSources.AdvancedSources
import com.core.models.data.objectsAdvancedSources.AdvancedSourcesEntity
import com.core.models.data.objectsAdvancedSources.AdvancedSourcesResponse
import com.core.models.di.AdvancedSourcesSelectorBox
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

class AdvancedSourcesRepository(
		private val http: Http,
		@AdvancedSourcesSelectorBox private val advancedSourcesSelectorBox: Box<AdvancedSourcesEntity>,
) {

	fun get(filter: String, paginationParams: PaginationParams): Single<List<AdvancedSources>> = http.get<Single<List<AdvancedSourcesResponse>>>(
			path = "v2/catalogs/advanced_sources/list",
			builder =  {
				QueriesBuilders(this).apply {
					to("limit", paginationParams.limit)
					to("offset", paginationParams.offset)
					to("filter", filter)
					to("extra", 1)
					// Sorting ascending by advanced_source gives limit/offset paging one fixed
					// order across pages.
					to("order_by", OrderBuilder().apply { "advanced_source" by OrderBuilder.Ordering.ASC }.build())
				}
			}
	) .map(GetMapListNotNull(AdvancedSourcesResponse::toDomain))
			.doOnSuccess(::put)

	// Reads every cached entry and keeps only those whose id is in [ids]
	fun getByIds(ids: LongArray) = Single.fromCallable { advancedSourcesSelectorBox.all }
			.map(GetByIdsFilterList<AdvancedSourcesEntity> { ids.contains(it.id) })
			.map(GetByIdsMapListNotNull(AdvancedSourcesEntity::toDomain))

	/**
	 * This runs only through doOnSuccess, so a failed request leaves the box unchanged; the whole
	 * page goes in as one put call.
	 */
	private fun put(advanced_sources: List<AdvancedSources>) = advanced_sources.map {
		it.toDb()
	}.let {
		advancedSourcesSelectorBox.put(it)
	}
}
