/*
 * Loads one page of object series from the catalog list endpoint and mirrors each successful page
 * into a local box. Later id lookups read that box without any network call, so getFromCacheById
 * can find only ids that some earlier getAndPutToCache page stored.
 */
package com.quararo.catalogs.series

import com.core.models.data.objectseries.SeriesSelector
import com.core.models.data.objectseries.SeriesSelectorEntity
import com.core.models.data.objectseries.SeriesSelectorResponse
import com.core.models.di.SeriesSelectorBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

/**
 * Reads object series from the catalog API; the id/name list is written to the local box.
 */
class SeriesRepository(
    private val http: Http,
    @SeriesSelectorBox
    private val seriesBox: Box<SeriesSelectorEntity>,
) {

    /**
     * limit and offset choose the page, and filter is passed through as an already built string.
     * The request selects only id and name and sorts by name in ascending order.
     */
    fun getAndPutToCache(filter: String, paginationParams: PaginationParams): Single<List<SeriesSelector>> {
        return http.get<Single<DataList<SeriesSelectorResponse>>>("v1/catalogs/objects_series/list") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                to("select", select("id", "name"))

                to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())
            }
        }.map {
            it.mapNotNull { response -> response.toDomain() }
        }.doOnSuccess { series ->
            seriesBox.put(series.map { it.toDb() })
        }
    }

    /**
     * ObjectBox get reads synchronously on the calling thread and gives null when no entity has
     * this id.
     */
    fun getFromCacheById(id: Long): SeriesSelector? = seriesBox.get(id)?.toDomain()

}
