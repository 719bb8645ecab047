package com.mirarel.data.estate.feedback

import com.core.models.data.estate.feedback.EstateCatalogProblemEntity
import com.core.models.data.estate.feedback.EstateFeedbackResponse
import com.core.models.data.estate.feedback.EstateProblem
import com.core.models.data.estate.feedback.EstateProblemSource
import com.core.models.di.EstateProblemBox
import io.objectbox.Box
import io.reactivex.Completable
import io.reactivex.Single
import network.Http
import network.dsl.jsonBody

class EstateFeedbackRepository(
    private val http: Http,
    @EstateProblemBox
    private val estateProblemBox: Box<EstateCatalogProblemEntity>,
) {

    fun get(): Single<List<EstateProblem>> {
        // fromCallable runs the box read on subscription, on whichever scheduler the caller picks.
        return Single.fromCallable { estateProblemBox.all }
            .map { it ->
                it.map { it.toDomain() }
            }
            .map {
                // A problem with several sources is kept if any of them is RIES. An empty box
                // gives an empty list.
                it.filter { problems ->
                    problems.source.contains(EstateProblemSource.RIES)
                }
            }
    }

    fun send(problemId: Long, objectId: Long, text: String?): Completable {
        return http.post<Completable>(path = "v1/object-feedback/send-to-acm?") {
            // A null text is sent as an empty string.
            jsonBody(EstateFeedbackResponse(problemId, objectId, text.orEmpty()))
        }
    }
}
