package com.quararo.objects.newcomplex

import com.core.models.data.newcomplex.catalog.NewComplexCatalog
import com.core.models.data.newcomplex.catalog.NewComplexCatalogResponse
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.pagination.PaginationParams

import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders

open class BaseNewComplexCatalogRepositoryImpl(
    private val http: Http
) : NewComplexCatalogRepository {
    /**
     * Sorts by name ascending, so 20 items received with 2 failing conversion come back as 18.
     */
    override fun getForEstate(filter: String, paginationParams: PaginationParams): Single<List<NewComplexCatalog>> =
        http.get<Single<List<NewComplexCatalogResponse>>>("v2/catalogs/newcomplex/list") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                to("order_by", OrderBuilder().apply { "name" by OrderBuilder.Ordering.ASC }.build())
            }
        }.map {
            it.mapNotNull { it.toDomain() }
        }

    /**
     * Builds the same query as getForEstate, but calls the newcomplexes list endpoint and sorts by
     * newcomplex_name.
     */
    override fun getForNewComplex(filter: String, paginationParams: PaginationParams): Single<List<NewComplexCatalog>> =
        http.get<Single<List<NewComplexCatalogResponse>>>("v2/newcomplexes/list") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                to("order_by", OrderBuilder().apply { "newcomplex_name" by OrderBuilder.Ordering.ASC }.build())
            }
        }.map { it.mapNotNull { it.toDomain() } }
}
