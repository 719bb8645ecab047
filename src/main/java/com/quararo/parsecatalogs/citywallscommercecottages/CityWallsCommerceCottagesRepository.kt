/*
 * Loads the city-to-wall-materials catalog from a bundled JSON asset or from Parse objects and
 * converts it into ObjectBox entities. It also answers wall lookups by city and object class from
 * catalogBox. Both conversion paths resolve walls through
 * WallCommerceCottagesRepository.getFromCache. They then attach each new entity to catalogBox and
 * replace its wallCommerceCottages relation. Lookups read only catalogBox, so they see whatever
 * entities have been stored there.
 */
package com.quararo.parsecatalogs.citywallscommercecottages

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.space.mnemonics.objects.ObjectClass
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity
import com.veltario.models.data.citywalls.CityWallsCommerceCottagesEntity_
import com.veltario.models.data.citywalls.CityWallsResponse
import com.veltario.models.data.walls.Wall
import com.veltario.models.di.CityWallsCommerceCottagesBox
import com.quararo.parsecatalogs.toCityWallsCommerceCottages
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.wallcommercecottages.WallCommerceCottagesRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single

class CityWallsCommerceCottagesRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CityWallsCommerceCottagesBox override val catalogBox: Box<CityWallsCommerceCottagesEntity>,
    private val wallCommerceCottagesRepository: WallCommerceCottagesRepository
) : ParseCatalogRepository<CityWallsResponse, CityWallsCommerceCottagesEntity> {

    override val className = "CitiesWallMaterialsCommerceCottages"
    override val assetPath = "raw/parse_cities_wall_materials.json"
    override val limit = 10000

    /**
     * Parsing runs only on subscription. The asset holds a ParseResponse envelope, and only its
     * data list is returned.
     */
    override fun getFromAssets(): Single<List<CityWallsResponse>> = Single.fromCallable {
        val stream = assetManager.open(assetPath)
        // The TypeToken keeps the nested generic type, which Gson would otherwise lose to erasure.
        val listType = object : TypeToken<ParseResponse<List<CityWallsResponse>>>() {}.type
        val parseResponse: ParseResponse<List<CityWallsResponse>> =
            stream.reader().use { gson.fromJson<ParseResponse<List<CityWallsResponse>>>(it, listType) }
        parseResponse.data
    }

    override fun parseObjectToEntity(parseObject: ParseObject) =
        with(parseObject.toCityWallsCommerceCottages(wallCommerceCottagesRepository.getFromCache())) {
            toCityWallsCommerceCottagesDb()
                .apply {
                    // ObjectBox needs the entity attached to its box before its to-many relation
                    // can be changed. clear then addAll replaces the walls rather than appending
                    // to them.
                    catalogBox.attach(this)
                    wallCommerceCottages.clear()
                    wallCommerceCottages.addAll(this@with.walls.map { it.toCommerceCottagesDb() })
                }
        }

    /**
     * getFromCache is called once for each response. Each entity goes through the same
     * attach-and-replace steps as parseObjectToEntity.
     */
    override fun responsesToDb(responses: List<CityWallsResponse>) =
        responses.map { it.toDomain(wallCommerceCottagesRepository.getFromCache()) }
            .map { cityWalls ->
                cityWalls.toCityWallsCommerceCottagesDb().apply {
                    catalogBox.attach(this)
                    wallCommerceCottages.clear()
                    wallCommerceCottages.addAll(cityWalls.walls.map { it.toCommerceCottagesDb() })
                }
            }

    /**
     * Tries four queries in order, with 0 as the wildcard id: exact city and class, then the city
     * with class 0, then city 0 with the exact class, then 0 and 0. For example, cityId 5 and
     * class 3 with no row for (5,3) or (5,0) returns the walls of (0,3). A matching row with an
     * empty wall list stops the search, because only null falls through.
     */
    @Throws(Exception::class)
    fun getWallsByCityId(cityId: Long, objectClass: ObjectClass): List<Wall> {
        return getWallsByCityIdFromDb(cityId, objectClass.id)
            ?:  getWallsByCityIdFromDb(cityId, 0)
            ?: getWallsByCityIdFromDb(0, objectClass.id)
            ?: getWallsByCityIdFromDb(0, 0)
            ?: throw Exception()
    }

    /**
     * Returns null when no row matches. When several rows match, only the first is used. use
     * closes the query afterwards.
     */
    private fun getWallsByCityIdFromDb(cityId: Long, objectClassId: Long): List<Wall>? {
        return catalogBox.query()
            .equal(CityWallsCommerceCottagesEntity_.cityId, cityId)
            .equal(CityWallsCommerceCottagesEntity_.objectClass, objectClassId)
            .build()
            .use { it.find() }
            .firstOrNull()
            ?.toDomain()?.walls
    }
}
