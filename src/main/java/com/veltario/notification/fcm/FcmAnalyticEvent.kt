/*
 * Names the analytics events reported when an FCM token update or clear fails.
 */
package com.veltario.notification.fcm

import com.talmetec.BaseAnalyticEvent

enum class FcmAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    FCM_UPDATE_ERROR("FCM_UPDATE_ERROR"),
    FCM_CLEAR_ERROR("FCM_CLEAR_ERROR"),
}
