/*
 * Stores the commerce-cottages wall catalog in an ObjectBox box, filled from Parse objects or a
 * bundled JSON asset through the base repository's hooks, and reads it back as domain walls,
 * dropping rows that don't convert.
 */
package com.quararo.parsecatalogs.wallcommercecottages

import android.content.res.AssetManager

import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.core.models.data.common.ParseResponse
import com.veltario.models.data.walls.Wall
import com.veltario.models.data.walls.WallCommerceCottagesEntity
import com.veltario.models.data.walls.WallResponse
import com.veltario.models.di.WallCommerceCottagesBox
import com.quararo.parsecatalogs.toWallCommerceCottages
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject

import io.objectbox.Box
import io.reactivex.Single

class WallCommerceCottagesRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @WallCommerceCottagesBox
    override val catalogBox: Box<WallCommerceCottagesEntity>
) : ParseCatalogRepository<WallResponse, WallCommerceCottagesEntity> {
    override val className: String = "WallMaterialsCommerceCottages"
    override val assetPath: String = "raw/parse_wall_materials.json"
    override val limit: Int = 10000

    override fun parseObjectToEntity(parseObject: ParseObject): WallCommerceCottagesEntity =
        parseObject.toWallCommerceCottages().toCommerceCottagesDb()

    /**
     * Runs when subscribed, not when called; the reader is closed even if Gson throws, and any
     * failure reaches the subscriber as an error.
     */
    override fun getFromAssets(): Single<List<WallResponse>> = Single.fromCallable {
        assetManager.open(assetPath).reader().use { reader ->
            gson.fromJson<ParseResponse<List<WallResponse>>>(
                reader, object : TypeToken<ParseResponse<List<WallResponse>>>() {}.type
            ).data
        }
    }

    override fun responsesToDb(responses: List<WallResponse>): List<WallCommerceCottagesEntity> =
        responses.map { it.toDomain().toCommerceCottagesDb() }

    /**
     * An exception thrown in doOnSuccess becomes the Single's error, so an empty result, including
     * one where every row fails conversion, reaches callers as CatalogCacheIsEmptyException.
     */
    fun singleGetFromCache(): Single<List<Wall>> = Single.fromCallable { catalogBox.all }
        .map { it.mapNotNull { it.toDomain() } }
        .doOnSuccess {
            if (it.isEmpty())
                throw CatalogCacheIsEmptyException("No parse wall materials commerce cottages in cache")
        }

    /**
     * Rows whose conversion yields null are dropped, so the list can be shorter than ids.
     */
    fun getByIds(ids: List<Long>): List<Wall> = catalogBox.get(ids)
        .mapNotNull { it.toDomain() }

    /**
     * Blocking read that returns an empty list instead of failing when nothing is cached.
     */
    fun getFromCache(): List<Wall> = catalogBox.all.mapNotNull { it.toDomain() }
}
