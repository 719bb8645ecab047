/*
 * Names the analytics events sent when a geolocation comes back empty or times out.
 */
package com.veltario.notification.analytics

import com.talmetec.BaseAnalyticEvent

enum class GeolocationAnalyticsEvent(override val eventName: String): BaseAnalyticEvent {
    EMPTY_GEOLOCATION_ERROR("geolocation_empty_ERROR"),
    GEOLOCATION_TIMEOUT_ERROR("geolocation_timeout_ERROR"),
}
