/*
 * Implements the city catalog on the shared Parse pipeline and also serves id lookups and searches
 * for cities by office. The bundled JSON asset is read into CitySpaceResponse items and converted
 * to entities, while Parse objects become entities directly. Both then reach catalogBox through
 * the inherited refresh methods. searchCities posts a request over http, stores each returned city
 * in searchCityBox, then returns domain models.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.city.CitySpace
import com.core.models.data.city.CitySpaceEntity
import com.core.models.data.city.CitySpaceResponse
import com.core.models.data.city.SearchCitySpace
import com.core.models.data.city.SearchCitySpaceEntity
import com.core.models.data.common.ParseResponse
import com.core.models.data.common.SpaceHttp
import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.core.models.data.network.space.SpaceRequest
import com.core.models.data.network.space.SpaceService
import com.core.models.di.CitySpaceBox
import com.core.models.di.SearchCitiesSpaceBox
import com.core.stuffs.pagination.PaginationParams
import com.veltario.models.data.city.SearchCity
import com.veltario.models.data.city.SearchCityRequest
import com.veltario.models.data.city.SearchCityResponse
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toCitySpace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.QueriesBuilders
import network.dsl.jsonBody
import java.io.InputStreamReader

class ParseCitiesCatalogRepository(
    @SpaceHttp private val http: Http,
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CitySpaceBox override val catalogBox: Box<CitySpaceEntity>,
    @SearchCitiesSpaceBox private val searchCityBox: Box<SearchCitySpaceEntity>
) : ParseCatalogRepository<CitySpaceResponse, CitySpaceEntity> {

    override val className: String = "City"

    override val assetPath = "raw/parse_cities.json"

    /**
     * Used as the cap on the Parse query in getFromNetwork.
     */
    override val limit = 50000

    override fun getFromAssets(): Single<List<CitySpaceResponse>> = Single.fromCallable {
        assetManager.open(assetPath)
            .let { InputStreamReader(it, Charsets.UTF_8) }
            .use {
                // The anonymous TypeToken keeps the nested generic type so Gson can build the
                // list, and use closes the reader before data is read.
                gson.fromJson<ParseResponse<List<CitySpaceResponse>>>(
                    it,
                    object : TypeToken<ParseResponse<List<CitySpaceResponse>>>() {}.type
                )
            }.data
    }

    override fun parseObjectToEntity(parseObject: ParseObject): CitySpaceEntity =
        parseObject.toCitySpace().toDb()

    override fun responsesToDb(responses: List<CitySpaceResponse>): List<CitySpaceEntity> =
        responses.map { it.toDomain().toDb() }

    override fun checkCatalog(): Completable = Completable.fromCallable {
        // A count of 0 or 1 both count as empty, so a box holding a single city still fails the
        // check.
        if (catalogBox.count() <= 1) {
            throw CatalogCacheIsEmptyException("Catalog ${this@ParseCitiesCatalogRepository::class.simpleName} is empty")
        }
    }

    /**
     * Yields null when the box has no entity with this id.
     */
    fun getById(id: Long): CitySpace? = catalogBox.get(id)?.toDomain()

    /**
     * Unlike getById, a missing id makes the callable return null, which RxJava reports as an
     * error rather than emitting a value.
     */
    fun singleById(id: Long): Single<CitySpace> =
        Single.fromCallable { catalogBox.get(id) }.map { it.toDomain() }

    fun getSearchCitiesById(id: Long): SearchCitySpace? =
        searchCityBox.get(id)?.toDomain()

    fun searchCities(officeId: Long, paginationParams: PaginationParams): Single<List<SearchCity>> {
        // The path is empty, and the operation is chosen by the method query parameter plus a body
        // built from the same searchCitiesByOffices descriptor.
        return http.post<Single<List<SearchCityResponse>>>("") {
            val business = SpaceService.MobileInternalBusiness
            QueriesBuilders(this).to("method", business.addressesMethod.searchCitiesByOffices.operationId)
            jsonBody(
                SpaceRequest.create(
                    business,
                    business.addressesMethod.searchCitiesByOffices,
                    SearchCityRequest(
                        listOf(officeId),
                        paginationParams.query,
                        paginationParams.limit,
                        paginationParams.offset
                    )
                )
            )
        }.doOnSuccess {
            // Every result is saved into searchCityBox as a side effect, which is the box
            // getSearchCitiesById reads. The list built here is discarded.
            it.map { response: SearchCityResponse ->
                searchCityBox.put(response.toDb())
            }
        }.map {
            it.map { response -> response.toDomain() }
        }
    }
}
