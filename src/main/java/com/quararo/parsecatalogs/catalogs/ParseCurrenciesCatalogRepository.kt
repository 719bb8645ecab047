/*
 * Keeps a currency catalog in an ObjectBox box, filled from a bundled JSON asset or from Parse
 * objects, with the Parse class name, asset path and limit supplied to the ParseCatalogRepository
 * contract. getFromAssets parses the asset into responses, and responsesToDb converts every
 * response into an entity without filtering. Stored currencies come back through getFromCache, as
 * a full list, or through getById, as a single item.
 */
package com.quararo.parsecatalogs.catalogs

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.data.currency.CurrencySpace
import com.core.models.data.currency.CurrencySpaceEntity
import com.core.models.data.currency.CurrencySpaceResponse
import com.core.models.di.CurrencySpaceBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toCurrencySpace
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader
import javax.inject.Inject

class ParseCurrenciesCatalogRepository
@Inject
constructor(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @CurrencySpaceBox override val catalogBox: Box<CurrencySpaceEntity>
) : ParseCatalogRepository<CurrencySpaceResponse, CurrencySpaceEntity> {

    override val className = "Currency"

    override val assetPath = "raw/parse_currencies.json"

    override val limit = 10000

    override fun getFromAssets(): Single<List<CurrencySpaceResponse>> =
        Single.fromCallable {
            val inputStream = assetManager.open(assetPath)
            // use closes the reader even if Gson throws; the TypeToken keeps the generic list type
            // for Gson.
            InputStreamReader(
                inputStream,
                Charsets.UTF_8
            ).use { reader ->
                gson.fromJson<ParseResponse<List<CurrencySpaceResponse>>>(
                    reader,
                    object : TypeToken<ParseResponse<List<CurrencySpaceResponse>>>() {}.type
                ).data
            }
        }

    fun getFromCache(): Single<List<CurrencySpace>> =
        catalogBox.let {
            // The whole box is read only on subscription, and an empty box gives an empty list.
            Single.fromCallable { it.all }
        }.map {
            it.map {
                it.toDomain()
            }
        }

    override fun parseObjectToEntity(parseObject: ParseObject): CurrencySpaceEntity =
        parseObject.toCurrencySpace().toDb()

    // Responses are not filtered, so items with a null or duplicate id are converted as well.
    override fun responsesToDb(responses: List<CurrencySpaceResponse>): List<CurrencySpaceEntity> =
        responses.map { it.toDomain().toDb() }

    // Returns null when the box has nothing under this key.
    fun getById(id: Long): CurrencySpace? =
        catalogBox.get(id)?.toDomain()
}
