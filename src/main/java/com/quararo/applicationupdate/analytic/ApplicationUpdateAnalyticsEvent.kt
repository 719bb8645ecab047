/*
 * Analytics events for the update notice, each holding its eventName string as listed. Casing
 * differs between entries, so names must be matched exactly.
 */
package com.quararo.applicationupdate.analytic

import com.talmetec.BaseAnalyticEvent

enum class ApplicationUpdateAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    NOTICE_SHOW("notice_SHOW"),
    NOTICE_SHOW_ADVICE("notice_SHOW_ADVICE"),
    NOTICE_UPDATE("notice_UPDATE"),
    NOTICE_ADVICE_UPDATE("notice_advice_UPDATE"),
    NOTICE_ADVICE_CLOSE("notice_advice_CLOSE"),
    NOTICE_CHECK_ERROR("notice_CHECK_ERROR")
}
