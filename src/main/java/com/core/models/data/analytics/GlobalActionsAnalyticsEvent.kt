/*
 * Analytics events for a global action's next step, its error and its success, each sent under its
 * eventName.
 */
package com.core.models.data.analytics

import com.talmetec.BaseAnalyticEvent

enum class GlobalActionsAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    GLOBAL_ACTION_NEXT("global_action_NEXT"),
    GLOBAL_ACTION_ERROR("global_action_ERROR"),
    GLOBAL_ACTION_SUCCESS("global_action_SUCCESS")
}
