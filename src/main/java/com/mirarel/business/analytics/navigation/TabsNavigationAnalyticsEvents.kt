/*
 * Lists six BaseAnalyticEvent constants whose eventName is navigation_ plus an upper-case target,
 * e.g. ON_OBJECTS_TAB_CLICK gives navigation_OBJECTS, while only the constant names carry the
 * click wording.
 */
package com.mirarel.business.analytics.navigation

import com.talmetec.BaseAnalyticEvent

enum class TabsNavigationAnalyticsEvents(override val eventName: String): BaseAnalyticEvent {
    ON_OBJECTS_TAB_CLICK(eventName = "navigation_OBJECTS"),
    ON_TICKETS_TAB_CLICK(eventName = "navigation_TICKETS"),
    ON_SHOWS_TAB_CLICK(eventName = "navigation_SHOWS"),
    ON_CHAT_TAB_CLICK(eventName = "navigation_CHAT"),
    ON_MORE_TAB_CLICK(eventName = "navigation_MORE"),
    ON_CALENDAR_CLICK(eventName = "navigation_CALENDAR")
}
