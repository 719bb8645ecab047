/*
 * Calendar screen actions for feedback and event steps; each constant sets only its key, leaving
 * the event name null.
 */
package com.veltario.models.data.screenaction.actions

import com.veltario.models.data.screenaction.ActionType

enum class CalendarActionType(override val key: String, override val eventName: String? = null) : ActionType {
    SEND_FEEDBACK("send_feedback"),
    SKIP_FEEDBACK("skip_feedback"),
    CREATE_EVENT("create_event"),
    FINISH_EVENT("finish_event"),
}
