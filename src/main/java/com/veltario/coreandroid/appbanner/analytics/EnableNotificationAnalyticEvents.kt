/*
 * Analytics events for the notification banner and its alert; each constant passes its eventName
 * string to BaseAnalyticEvent.
 */
package com.veltario.coreandroid.appbanner.analytics

import com.talmetec.BaseAnalyticEvent

enum class EnableNotificationAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    BANNER_PUSH_("banner_push"),
    PUSH_ON_ALERT_YES("push_on_ALERT_YES"),
    PUSH_ON_ALERT_CANCEL("push_on_ALERT_CANCEL");
}
