/*
 * Fetches pages of the housing-complex catalog from the space HTTP service and copies each fetched
 * page into a local ObjectBox box. It also reads cached entries back by id. The network call
 * writes to the cache in doOnSuccess, so getSinglesByIds can find complexes stored by earlier
 * successful getNewComplexes calls.
 */
package com.quararo.objects.space.newcomplex

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalog
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogEntity
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogRequest
import com.veltario.models.data.newcomplex.catalog.NewComplexCatalogResponse
import com.veltario.models.di.NewComplexCatalogBox
import io.objectbox.Box
import io.reactivex.Single
import javax.inject.Inject
import network.Http
import network.dsl.jsonBody

open class BaseNewComplexCatalogRepositoryImpl @Inject constructor(
    @SpaceHttp private val spaceHttp: Http,
    @NewComplexCatalogBox private val newComplexCatalogBox: Box<NewComplexCatalogEntity>
) : NewComplexCatalogRepository {

    override fun getNewComplexes(
        officeIds: List<Long>,
        forNewComplex: Boolean,
        params: PaginationParams
    ): Single<List<NewComplexCatalog>> {
        // The response list is converted to domain objects first. Each page is then converted to
        // entities and put into the box only when the request succeeds, so a failed call writes
        // nothing to the cache.
        return spaceHttp.post<Single<List<NewComplexCatalogResponse>>> {
            // The same operation id is sent twice: once as the "method" query parameter and again
            // inside the JSON body built by SpaceRequest.create.
            queries {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesFilter.operationId
            }

            // The request arguments are positional (office ids, query, flag, limit, offset), so
            // their order must match the constructor of NewComplexCatalogRequest.
            jsonBody(
                SpaceRequest.create(
                    SpaceService.MobileInternalBusiness,
                    SpaceService.MobileInternalBusiness.housingComplexesMethod.getHousingComplexesFilter,
                    NewComplexCatalogRequest(
                        officeIds,
                        params.query,
                        forNewComplex,
                        params.limit,
                        params.offset
                    )
                )
            )
        }
            .map { responses -> responses.map { it.toDomain() } }
            .doOnSuccess { newComplexes ->
                newComplexCatalogBox.put(newComplexes.map { it.toDb() })
            }
    }

    override fun getSinglesByIds(ids: List<Long>): Single<List<NewComplexCatalog>> {
        // fromCallable delays the box read until subscription, and any exception thrown there
        // reaches the subscriber as an error.
        return Single.fromCallable { newComplexCatalogBox.get(ids) }
            .map { response -> response.map { it.toDomain() } }
    }

}
