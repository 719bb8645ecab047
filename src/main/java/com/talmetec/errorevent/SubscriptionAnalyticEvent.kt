/*
 * A single analytics event for subscription binding errors, identified by its eventName string.
 */
package com.talmetec.errorevent

import com.talmetec.BaseAnalyticEvent

enum class SubscriptionAnalyticEvent(override val eventName: String): BaseAnalyticEvent {
    ANY_ERROR_BIND_SUBSCRIPTION("ANY_ERROR_BIND_SUBSCRIPTION")
}
