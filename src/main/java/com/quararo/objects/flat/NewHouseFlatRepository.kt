/*
 * Data-access contract for new-build flats. It covers filtered, ordered and paged complex listings
 * with a separate count call, network lookups by id or by id list, and cache reads. The companion
 * holds a prebuilt string for requests.
 */
package com.quararo.objects.flat

import com.core.models.data.flat.NewHouseFlat
import com.core.stuffs.network.WithBuilder
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Maybe
import io.reactivex.Single

import java.util.ArrayList

interface NewHouseFlatRepository {
    fun getFlatsNewComplex(filter: String, order: String, paginationParams: PaginationParams): Single<List<NewHouseFlat>>

    fun getFlatsNewComplexCount(filter: String): Single<Int>

    fun getByIdFromNetwork(id: Long): Single<NewHouseFlat>

    fun getFromCache(): Maybe<List<NewHouseFlat>>

    fun getByIdsFromCache(flatsIds: ArrayList<Long>): Single<List<NewHouseFlat>>

    fun getByIdFromCache(flatId: Long): Single<NewHouseFlat>

    fun getByIdsFromNetwork(ids: List<Long>, paginationParams: PaginationParams): Single<List<NewHouseFlat>>

    companion object {
        // Computed once, when the companion is initialized, through WithBuilder. It holds a
        // commission block that nests realtor with the selected contact fields, plus plain
        // plan_floor and layouts2d entries, and build() turns the whole into a String.
        val withSpecialist: String = WithBuilder().apply {
            appendBlock("commission") {
                compile("realtor") {
                    with {
                        select(
                                "id", "fio", "email", "photo",
                                "position_name", "phone_for_mobile", "workStatus"
                        )
                    }
                }
            }
            just("plan_floor")
            just("layouts2d")
        }.build()
    }
}
