/*
 * Passes feedback calls straight to EstateFeedbackRepository without changing them. get yields the
 * EstateProblem list, and send posts a problem id, object id and optional text.
 */
package com.mirarel.business.estate.feedback

import com.core.models.data.estate.feedback.EstateProblem
import com.mirarel.data.estate.feedback.EstateFeedbackRepository

import io.reactivex.Completable
import io.reactivex.Single

class EstateFeedbackInteractor(
    private val estateFeedbackRepository: EstateFeedbackRepository
) {

    fun get(): Single<List<EstateProblem>> = estateFeedbackRepository.get()

    fun send(problemId: Long, objectId: Long, text: String?): Completable
        = estateFeedbackRepository.send(problemId, objectId, text)
}
