/*
 * Serves cottage villages by combining the HTTP API under v2/newcottages with two ObjectBox
 * stores. Village lists fetched by get are mapped to domain models and written to the local
 * village box, and their specialists are passed on to SpecialistRepository. getById reads only
 * that box, so it finds villages that were put earlier, for example by a previous get. Params are
 * read only from their own box, while catalog, queues, count and map coordinates come straight
 * from the server and are not cached.
 */
package com.quararo.objects.cottagevillage

import com.core.models.data.common.Count
import com.core.models.data.cottagevillage.CottageVillage
import com.core.models.data.cottagevillage.CottageVillageEntity
import com.core.models.data.cottagevillage.CottageVillageQueues
import com.core.models.data.cottagevillage.CottageVillageResponse
import com.core.models.data.cottagevillage.catalog.CottageVillageCatalog
import com.core.models.data.cottagevillage.catalog.CottageVillageCatalogResponse
import com.core.models.data.cottagevillage.param.CottageVillageParam
import com.core.models.data.cottagevillage.param.CottageVillageParamEntity
import com.core.models.data.cottagevillage.schemas.response.CottageVillageQueuesResponse
import com.core.models.data.estate.ObjectCoordinates
import com.core.models.data.estate.ObjectCoordinatesResponse
import com.core.models.data.estate.toDomain
import com.core.models.data.filter.toDomain
import com.core.models.di.CottageVillageBox
import com.core.models.di.CottageVillageParamsBox
import com.core.stuffs.network.CountData
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.specialist.SpecialistRepository

import io.objectbox.Box
import io.reactivex.Single
import io.reactivex.rxkotlin.toSingle

import javax.inject.Inject

import network.Http
import network.dsl.QueriesBuilders

open class BaseCottageVillageRepositoryImpl @Inject constructor(
    private val http: Http,
    @CottageVillageBox private val cottageVillageBox: Box<CottageVillageEntity>,
    @CottageVillageParamsBox private val cottageVillageParamsBox: Box<CottageVillageParamEntity>,
    private val specialistRepository: SpecialistRepository
) : CottageVillageRepository {


    /**
     * Passes limit, offset, filter and order to the server unchanged. Each successful page is
     * cached through put before it is emitted, so an exception thrown there reaches the subscriber
     * as an error instead of the list.
     */
    override fun get(
        paginationParams: PaginationParams,
        filter: String,
        order: String
    ): Single<List<CottageVillage>> {
        return http.get<Single<List<CottageVillageResponse>>>("v2/newcottages") {
            QueriesBuilders(this).apply {
                "limit" to paginationParams.limit
                "offset" to paginationParams.offset
                "filter" to filter
                "order_by" to order
            }
        }.map { it.map { cottageVillage -> cottageVillage.toDomain() } }
            .doOnSuccess { put(it) }
    }

    /**
     * A failed read or mapping yields an empty list rather than an error, so callers cannot tell
     * an empty store from a broken one.
     */
    override fun getCottageParams(): Single<List<CottageVillageParam>> {
        return Single.fromCallable {
            cottageVillageParamsBox.all
        }
            .map { it.map { param -> param.toDomain() } }
            .onErrorResumeNext(listOf<CottageVillageParam>().toSingle())
    }

    override fun getList(paginationParams: PaginationParams, filter: String): Single<List<CottageVillageCatalog>> {
        return http
            .get<Single<List<CottageVillageCatalogResponse>>>("v2/newcottages/list") {
                QueriesBuilders(this).apply {
                    "limit" to paginationParams.limit
                    "offset" to paginationParams.offset
                    "filter" to filter
                    "order_by" to OrderBuilder().apply {
                        "newcottage_name" by OrderBuilder.Ordering.ASC
                    }.build()
                }
            }.map { it.mapNotNull { it.toDomain() } }
    }

    /**
     * If no entity with this id is stored, the callable returns null, which RxJava 2 emits as an
     * error.
     */
    override fun getById(id: Long): Single<CottageVillage> {
        return Single.fromCallable {
            cottageVillageBox.get(id)
        }.map { it.toDomain() }
    }

    /**
     * Queues come from the single-village endpoint, whose whole response is converted and wrapped
     * in CottageVillageQueues.
     */
    override fun getQueues(id: Long): Single<CottageVillageQueues> {
        return http
            .get<Single<CottageVillageQueuesResponse>>("v2/newcottages/$id")
            .map { schemaWithQueues -> CottageVillageQueues(schemaWithQueues.toDomain()) }
    }

    /**
     * count=1 is part of the path, and the filter is appended as a further query parameter.
     */
    override fun count(filter: String): Single<Count> {
        return http
            .get<Single<CountData>>("v2/newcottages?count=1") {
                QueriesBuilders(this).apply {
                    "filter" to filter
                }
            }
            .map { it.toDomain() }
    }

    /**
     * Villages are stored before their specialists, and villages without a specialist add nothing
     * to the specialist list.
     */
    override fun put(cottageVillages: List<CottageVillage>) {
        cottageVillageBox.put(cottageVillages.map { it.toDb() })

        val specialists = cottageVillages
            .mapNotNull { it.specialist }

        specialistRepository.put(specialists)
    }

    override fun getCoordinates(filter: String): Single<List<ObjectCoordinates>> {
        return http
            .get<Single<List<ObjectCoordinatesResponse>>>("v2/newcottages/map") {
                QueriesBuilders(this).apply {
                    "filter" to filter
                }
            }
            .map { it.toDomain() }
    }
}
