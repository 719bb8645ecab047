/*
 * Lists four BaseAnalyticEvent constants whose eventName strings all begin with screen_, each
 * fixed when the constant is declared.
 */
package com.mirarel.business.analytics.ipaddress

import com.talmetec.BaseAnalyticEvent

enum class IpAddressAnalyticEvent(override val eventName: String): BaseAnalyticEvent {
    SCREEN_IP_CHECK(eventName = "screen_IP_CHECK"),
    SCREEN_IP_UNBLOCKED(eventName = "screen_IP_UNBLOCKED"),
    SCREEN_IP_NOT_UNBLOCKED(eventName = "screen_IP_NOT_UNBLOCKED"),
    SCREEN_IP_ALERT_CALL(eventName = "screen_ip_alert_CALL")
}
