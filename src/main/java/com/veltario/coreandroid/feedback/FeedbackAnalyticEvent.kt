/*
 * Analytics event for a feedback rating, named after the action or, failing that, the screen.
 */
package com.veltario.coreandroid.feedback

import com.talmetec.BaseAnalyticEvent
import com.veltario.models.data.screenaction.ActionType
import com.veltario.models.data.screenaction.ScreenType

internal class FeedbackAnalyticEvent(
    type: ScreenType,
    rating: FeedbackRating,
    actionType: ActionType? = null
) : BaseAnalyticEvent {

    /**
     * The action name wins when present; with rating Value(4) this ends in _4, and with Skip it
     * ends in _SKIP.
     */
    override val eventName =
        "feedback_${actionType?.eventName ?: type.screenName}_$rating"

}
