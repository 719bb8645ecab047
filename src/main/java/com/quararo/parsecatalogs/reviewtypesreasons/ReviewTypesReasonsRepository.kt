/*
 * Supplies the review-type reasons catalog to ParseCatalogRepository and adds the cache read used
 * by ReviewTypesReasonsInteractor. Besides its own catalogBox, it holds the review types box.
 * Every conversion of a ParseObject or asset response loads all stored review types and passes
 * them as domain objects to the reason's conversion, so the result depends on what that box holds
 * at call time. Asset reading works as in the review types repository, with its own path and
 * element type.
 */
package com.quararo.parsecatalogs.reviewtypesreasons

import android.content.res.AssetManager
import com.core.models.data.common.ParseResponse
import com.core.models.data.exceptions.CatalogCacheIsEmptyException
import com.veltario.models.data.review.reason.ReviewTypesReason
import com.veltario.models.data.review.reason.ReviewTypesReasonEntity
import com.veltario.models.data.review.reason.ReviewTypesReasonResponse
import com.veltario.models.data.review.type.ReviewTypeEntity
import com.veltario.models.di.ReviewTypesBox
import com.veltario.models.di.ReviewTypesReasonBox
import com.quararo.parsecatalogs.base.ParseCatalogRepository
import com.quararo.parsecatalogs.toReviewTypesReason
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.parse.ParseObject
import io.objectbox.Box
import io.reactivex.Single
import java.io.InputStreamReader

/**
 * Репозиторий, предоставляющий доступ к каталогу "Причина завершения коммуникации по виду завершения"
 */
class ReviewTypesReasonsRepository(
    override val gson: Gson,
    override val assetManager: AssetManager,
    @ReviewTypesReasonBox override val catalogBox: Box<ReviewTypesReasonEntity>,
    @ReviewTypesBox private val reviewTypesBox: Box<ReviewTypeEntity>
) : ParseCatalogRepository<ReviewTypesReasonResponse, ReviewTypesReasonEntity> {

    override val className = "ReviewTypesReason"

    override val assetPath = "raw/parse_review_types_reason.json"

    override val limit = 10_000

    override fun getFromAssets(): Single<List<ReviewTypesReasonResponse>> {
        return Single.fromCallable {
            InputStreamReader(assetManager.open(assetPath), Charsets.UTF_8).use { reader ->
                gson.fromJson<ParseResponse<List<ReviewTypesReasonResponse>>>(
                    reader,
                    object : TypeToken<ParseResponse<List<ReviewTypesReasonResponse>>>() {}.type
                ).data
            }
        }
    }

    override fun parseObjectToEntity(parseObject: ParseObject): ReviewTypesReasonEntity {
        // The whole review types box is read on each call.
        val existsReviewTypes = reviewTypesBox.all.map { it.toDomain() }

        return parseObject.toReviewTypesReason(existsReviewTypes).toDb()
    }

    override fun responsesToDb(responses: List<ReviewTypesReasonResponse>) =
        responses.map { response ->
            val existsReviewTypes = reviewTypesBox.all.map { it.toDomain() }
            response.toDomain(existsReviewTypes).toDb()
        }

    /**
     * Получить каталог из кэша.
     */
    fun singleGetReviewTypesReasonFromCache(): Single<List<ReviewTypesReason>> {
        return Single.fromCallable { catalogBox.all }
            .map { domains -> domains.mapNotNull { it.toDomain() } }
            .doOnSuccess { table ->
                if (table.isEmpty()) throw CatalogCacheIsEmptyException("No parse review types reason in cache")
            }
    }
}
