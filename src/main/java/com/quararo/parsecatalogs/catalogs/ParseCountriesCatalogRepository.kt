/*
 * Keeps a country catalog in an ObjectBox box, filled either from a bundled JSON asset or from
 * Parse objects. The ParseCatalogRepository contract receives the Parse class name, asset path and
 * limit declared here. getFromAssets yields response objects, responsesToDb turns them into
 * entities, parseObjectToEntity converts a single ParseObject, and getById reads one stored
 * country back as a domain object.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.data.country.CountrySpace
import com.core.models.data.country.CountrySpaceEntity
import com.core.models.data.country.CountrySpaceResponse
import com.core.models.di.CountrySpaceBox
import com.core.stuffs.numbers.isNotNullOrZero
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toCountrySpace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject

class ParseCountriesCatalogRepository
@Inject
constructor(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CountrySpaceBox override val catalogBox: Box<CountrySpaceEntity>
) : ParseCatalogRepository<CountrySpaceResponse, CountrySpaceEntity> {

    override val className = "Country"

    override val assetPath = "raw/parse_countries.json"

    override val limit = 10000

    override fun getFromAssets(): Single<List<CountrySpaceResponse>> =
        Single.fromCallable {
            val inputStream = assetManager.open(assetPath)
            // use closes the reader, and with it the asset stream, even when parsing throws; only
            // the wrapper's data list is returned.
            InputStreamReader(
                inputStream,
                Charsets.UTF_8
            ).use { reader ->
                gson.fromJson<ParseResponse<List<CountrySpaceResponse>>>(
                    reader,
                    object : TypeToken<ParseResponse<List<CountrySpaceResponse>>>() {}.type
                ).data
            }
        }

    override fun parseObjectToEntity(parseObject: ParseObject): CountrySpaceEntity =
        parseObject.toCountrySpace().toDb()

    // Responses without a catalog id are skipped
    override fun responsesToDb(responses: List<CountrySpaceResponse>): List<CountrySpaceEntity> =
        responses.map { it.toDomain() }.filter {
            // For example, responses with ids 5, null and 0 yield a single entity.
            it.idFromCatalog.isNotNullOrZero()
        }.map { country ->
            country.toDb()
        }

    // Looks up by the box key and returns null when no entity is stored under it.
    fun getById(id: Long): CountrySpace? =
        catalogBox.get(id)?.toDomain()

}
