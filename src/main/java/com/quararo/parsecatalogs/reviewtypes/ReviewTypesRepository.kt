package com.quararo.parsecatalogs.reviewtypes

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.veltario.models.data.review.type.ReviewTypeEntity
import com.veltario.models.data.review.type.ReviewTypeResponse
import com.veltario.models.di.ReviewTypesBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toReviewType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader

/**
 * Репозиторий, предоставляющий доступ к каталогу "Причины завершения коммуникации"
 */
class ReviewTypesRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @ReviewTypesBox override val catalogBox: Box<ReviewTypeEntity>
) : ParseCatalogRepository<ReviewTypeResponse, ReviewTypeEntity> {

    override val className: String = "ReviewTypes"

    override val assetPath = "raw/parse_review_types.json"

    override val limit = 10_000

    override fun getFromAssets(): Single<List<ReviewTypeResponse>> {
        return Single.fromCallable {
            // fromCallable waits until subscription to open the asset, and any IO or JSON error
            // becomes the Single's error. use closes the reader even when parsing throws. The
            // anonymous TypeToken keeps the full generic type, so Gson builds typed responses, and
            // only the data field is returned.
            InputStreamReader(assetManager.open(assetPath), Charsets.UTF_8).use { reader ->
                gson.fromJson<ParseResponse<List<ReviewTypeResponse>>>(
                    reader,
                    object : TypeToken<ParseResponse<List<ReviewTypeResponse>>>() {}.type
                ).data
            }
        }
    }

    override fun parseObjectToEntity(parseObject: ParseObject): ReviewTypeEntity {
        return parseObject.toReviewType().toDb()
    }

    /**
     * Maps one to one in input order, so an empty list gives no entities.
     */
    override fun responsesToDb(responses: List<ReviewTypeResponse>) =
        responses.map { it.toDomain().toDb() }
}
