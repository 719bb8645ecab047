/*
 * Names the analytics events sent when a location lookup starts and when it fails, with one pair
 * for high accuracy and one for low.
 */
package com.veltario.notification.mobileservices.location.gms

import com.talmetec.BaseAnalyticEvent

enum class GmsLocationEvent(override val eventName: String) : BaseAnalyticEvent {
    GMS_LOCATION_START_HIGH_ACCURACY("GMS_LOCATION_start_high_accuracy"),
    GMS_LOCATION_START_LOW_ACCURACY("GMS_LOCATION_start_low_accuracy"),
    GMS_LOCATION_ERROR_WITH_HIGH_ACCURACY("GMS_LOCATION_error_with_high_accuracy"),
    GMS_LOCATION_ERROR_WITH_LOW_ACCURACY("GMS_LOCATION_error_with_low_accuracy")
}
