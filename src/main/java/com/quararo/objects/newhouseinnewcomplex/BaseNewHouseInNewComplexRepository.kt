/*
 * Fetches new-house data over Http and turns each response list into domain models. Each method
 * issues one GET that returns a Single, then maps the response list through a list-mapping
 * Function. Two of the mappers keep every element, while getByFilters drops any element whose
 * mapping yields null.
 */
package com.quararo.objects.newhouseinnewcomplex

import com.core.models.data.newcomplex.gp.GP
import com.core.models.data.newcomplex.gp.GPResponse
import com.core.models.data.newhouses.FullNewHouse
import com.core.models.data.newhouses.FullNewHouseResponse
import com.core.models.data.newhouses.NewHouseInNewComplex
import com.core.models.data.newhouses.NewHouseResponse
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders

/**
 * Open so it can be subclassed; the Http client comes in through the constructor, which its
 * Toothpick factory fills.
 */
open class BaseNewHouseInNewComplexRepository constructor(private val http: Http) :
    NewHouseInNewComplexRepository {

    /**
     * Requests the houses of one complex and passes filter through unchanged as the filter query.
     */
    override fun getFromNetwork(
        newComplexId: Long,
        filter: String
    ): Single<List<NewHouseInNewComplex>> = http.get<Single<List<NewHouseResponse>>>("v2/newcomplexes/$newComplexId/gp",
        queries = { to("filter", filter) }).map(GetFromNetworkMapList { newhouse -> newhouse.toDomain() })

    override fun getNewHousesFromNetwork(newHousesIds: List<Long>): Single<List<FullNewHouse>> =
        http.get<Single<List<FullNewHouseResponse>>>(
            "v2/newhouses/houses-list",
            queries = {
                to(
                    "filter", FilterBuilder().apply {
                        // Builds a filter that matches houses whose newhouses_id is in
                        // newHousesIds.
                        and {
                            "newhouses_id" inLongList newHousesIds
                        }
                    }.build()
                )
            }
        ).map(GetNewHousesFromNetworkMapList {
            it.toDomain()
        })

    /**
     * Pages with params.limit and params.offset, selects only the listed columns and sorts by gp
     * in ascending order.
     */
    override fun getByFilters(
        filter: String,
        params: PaginationParams,
        withDeleted: Boolean
    ): Single<List<GP>> =
        http.get<Single<List<GPResponse>>>(
            "v2/newhouses/houses-list",
            queries = {
                to("limit", params.limit)
                to("offset", params.offset)
                to("filter", filter)
                to(
                    "select",
                    select(
                        "newhouses_id",
                        "gp",
                        "district_id",
                        "district",
                        "builder_id",
                        "builder",
                        "newcomplex_name",
                        "newcomplex_id"
                    )
                )
                to("order_by", OrderBuilder().apply { "gp" by OrderBuilder.Ordering.ASC }.build())
                if (withDeleted) {
                    // The na=1 query is added only when withDeleted is true; otherwise the
                    // parameter is left out entirely.
                    to("na", 1)
                }
            }
        ).map(GetByFiltersMapListNotNull {
            it.toDomain()
        })
}
