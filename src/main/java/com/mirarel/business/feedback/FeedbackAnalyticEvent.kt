/*
 * Enumerates the feedback analytics events; each constant supplies the literal string exposed as
 * eventName through BaseAnalyticEvent, so renaming a constant leaves the reported name unchanged.
 */
package com.mirarel.business.feedback

import com.talmetec.BaseAnalyticEvent

enum class FeedbackAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    MORE_FEEDBACK("more_FEEDBACK"),
    FEEDBACK_SEND("feedback_SEND"),
    FEEDBACK_SEND_ERROR("feedback_SEND_ERROR"),
    FEEDBACK_SEND_REPEAT("feedback_SEND_REPEATE"),
    FEEDBACK_SEND_CANCEL("feedback_SEND_CANCEL"),
    FEEDBACK_ADD_FILE("feedback_ADD_FILE"),
    FEEDBACK_SEND_FILE("feedback_SEND_FILE"),
    FEEDBACK_CLEAR("feedback_CLEAR")
}
