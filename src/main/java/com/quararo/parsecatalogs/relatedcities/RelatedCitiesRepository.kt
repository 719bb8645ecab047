/*
 * Turns the RelatedCity catalog, from a bundled JSON asset or from Parse objects, into ObjectBox
 * entities by way of the domain model, and answers lookups over the stored entities. getByRiesId
 * scans the box and falls back to a network load that is cached before a second scan; getBySpaceId
 * queries the box synchronously.
 */
package com.quararo.parsecatalogs.relatedcities

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.data.relatedcities.RelatedCitiesResponse
import com.core.models.data.relatedcities.RelatedCitiesSpace
import com.core.models.data.relatedcities.RelatedCitiesSpaceEntity
import com.core.models.data.relatedcities.RelatedCityNotFoundException
import com.core.models.di.RelatedCitiesSpaceBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toRelatedCitiesSpace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader

class RelatedCitiesRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @RelatedCitiesSpaceBox override val catalogBox: Box<RelatedCitiesSpaceEntity>
) : ParseCatalogRepository<RelatedCitiesResponse, RelatedCitiesSpaceEntity> {

    override val className = "RelatedCity"
    override val assetPath = "raw/parse_related_cities.json"
    override val limit = 10000

    /**
     * fromCallable defers opening the asset until subscription, so a missing or malformed file
     * arrives as onError rather than a thrown exception.
     */
    override fun getFromAssets(): Single<List<RelatedCitiesResponse>> {
        return Single.fromCallable {
            val inputStream = assetManager.open(assetPath)
            // TypeToken keeps the nested generic type that Gson needs at runtime.
            val type = object : TypeToken<ParseResponse<List<RelatedCitiesResponse>>>() {}.type

            return@fromCallable InputStreamReader(inputStream, Charsets.UTF_8).use { reader ->
                gson.fromJson<ParseResponse<List<RelatedCitiesResponse>>>(
                    reader,
                    type
                ).data
            }
        }
    }

    override fun parseObjectToEntity(parseObject: ParseObject): RelatedCitiesSpaceEntity
            = parseObject.toRelatedCitiesSpace().toDb()

    override fun responsesToDb(responses: List<RelatedCitiesResponse>): List<RelatedCitiesSpaceEntity> {
        return responses.map { it.toDomain().toDb() }
    }

    fun getByRiesId(id: Long): Single<RelatedCitiesSpace> {
        // A missing riesId throws here so that onErrorResumeNext below takes over; errors from
        // reading the box take that path too.
        val fromDb = Single.fromCallable { catalogBox.all }
            .map {
                it.firstOrNull { it.riesId == id }
                    ?: throw RelatedCityNotFoundException()
            }

        // Not found locally: load from the network, refresh the cache and search again
        return fromDb.onErrorResumeNext {
            // If the refreshed list still lacks the id, RelatedCityNotFoundException reaches the
            // subscriber.
            getFromNetwork()
                .doOnSuccess { putInCache(it) }
                .map {
                    it.firstOrNull { it.riesId == id }
                        ?: throw RelatedCityNotFoundException()
                }
        }.map { it.toDomain() }
    }

    fun getBySpaceId(spaceId: Long): Long? {
        // The filter runs in memory; use closes the query, and null means no entity has that id.
        return catalogBox
            .query()
            .filter { it.id == spaceId }
            .build()
            .use { it.find() }
            .firstOrNull()
            ?.riesId
    }
}
