/*
 * Loads builders and developer companies from the catalog HTTP API as RxJava Singles and turns the
 * responses into domain models. Each list request sends limit, offset and an ascending name order.
 * getDeveloperCompanies builds its own filter, while the builder lists take a filter string that
 * is already built. Only getAndPutToCache uses the injected ObjectBox box, and it writes the
 * selector results there after a fetch succeeds.
 */
package com.quararo.catalogs.builder

import com.core.models.data.builder.Builder
import com.core.models.data.builder.BuilderResponse
import com.core.models.data.builderselector.BuilderSelector
import com.core.models.data.builderselector.BuilderSelectorEntity
import com.core.models.data.builderselector.BuilderSelectorResponse
import com.core.models.data.developercompany.DeveloperCompany
import com.core.models.data.developercompany.DeveloperCompanyResponse
import com.core.models.di.BuilderSelectorBox
import com.core.stuffs.network.DataList
import com.core.stuffs.network.FilterBuilder
import com.core.stuffs.network.OrderBuilder
import com.core.stuffs.network.select
import com.core.stuffs.pagination.PaginationParams

import io.objectbox.Box
import io.reactivex.Single

import javax.inject.Inject

import network.Http
import network.dsl.QueriesBuilders

open class BaseBuilderRepositoryImpl @Inject constructor(
    private val http: Http,
    @BuilderSelectorBox
    private val builderSelectorBox: Box<BuilderSelectorEntity>,
) : BuilderRepository {

    override fun getDeveloperCompanies(
        params: PaginationParams,
        builderId: Long?
    ): Single<List<DeveloperCompany>> {
        return http.get<Single<List<DeveloperCompanyResponse>>>("v2/catalogs/pe_developers/list") {
            QueriesBuilders(this).apply {
                to("limit", params.limit)
                to("offset", params.offset)

                to("filter", FilterBuilder().apply {
                    // The outer and joins the optional builder condition with the name/address
                    // or-group. With builderId = 7, a company must belong to builder 7 and match
                    // the query on name or address. With null, only the text match applies.
                    and {
                        if (builderId != null) {
                            "builders" equals builderId
                        }

                        or {
                            "name" like params.query
                            "address" like params.query
                        }
                    }
                }.build())

                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
            }
        }.map {
            it.map {
                it.toDomain()
            }
        }
    }

    override fun get(filter: String, paginationParams: PaginationParams): Single<List<Builder>> {
        return http.get<Single<DataList<BuilderResponse>>>("v1/catalogs/builders/list") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)

                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
            }
        }.map {
            mutableListOf<Builder>().apply {
                for (builder in it) {
                    val domain = builder.toDomain()

                    if (domain != null) {
                        add(domain)
                    }
                }
            }
        }
    }


    override fun getAndPutToCache(filter: String, paginationParams: PaginationParams): Single<List<BuilderSelector>> {
        return http.get<Single<DataList<BuilderSelectorResponse>>>("v1/catalogs/builders/list") {
            QueriesBuilders(this).apply {
                to("limit", paginationParams.limit)
                to("offset", paginationParams.offset)
                to("filter", filter)
                // Only id and name are requested here, unlike the full rows fetched by get from
                // the same endpoint.
                to("select", select("id", "name"))

                to("order_by", OrderBuilder().apply {
                    "name" by OrderBuilder.Ordering.ASC
                }.build())
            }
        }.map {
            // Null mappings are skipped as in get. doOnSuccess then saves the remaining list to
            // the box before subscribers receive it, and a failed request or mapping error stores
            // nothing.
            it.mapNotNull {
                it.toDomain()
            }
        }.doOnSuccess(::put)
    }

    override fun getById(id: Long): Single<Builder> {
        // This call reads straight from the network and does not read or update the box.
        return http.get<Single<BuilderResponse>>("v1/catalogs/builders/${id}").map(BuilderResponse::toDomain)
    }

    /**
     * Each selector is converted to its entity, and the whole list is stored with a single Box.put
     * call.
     */
    private fun put(builders: List<BuilderSelector>) {
        builderSelectorBox.put(builders.map {
            it.toDb()
        })
    }
}
