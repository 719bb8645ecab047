/*
 * Loads districts from a local ObjectBox store and from the districts list endpoint, and writes
 * every successfully fetched list back into the store. A lookup by id reads only the store.
 * Lookups by city or by an id list go to the network, map each response to the domain model and
 * cache the result on success. So getById can only find districts that an earlier request has
 * already stored.
 */
package com.quararo.catalogs.district

import com.core.models.data.district.District
import com.core.models.data.district.DistrictEntity
import com.core.models.data.district.DistrictResponse
import com.core.models.di.DistrictBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.types.TypeToken

open class BaseDistrictRepositoryImpl(
    private val http: Http,
    @DistrictBox
    private val districtBox: Box<DistrictEntity>
) : DistrictRepository {

    /**
     * Never touches the network, so it returns null for any id that no earlier getByCityId or
     * getByIds call has cached.
     */
    override fun getById(id: Long): District? {
        return districtBox.get(id)?.toDomain()
    }

    override fun getByCityId(cityId: Long, tractIds: List<Long>, paginationParams: PaginationParams): Single<List<District>> {
        return http.get<Single<DataList<DistrictResponse>>>(
            path = "v1/catalogs/districts/list",
            url = null,
            type = object : TypeToken<Single<DataList<DistrictResponse>>>() {}.type,
            builder = {
                with(QueriesBuilders(this)) {
                    to("limit", paginationParams.limit)
                    to("offset", paginationParams.offset)
                    // The three conditions are joined with and, so a district must match the name
                    // query, belong to one of tractIds and have the given city id.
                    to("filter", FilterBuilder().apply {
                        and {
                            "name" like paginationParams.query
                            "trakt_id" inLongList tractIds
                            "city_id" equals cityId
                        }
                    }.build())
                    to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())
                }
            }
        ).map { it.mapNotNull(DistrictResponse::toDomain) }
            .doOnSuccess(this::put)
    }

    /**
     * An empty id list skips the request chain and returns an immediate empty list, and nothing is
     * written to the box.
     */
    override fun getByIds(ids: List<Long>): Single<List<District>> {
        return http.get<Single<DataList<DistrictResponse>>>(
            path = "v1/catalogs/districts/list",
            url = null,
            type = object : TypeToken<Single<DataList<DistrictResponse>>>() {}.type,
            builder = {
                with(QueriesBuilders(this)) {
                    // This is one fixed page starting at row zero, so a list of more than 1000 ids
                    // yields at most 1000 districts.
                    to("limit", 1000)
                    to("offset", 0)
                    to("filter", FilterBuilder().apply {
                        and {
                            "id" inLongList ids
                        }
                    }.build())
                }
            }
        ).takeIf { ids.isNotEmpty() }
            ?.map { it.mapNotNull(DistrictResponse::toDomain) }
            ?.doOnSuccess(this::put)
            ?: Single.just(emptyList())
    }

    /**
     * Converts the domain models back to entities before storing them, which is what makes them
     * visible to getById.
     */
    private fun put(districts: List<District>) {
        districtBox.put(districts.map(District::toDb))
    }
}
