/*
 * Rate-app actions; only sending feedback carries an event name, while the shown action leaves it
 * null.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class RateAppActionType(override val key: String, override val eventName: String? = null) : ActionType {
    SEND_FEEDBACK("rate_app_send_feedback", eventName = "start"),
    SHOWN("rate_app_shown")
}
