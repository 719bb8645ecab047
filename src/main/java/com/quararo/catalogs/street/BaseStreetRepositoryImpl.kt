package com.quararo.catalogs.street

import com.core.models.data.street.Street
import com.core.models.data.street.StreetEntity
import com.core.models.data.street.StreetLocationViewResponse
import com.core.models.data.street.StreetResponse
import com.core.models.di.StreetBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders

internal open class BaseStreetRepositoryImpl(
    private val http: Http,
    @StreetBox private val streetBox: Box<StreetEntity>
) : StreetRepository {

    override fun getByCityId(cityId: Long, params: PaginationParams): Single<List<Street>> =
        http
            .get<Single<DataList<StreetResponse>>>("v1/catalogs/streets/list") {
                QueriesBuilders(this).apply {
                    to("limit", params.limit)
                    to("offset", params.offset)
                    to("filter", FilterBuilder().apply {
                        // Both conditions must hold: the name matches params.query through the
                        // like operator, and city_id equals the given city.
                        and { "name" like params.query; "city_id" equals cityId }
                    }.build())
                    to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())
                }
            }
            .map { streets -> streets.mapNotNull { it.toDomain() } }
            .doOnSuccess(::put)

    /**
     * Queries the locations view for street id and name only, and distinct() then collapses equal
     * Street values that several rows may yield, so a page can hold fewer entries than
     * params.limit.
     */
    override fun getByDistricts(districts: List<Long>, params: PaginationParams): Single<List<Street>> =
        http
            .get<Single<DataList<StreetLocationViewResponse>>>("v1/catalogs/locations_view/list") {
                QueriesBuilders(this).apply {
                    to("select", select("street_id", "street_name"))
                    to("limit", params.limit)
                    to("offset", params.offset)
                    to("filter", FilterBuilder().apply {
                        and { "street_name" like params.query; "district_id" inLongList districts }
                    }.build())
                    to("order_by", OrderBuilder().apply { "street_name" by OrderBuilder.Ordering.ASC }.build())
                }
            }
            .map { streets -> streets.mapNotNull { it.toDomain() }.distinct() }
            .doOnSuccess(::put)

    /**
     * Never touches the network and returns null when the box holds no entity for this id.
     */
    override fun getById(id: Long): Street? = streetBox.get(id)?.toDomain()

    // Empty ids yield an empty list.
    override fun getByIds(ids: List<Long>): Single<List<Street>> =
        http
            .get<Single<DataList<StreetResponse>>>("v1/catalogs/streets/list") {
                QueriesBuilders(this).apply {
                    // One page of at most 1000 rows from offset 0 is requested, and no further
                    // pages are fetched.
                    to("limit", 1000)
                    to("offset", 0)
                    to("filter", FilterBuilder().apply { and { "id" inLongList ids } }.build())
                }
            }
            .takeIf { ids.isNotEmpty() }
            ?.map { streets -> streets.mapNotNull { it.toDomain() } }
            ?.doOnSuccess(::put)
            ?: Single.just(emptyList())

    /**
     * Converts each street with toDb and writes the whole list in one box put, so later getById
     * calls can find these streets.
     */
    private fun put(streets: List<Street>) {
        streetBox.put(streets.map { it.toDb() })
    }
}
