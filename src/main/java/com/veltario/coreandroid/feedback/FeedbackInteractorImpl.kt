/*
 * Implements the feedback contract. Sending wraps one analytics event in a lazy Completable. The
 * show check maps the screen's recorded actions through the feedback type's own rule.
 */
package com.veltario.coreandroid.feedback

import com.talmetec.AnalyticsInteractor
import com.veltario.coreandroid.screenaction.ScreenActionInteractor
import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ActionType
import io.reactivex.Completable
import io.reactivex.Single

internal class FeedbackInteractorImpl(private val screenActionInteractor: ScreenActionInteractor) :
    FeedbackInteractor {

    override fun send(
        type: FeedbackType,
        rating: Int,
        comment: String?,
        actionType: ActionType?
    ) =
        Completable.fromAction {
            // Runs only when the Completable is subscribed, and a null comment goes out as a blank
            // value under the comment key.
            AnalyticsInteractor.sendEvent(
                FeedbackAnalyticEvent(
                    type.screenType,
                    FeedbackRating.Value(rating),
                    actionType
                ),
                mapOf("comment" to (comment ?: ""))
            )
        }

    /**
     * The decision itself lives in FeedbackType.needShow; this only fetches the screen's actions
     * first.
     */
    override fun needShowFeedback(feedbackType: FeedbackType) =
        screenActionInteractor.getActionsByScreen(feedbackType.screenType)
            .map { feedbackType.needShow(it) }

}
