/*
 * Fetches tracts from the "v1/catalogs/trakts/list" endpoint, maps each response to a domain Tract
 * and stores the results in the local ObjectBox box. getById then reads that box synchronously.
 * Both network calls send limit, offset, a filter and a name-ascending order. getByCityId pages
 * with the caller's params, while getByIds asks for one page of up to 1000 tracts by id. Results
 * reach put only through doOnSuccess, so the box fills only after a successful fetch.
 */
package com.quararo.catalogs.tract

import com.core.models.data.tract.Tract
import com.core.models.data.tract.TractEntity
import com.core.models.data.tract.TractResponse
import com.core.models.di.TractBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.types.TypeToken

/**
 * @see TractRepositoryImpl
 */
open class BaseTractRepositoryImpl(
    private val http: Http,
    @TractBox private val tractBox: Box<TractEntity>
) : TractRepository {
    override fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Tract>> =
        http.get<Single<DataList<TractResponse>>>(
            path = "v1/catalogs/trakts/list",
            url = null,
            type = object : TypeToken<Single<DataList<TractResponse>>>() {}.type,
            builder = {
              QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)

                // The name match on paginationParams.query and the city id sit in one and block.
                to("filter", FilterBuilder().apply {
                    and {
                        "name" like paginationParams.query
                        "city_id" equals cityId
                    }
                }.build())

                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
              }
            }
        )
            .map(::mapCityTracts)
            .doOnSuccess(::put)

    /**
     * Looks only in the local box, so it returns null for any tract not already stored by an
     * earlier fetch.
     */
    override fun getById(id: Long): Tract? {
        return tractBox[id]?.toDomain()
    }

    // An empty id list yields an empty result instead of the request
    override fun getByIds(ids: List<Long>): Single<List<Tract>> =
        http.get<Single<DataList<TractResponse>>>(
            path = "v1/catalogs/trakts/list",
            url = null,
            type = object : TypeToken<Single<DataList<TractResponse>>>() {}.type,
            builder = {
              QueriesBuilders(this).apply {
                // One fixed page is requested: at most 1000 tracts, starting at offset 0.
                to("limit", 1000)
                to("offset", 0)

                to("filter", FilterBuilder().apply {
                    and {
                        "id" inLongList ids
                    }
                }.build())

                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
              }
            }
        ).takeIf { ids.isNotEmpty() }?.map(::mapIdTracts)?.doOnSuccess(::put) ?: Single.just(listOf())

    /**
     * Runs from doOnSuccess, so the list is stored before subscribers receive it; every tract is
     * converted with toDb and written in a single put call.
     */
    private fun put(tracts: List<Tract>) {
        val entities = tracts.map(Tract::toDb)
        tractBox.put(entities)
    }

    companion object {
        private fun mapCityTracts(tracts: DataList<TractResponse>): List<Tract> =
            tracts.mapNotNull(TractResponse::toDomain)

        private fun mapIdTracts(tracts: DataList<TractResponse>): List<Tract> =
            tracts.mapNotNull(TractResponse::toDomain)
    }
}
