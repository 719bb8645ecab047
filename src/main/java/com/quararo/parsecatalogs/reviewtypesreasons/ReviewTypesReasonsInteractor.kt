/*
 * Serves the review-type reasons catalog cache-first. It asks the repository for stored rows, and
 * when that Single fails it fetches from the network, writes the result to the cache and returns
 * it mapped to domain objects.
 */
package com.quararo.parsecatalogs.reviewtypesreasons

import com.veltario.models.data.review.reason.ReviewTypesReason
import io.reactivex.Single

/**
 * Класс для доступа к каталогу "Причина завершения коммуникации по виду завершения".
 *
 * @see ReviewTypesReason
 * @see ReviewTypesReasonsRepository
 */
class ReviewTypesReasonsInteractor(private val reviewTypesReasonsRepository: ReviewTypesReasonsRepository) {
    /**
     * Получить всю таблицу.
     */
    fun singleGetReviewTypesReason(): Single<List<ReviewTypesReason>> {
        return reviewTypesReasonsRepository.singleGetReviewTypesReasonFromCache()
            .onErrorResumeNext {
                // Any error from the cache read leads here, not only an empty cache. The list is
                // emitted only after putInCache completes, and it is mapped from the fetched
                // responses rather than read back from the cache.
                reviewTypesReasonsRepository.getFromNetwork()
                    .flatMap { reviewTypesReasonsResponses ->
                        reviewTypesReasonsRepository
                            .putInCache(reviewTypesReasonsResponses)
                            .toSingle { reviewTypesReasonsResponses.map { it.toDomain() } }
                    }
            }
    }
}
