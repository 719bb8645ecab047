package com.quararo.catalogs.tract

import com.core.models.data.tract.Tract
import com.core.models.data.tract.TractEntity
import com.core.models.data.tract.TractResponse
import com.core.models.di.TractBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.types.TypeToken

/**
 * @see TractRepositoryImpl
 */
open class BaseTractRepositoryImpl(
    private val http: Http,
    @TractBox private val tractBox: Box<TractEntity>
) : TractRepository {
    /**
     * Fetches one page of a city's tracts, matched by name and sorted by name ascending. Every
     * page that arrives is stored in tractBox, so getById can later find these tracts.
     */
    override fun getByCityId(cityId: Long, paginationParams: PaginationParams): Single<List<Tract>> =
        http.get(
            path = "v1/catalogs/trakts/list",
            responseType = object : TypeToken<Single<DataList<TractResponse>>>() {}.type,
            query = {
                "limit" += paginationParams.limit
                "offset" += paginationParams.offset

                "filter" += filter {
                    // Both conditions must hold: the name matches the query and the tract belongs
                    // to cityId.
                    and {
                        "name" like paginationParams.query
                        "city_id" equals cityId
                    }
                }

                "order_by" += order {
                    "name" by OrderBuilder.Ordering.ASC
                }
            }
        )
            .map(::mapCityTracts)
            .doOnSuccess(::put)

    /**
     * Reads only the local box and makes no request, so this is null until a fetch has stored that
     * id.
     */
    override fun getById(id: Long): Tract? {
        return tractBox[id]?.toDomain()
    }

    // An empty id list yields an empty result instead of the request
    override fun getByIds(ids: List<Long>): Single<List<Tract>> =
        http.get(
            path = "v1/catalogs/trakts/list",
            responseType = object : TypeToken<Single<DataList<TractResponse>>>() {}.type,
            query = {
                "limit" += 1000
                "offset" += 0

                "filter" += filter {
                    // This is a single request with limit 1000 and offset 0, so at most 1000
                    // tracts come back.
                    and {
                        "id" inLongList ids
                    }
                }

                "order_by" += order {
                    "name" by OrderBuilder.Ordering.ASC
                }
            }
        ).takeIf { ids.isNotEmpty() }?.map(::mapIdTracts)?.doOnSuccess(::put) ?: Single.just(listOf())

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
