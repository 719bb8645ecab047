/*
 * Serves new-house flats from HTTP endpoints and an ObjectBox cache. Each network read that
 * returns flats also writes them into the local box, and specialists attached to those flats are
 * handed to SpecialistRepository. The cache methods read back what earlier network calls stored,
 * so they only see flats fetched before.
 */
package com.quararo.objects.flat

import com.core.models.data.flat.NewHouseFlat
import com.core.models.data.flat.NewHouseFlatEntity
import com.core.models.data.flat.NewHouseFlatEntity_
import com.core.models.data.flat.NewHouseFlatResponse
import com.core.models.data.flat.toDomain
import com.core.models.data.specialist.Specialist
import com.core.models.di.NewHouseFlatBox
import com.core.stuffs.network.CountResponse
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.pagination.PaginationParams
import com.quararo.specialist.SpecialistRepository
import io.objectbox.Box
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.rxkotlin.toMaybe
import network.Http
import network.dsl.QueriesBuilders

class NewHouseFlatRepositoryImpl(
        @NewHouseFlatBox private val newHouseFlatBox: Box<NewHouseFlatEntity>,
        private val http: Http,
        private val specialistRepository: SpecialistRepository
) : NewHouseFlatRepository {
    /**
     * Loads every cached entity and filters in memory, so cost grows with the whole box rather
     * than with the requested ids.
     */
    override fun getByIdsFromCache(flatsIds: ArrayList<Long>): Single<List<NewHouseFlat>> {
        return Single.fromCallable { newHouseFlatBox.all }
                .map { flats -> flats.filter { flat -> flatsIds.contains(flat.id) } }
                .map { flats -> flats.map { flat -> flat.toDomain() } }
    }

    /**
     * The result is cached through the list overload of put, which does not skip flats whose id is
     * 0.
     */
    override fun getByIdsFromNetwork(ids: List<Long>, paginationParams: PaginationParams): Single<List<NewHouseFlat>> =
            http.get<Single<List<NewHouseFlatResponse>>>("v2/newhouses/flats-na") {
                with(QueriesBuilders(this)) {
                    to("limit", paginationParams.limit)
                    to("offset", paginationParams.offset)
                    // The ids go into a single and-filter, so only flats whose flat_id is in the
                    // list are returned, within limit and offset.
                    to("filter", FilterBuilder().apply {
                        and {
                            "flat_id" inLongList ids
                        }
                    }.build())
                }
            }.map { response -> response.map { it.toDomain() } }
                    .doOnSuccess { put(it) }


    override fun getFlatsNewComplex(filter: String, order: String, paginationParams: PaginationParams): Single<List<NewHouseFlat>> =
            http.get<Single<List<NewHouseFlatResponse>>>("v2/newhouses/flats") {
                with(QueriesBuilders(this)) {
                    to("filter", filter)
                    to("with", NewHouseFlatRepository.withSpecialist)
                    to("limit", paginationParams.limit)
                    to("offset", paginationParams.offset)
                    to("order_by", order)
                }
            }.map { response ->
                response.map {
                    // Each flat is stored one at a time as the response is mapped, using the
                    // single-flat put that skips id 0.
                    val flat = it.toDomain()
                    put(flat)
                    flat
                }
            }

    /**
     * An empty flatId in the response is treated as not found and becomes a FlatNotFoundException
     * instead of a flat.
     */
    override fun getByIdFromNetwork(id: Long): Single<NewHouseFlat> =
            http.get<Single<NewHouseFlatResponse>>("v2/newhouses/flat/$id")
                    .flatMap { response ->
                        response
                                .takeIf { it.flatId.isNotEmpty() }
                                ?.toDomain()
                                ?.let { Single.just(it) }
                                ?: Single.error(FlatNotFoundException())
                    }.doOnSuccess { put(it) }

    override fun getByIdFromCache(flatId: Long): Single<NewHouseFlat> =
            Single.fromCallable {
                // use closes the built query after findFirst returns.
                newHouseFlatBox.query().equal(NewHouseFlatEntity_.id, flatId).build().use { it.findFirst() }?.toDomain()
            }

    /**
     * The box is read when this method is called, not when the Maybe is subscribed.
     */
    override fun getFromCache(): Maybe<List<NewHouseFlat>> =
            newHouseFlatBox.all.toMaybe()
                    .map { entities -> entities.map { it.toDomain() } }

    /**
     * Specialists are collected in a set so duplicates shared by several flats are stored once,
     * after all flats are written in one box put.
     */
    fun put(flats: List<NewHouseFlat>) {
        val specialists = hashSetOf<Specialist>()
        newHouseFlatBox.put(flats.map {
            if (it.specialist != null) {
                specialists.add(it.specialist!!)
            }
            it.toDb()
        })
        specialistRepository.put(specialists.toList())
    }

    private fun put(flat: NewHouseFlat) {
        // A flat with id 0 is ignored entirely, including its specialist.
        if (flat.id != 0L) {
            flat.specialist?.let {
                // The specialist is stored before the flat itself.
                specialistRepository.put(it)
            }
            newHouseFlatBox.put(flat.toDb())
        }
    }

    /**
     * Same endpoint as the flat list, but the count parameter makes it return only the number of
     * matches.
     */
    override fun getFlatsNewComplexCount(filter: String) =
            http.get<Single<CountResponse>>("v2/newhouses/flats") {
                with(QueriesBuilders(this)) {
                    to("filter", filter)
                    to("count", 1)
                }
            }.map { it.count.toInt() }

}
