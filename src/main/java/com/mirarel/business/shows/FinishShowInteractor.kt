/*
 * Loads show-closing criteria for an estate class and submits the outcome of finishing a show,
 * both through FinishShowRepository as RxJava Singles. Criteria are filtered by the requested
 * CriteriaType. Finishing builds a buyer or seller request from the same fields and also sets the
 * notification banner trigger for a created or ended show.
 */
package com.mirarel.business.shows

import com.core.models.data.shows.ShowCloseCriteria
import com.core.models.data.shows.ShowCloseCriteriaType
import com.core.models.mnemonics.estate.EstateClass
import com.veltario.coreandroid.appbanner.notification.NotificationBannerInteractor
import com.veltario.coreandroid.appbanner.notification.NotificationBannerTrigger
import com.quararo.shows.business.CriteriaType
import com.mirarel.data.shows.FinishShowRepository
import com.mirarel.data.shows.FinishShowRequest
import com.mirarel.data.shows.FinishShowResponse
import io.reactivex.Single

class FinishShowInteractor(
    private val notificationBannerInteractor: NotificationBannerInteractor,
    private val finishShowRepository: FinishShowRepository,
) {

    fun getCriteriaByClass(
        estateClass: EstateClass,
        status: CriteriaType? = null,
        withPositiveAndNegativeCriteria: Boolean = false,
    ): Single<List<ShowCloseCriteria>> {
        // Reduces the class's ShowCloseCriteriaType to one list: no status or any DONE variant
        // gives the positive criteria, while CANCEL gives the negative ones, or positive followed
        // by negative when withPositiveAndNegativeCriteria is true (2 positive and 3 negative give
        // 5).
        return finishShowRepository.getByClass(estateClass.key)
            .map { criteriaType: ShowCloseCriteriaType ->
                when (status) {
                    null -> criteriaType.positive
                    CriteriaType.DONE_POSITIVE, CriteriaType.DONE_NEGATIVE, CriteriaType.DONE -> criteriaType.positive
                    CriteriaType.CANCEL -> if (withPositiveAndNegativeCriteria) {
                        criteriaType.positive + criteriaType.negative
                    } else {
                        criteriaType.negative
                    }
                }
            }
    }

    fun getActiveCriteria(): Single<List<ShowCloseCriteria>> {
        return finishShowRepository.getActiveCriteria()
    }

    fun finishShow(
        eventId: Long,
        isBuyer: Boolean,
        criteria: List<Long>,
        note: String?,
        status: CriteriaType,
        reviewId: Int? = null,
    ): Single<FinishShowResponse> {
        // Buyer and Seller requests carry the same fields, with status id and criteria ids as
        // strings, so criteria [3, 7] is sent as ["3", "7"].
        return finishShowRepository
            .finishShow(
                eventId,
                if (isBuyer) FinishShowRequest.Buyer(
                    status = status.id.toString(),
                    criteria = criteria.map(Long::toString),
                    note = note,
                    reviewId = reviewId,
                ) else FinishShowRequest.Seller(
                    status = status.id.toString(),
                    criteria = criteria.map(Long::toString),
                    note = note,
                    reviewId = reviewId,
                )
            )
            .also {
                // Runs when the Single is built, not on subscription, so the trigger is set even
                // if the request later fails.
                notificationBannerInteractor.setTrigger(NotificationBannerTrigger.CREATED_OR_ENDED_SHOW)
            }
    }
}
