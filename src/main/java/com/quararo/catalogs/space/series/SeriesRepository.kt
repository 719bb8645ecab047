/*
 * Fetches one page of series for a city from the space HTTP service and maps the response list to
 * domain objects for callers. As a side effect, it writes a toDb copy of that list into an
 * ObjectBox box, which getFromCacheById later reads. The box gains entries only from successful
 * fetches.
 */
package com.quararo.catalogs.space.series

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.series.Series
import com.veltario.models.data.series.SeriesRequest
import com.veltario.models.data.series.SeriesResponse
import com.veltario.models.data.series.SeriesSelectorEntity
import com.veltario.models.di.SeriesSelectorBox
import io.objectbox.Box
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

class SeriesRepository(
    @SpaceHttp private val http: Http,
    @SeriesSelectorBox private val seriesBox: Box<SeriesSelectorEntity>,
) {

    fun getSeries(cityId: Long, params: PaginationParams): Single<List<Series>> {
        return http
            .post<Single<List<SeriesResponse>>> {
                // The "method" query parameter and the request body name the same operation, so
                // change both together.
                QueriesBuilders(this).to(
                    "method",
                    SpaceService.MobileInternalBusiness.catalogsMethod.getObjectsSeries.operationId
                )
                // SeriesRequest arguments are positional, so their order must match its
                // constructor. Query, limit and offset come unchanged from params; for example,
                // limit 20 and offset 40 are sent as 20 and 40.
                jsonBody(
                    SpaceRequest.create(
                        SpaceService.MobileInternalBusiness,
                        SpaceService.MobileInternalBusiness.catalogsMethod.getObjectsSeries,
                        SeriesRequest(
                            true,
                            params.query,
                            cityId,
                            params.limit,
                            params.offset
                        )
                    )
                )
            }
            .map {
                // If the request or this mapping fails, doOnSuccess is skipped and nothing is
                // cached. If put throws, the Single emits an error instead of the list.
                it.map { it.toDomain() }
            }
            .doOnSuccess { series ->
                seriesBox.put(series.map { it.toDb() })
            }
    }

    fun getFromCacheById(id: Long): Series? {
        return seriesBox.get(id)?.toDomain()
    }

}
