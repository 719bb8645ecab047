/*
 * Serves interregional cities from an ObjectBox cache, backed by an HTTP endpoint. A name search
 * tries the box first and queries the server when that fails. Each successful server response is
 * converted to domain objects and stored, so later searches can be answered locally. Lookup by id
 * reads only the box.
 */
package com.quararo.catalogs.interregionalcity

import com.core.models.data.interregionalcity.InterregionalCity
import com.core.models.data.interregionalcity.InterregionalCityEntity
import com.core.models.data.interregionalcity.InterregionalCityEntity_
import com.core.models.data.interregionalcity.InterregionalCityResponse
import com.core.models.di.InterregionalCityBox
import com.core.models.objectbox.RxQuery
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.string.empty
import io.objectbox.Box
import io.objectbox.query.QueryBuilder
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle
import network.Http
import network.dsl.QueriesBuilders

class InterregionalCityRepositoryImpl(
    private val http: Http,
    @InterregionalCityBox private val cityBox: Box<InterregionalCityEntity>,
) : InterregionalCityRepository {

    /**
     * Any cache error switches to the network, not only an empty result. Errors from the network
     * reach the caller.
     */
    override fun findByName(name: String): Single<List<InterregionalCity>> {
        return getFromCacheByName(name)
            .onErrorResumeNext {
                getFromNetwork(name)
            }
    }

    /**
     * The query skips entities with a null id or an empty name. The filter step then does a
     * case-insensitive substring test in memory, so "ber" matches both "Berlin" and "Oberhausen".
     */
    private fun getFromCacheByName(name: String): Single<List<InterregionalCity>> {
        return RxQuery.single(
            cityBox.query()
                .notNull(InterregionalCityEntity_.id)
                .notEqual(
                    InterregionalCityEntity_.name,
                    String.empty(),
                    QueryBuilder.StringOrder.CASE_INSENSITIVE
                )
                .filter { entity -> entity.name.contains(name, ignoreCase = true) }
                .order(InterregionalCityEntity_.name)
        )
            .flatMap { cities ->
                // An empty cache produces an error, so findByName falls back to the network
                if (cities.isNotEmpty()) cities.toSingle() else null
            }
            .map { cities -> cities.map { entity -> entity.toDomain() } }
    }

    override fun getById(id: Long): Single<InterregionalCity> {
        // A missing id makes the box return null, so the Single fails, and there is no network
        // fallback.
        return Single.fromCallable { cityBox[id] }
            .map { entity -> entity.toDomain() }
    }

    override fun getFromNetwork(name: String): Single<List<InterregionalCity>> {
        // Sends filter and order_by query parameters built with the DSL: the name condition and an
        // ascending sort by name.
        return http.get<Single<List<InterregionalCityResponse>>>("v1/tickets/regional-cities") {
            QueriesBuilders(this).apply {
                to("filter", FilterBuilder().apply {
                    and { "name" like name }
                }.build())
                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
            }
        }
            .map { cities -> cities.map { city -> city.toDomain() } }
            .doOnSuccess(::put)
    }

    /**
     * Runs as a side effect of a successful network call and writes every returned city in a
     * single put.
     */
    private fun put(cities: List<InterregionalCity>) {
        cityBox.put(cities.map { city -> city.toDb() })
    }
}
