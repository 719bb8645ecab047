/*
 * Analytics events for a successful or failed IP check, each with its own event name string.
 */
package com.veltario.ipaddress.analytic

import com.talmetec.BaseAnalyticEvent

enum class IpAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    IP_CHECK_SUCCESS("ip_CHECK_SUCCESS"),
    IP_CHECK_ERROR("ip_CHECK_ERROR")
}
