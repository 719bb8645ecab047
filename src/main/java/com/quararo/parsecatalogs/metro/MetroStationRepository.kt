/*
 * Supplies metro station catalog data from a bundled JSON asset, from Parse objects and from an
 * ObjectBox store. Asset text flows through getFromAssets into MetroResponse objects, and
 * responsesToDb turns them into entities by way of the domain model. parseObjectToEntity maps
 * server objects to the same entity type. The lookup methods read catalogBox, the store they all
 * share.
 */
package com.quararo.parsecatalogs.metro

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.di.MetroSpaceBox
import com.core.models.objectbox.RxQuery
import com.veltario.models.data.metro.Metro
import com.veltario.models.data.metro.MetroEntity
import com.veltario.models.data.metro.MetroEntity_
import com.veltario.models.data.metro.MetroResponse
import com.quararo.parsecatalogs.toMetro
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single

class MetroStationRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @MetroSpaceBox override val catalogBox: Box<MetroEntity>,
) : ParseCatalogRepository<MetroResponse, MetroEntity> {

    override val className: String = "Metro"
    override val assetPath: String = "raw/parse_metro_stations.json"
    override val limit = 20000

    /**
     * The callable runs only on subscription, so IO or JSON errors arrive as onError. The
     * anonymous TypeToken keeps the generic type so Gson builds MetroResponse items, and use
     * closes the stream even if parsing throws.
     */
    override fun getFromAssets(): Single<List<MetroResponse>> {
        return Single.fromCallable {
            assetManager.open(assetPath).use { inputStream ->
                gson.fromJson<ParseResponse<List<MetroResponse>>>(
                    inputStream.reader(),
                    object : TypeToken<ParseResponse<List<MetroResponse>>>() {}.type
                ).data
            }
        }
    }

    override fun responsesToDb(responses: List<MetroResponse>): List<MetroEntity> {
        // Order is kept, and an empty input gives an empty list.
        return responses.map { it.toDomain().toDb() }
    }

    override fun parseObjectToEntity(parseObject: ParseObject): MetroEntity {
        return parseObject.toMetro().toDb()
    }

    fun getIdsByCityId(cityId: Long): List<Long> {
        // use closes the query after find. The result holds the stationId of each entity in that
        // city and is empty when none match.
        return catalogBox.query().equal(MetroEntity_.cityId, cityId).build().use { it.find() }.map { it.stationId }
    }

    fun getByIds(ids: List<Long>): List<Metro> {
        // Runs on the caller's thread, while getSinglesByIds defers the same read until
        // subscription.
        return catalogBox.get(ids).map { it.toDomain() }
    }

    fun getSinglesByIds(ids: List<Long>): Single<List<Metro>> {
        return Single.fromCallable { catalogBox.get(ids) }.map { list -> list.map { it.toDomain() } }
    }

    fun getByCityId(cityId: Long, query: String): Single<List<Metro>> {
        // The cityId condition runs in the query, and the filter then checks each match for a
        // case-insensitive substring. An empty query keeps every station of the city.
        return RxQuery.single(catalogBox.query()
            .equal(MetroEntity_.cityId, cityId)
            .filter { it.stationName.contains(query, true) })
            .map { list -> list.map(MetroEntity::toDomain) }
    }
}
