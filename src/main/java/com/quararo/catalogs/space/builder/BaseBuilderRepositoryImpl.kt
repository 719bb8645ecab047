/*
 * Loads developers and single builder records from the Space HTTP API and keeps a local ObjectBox
 * copy of every developer list it fetches. The paged get writes its results into the box, and
 * getSinglesByIds reads from that box only. As a result, ids can be resolved there only after an
 * earlier get call has stored them. singleGetById goes to the network and does not touch the box.
 */
package com.quararo.catalogs.space.builder

import com.core.models.data.common.SpaceHttp
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.space.mnemonics.objects.ObjectClass
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.newcomplex.builder.Builder
import com.veltario.models.data.newcomplex.builder.BuilderResponse
import com.veltario.models.data.newcomplex.builder.selector.Developer
import com.veltario.models.data.newcomplex.builder.selector.DeveloperEntity
import com.veltario.models.data.newcomplex.builder.selector.DevelopersRequest
import com.veltario.models.data.newcomplex.builder.selector.DevelopersResponse
import com.veltario.models.di.DeveloperBox

import io.objectbox.Box
import io.reactivex.Single

import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody

open class BaseBuilderRepositoryImpl(
    @SpaceHttp private val spaceHttp: Http,
    @DeveloperBox private val developerBox: Box<DeveloperEntity>
) : BuilderRepository {

    override fun singleGetById(id: Long): Single<Builder> {
        return spaceHttp.post<Single<BuilderResponse>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.housingComplexesMethod.getDeveloper.operationId
            }
            jsonBody(SpaceRequest.create(SpaceService.MobileInternalBusiness, SpaceService.MobileInternalBusiness.housingComplexesMethod.getDeveloper,
                body = NewComplexIdRequest(id)))
        }.map {
            it.toDomain()
        }
    }

    /**
     * Fetches one page of developers for the city, limited to the FLATS object class, and caches
     * each returned page before emitting it.
     */
    override fun get(cityId: Long, params: PaginationParams): Single<List<Developer>> {
        return spaceHttp.post<Single<List<DevelopersResponse>>> {
            with(QueriesBuilders(this)) {
                "method" to SpaceService.MobileInternalBusiness.catalogsMethod.getDevelopers.operationId
            }
            jsonBody(SpaceRequest.create(SpaceService.MobileInternalBusiness, SpaceService.MobileInternalBusiness.catalogsMethod.getDevelopers,
                body = DevelopersRequest(
                    cityId,
                    ObjectClass.FLATS.id,
                    params.query.ifBlank { null },
                    true,
                    params.limit,
                    params.offset
                )))
        }.map {
            it.map { it.toDomain() }
        }.doOnSuccess {
            // This runs only on success and before subscribers receive the list, so the box
            // already holds the page when the result arrives. A failed request leaves the box
            // unchanged.
            developerBox.put(it.map { it.toDb() })
        }
    }

    /**
     * Reads only the local box and makes no network call. fromCallable defers the read until
     * subscription, and an exception thrown by the box surfaces as the Single's error.
     */
    override fun getSinglesByIds(ids: List<Long>): Single<List<Developer>> {
        return Single.fromCallable {
            developerBox.get(ids)
        }.map { it.map { it.toDomain() } }
    }

}
