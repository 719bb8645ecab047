/*
 * Contract for deciding whether to ask for feedback on a screen and for reporting the rating and
 * comment a user gave.
 */
package com.veltario.coreandroid.feedback

import com.veltario.models.data.feedback.FeedbackType
import com.veltario.models.data.screenaction.ActionType
import io.reactivex.Completable
import io.reactivex.Single

interface FeedbackInteractor {

    fun needShowFeedback(feedbackType: FeedbackType): Single<Boolean>

    fun send(type: FeedbackType, rating: Int, comment: String?, actionType: ActionType? = null): Completable

}
