/*
 * Contract for an analytics backend. sendEvent must be implemented, while reportError does nothing
 * unless a provider overrides it.
 */
package com.talmetec.providers

import com.talmetec.BaseAnalyticEvent

interface AnalyticsProvider {

    fun sendEvent(eventName: String, args: Map<String, Any>?)

    fun reportError(event: BaseAnalyticEvent, error: Throwable) {}

}
