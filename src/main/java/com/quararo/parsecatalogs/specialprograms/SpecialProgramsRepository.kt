/*
 * Supplies the special-program catalog to the ParseCatalogRepository base. It names the Parse
 * class and bundled asset, and turns Parse objects and asset responses into ObjectBox entities. It
 * also reads cached entities back as domain objects. singleGetFromCache fails when nothing usable
 * is cached, which lets callers fall back to another source.
 */
package com.quararo.parsecatalogs.specialprograms

import android.content.res.AssetManager

import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.core.models.data.common.ParseResponse
import com.core.models.data.socialprogram.SpecialProgram
import com.core.models.data.socialprogram.SpecialProgramEntity
import com.core.models.data.socialprogram.SpecialProgramResponce
import com.core.models.di.SocialProgramSpaceBox
import com.core.models.objectbox.singleAll
import com.quararo.parsecatalogs.toSocialProgram
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject

import io.objectbox.Box
import io.reactivex.Single

class SpecialProgramsRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @SocialProgramSpaceBox override val catalogBox: Box<SpecialProgramEntity>
) : ParseCatalogRepository<SpecialProgramResponce, SpecialProgramEntity> {

    override val className: String = "SocialProgram"
    override val assetPath = "raw/parse_social_programs.json"
    override val limit: Int = 10000

    override fun parseObjectToEntity(parseObject: ParseObject): SpecialProgramEntity = parseObject.toSocialProgram().toDb()

    override fun responsesToDb(responses: List<SpecialProgramResponce>): List<SpecialProgramEntity> =
        responses.map { it.toDomain().toDb() }

    /**
     * Runs only on subscription, so a missing asset or malformed JSON becomes the Single's error.
     * The TypeToken keeps the nested generic type that erasure would hide from Gson. Only the
     * wrapper's data field is returned, and use closes the reader.
     */
    override fun getFromAssets(): Single<List<SpecialProgramResponce>> = Single.fromCallable {
        assetManager.open(assetPath).reader().use { reader ->
            gson.fromJson<ParseResponse<List<SpecialProgramResponce>>>(
                reader,
                object : TypeToken<ParseResponse<List<SpecialProgramResponce>>>() {}.type
            ).data
        }
    }

    fun singleGetFromCache(): Single<List<SpecialProgram>> =
        catalogBox.singleAll().map { list -> list.mapNotNull { it.toDomain() } }
            .doOnSuccess { if (it.isEmpty()) throw CatalogCacheIsEmptyException("No parse social programs in cache") }

    /**
     * Blocking read with no emptiness check: an empty box yields an empty list.
     */
    fun getFromCache(): List<SpecialProgram> = catalogBox.all.mapNotNull { it.toDomain() }
}
