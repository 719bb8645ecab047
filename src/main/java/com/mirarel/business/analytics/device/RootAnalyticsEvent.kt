/*
 * Defines two start events for rooted and not-rooted devices, each with a fixed eventName.
 */
package com.mirarel.business.analytics.device

import com.talmetec.BaseAnalyticEvent

enum class RootAnalyticsEvent(
    override val eventName: String,
) : BaseAnalyticEvent {
    START_ROOTED("start_ROOTED"),
    START_NOT_ROOTED("start_NOT_ROOTED"),
    ;
}
