/*
 * Compare screen actions, each with a compare-prefixed key; none of them sets an event name.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class CompareActionType(override val key: String, override val eventName: String? = null) : ActionType {
    VISIT("compare_visit"),
    SKIP_FEEDBACK("compare_skip_feedback"),
    SEND_FEEDBACK("compare_send_feedback"),
}
