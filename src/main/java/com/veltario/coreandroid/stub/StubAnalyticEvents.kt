/*
 * Enum of analytics events exposing eventName through the BaseAnalyticEvent interface.
 */
package com.veltario.coreandroid.stub

import com.talmetec.BaseAnalyticEvent

enum class StubAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    SCREEN_SERVICE_ERROR_PHONE("screen_service_ERROR_PHONE");
}
