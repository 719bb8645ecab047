/*
 * Holds the object-view feedback analytic events; each constructor string becomes eventName, and
 * the strings use inf or INF where the constant names say FEEDBACK.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class EstateFeedbackAnalyticsEvents(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_VIEW_OPEN_FEEDBACK("objects_view_OPEN_INF"),
    OBJECTS_VIEW_FEEDBACK_CLOSE("objects_view_inf_CLOSE"),
    /**
     * The trailing underscore is part of the string too.
     */
    OBJECTS_VIEW_FEEDBACK_CONTINUE_("objects_view_inf_CONTINUE_"),
    OBJECTS_VIEW_FEEDBACK_SEND_("objects_view_inf_SEND_"),
    OBJECTS_VIEW_FEEDBACK_SEND_SUCCESS("objects_view_inf_send_SUCCESS"),
    OBJECTS_VIEW_FEEDBACK_SEND_ERROR("objects_view_inf_send_ERROR"),
    OBJECTS_VIEW_FEEDBACK_ANON("objects_view_inf_ANON")
}
