/*
 * Lists six BaseAnalyticEvent constants whose eventName strings repeat the constant names exactly,
 * so a string and its name stay equal only while both are edited together.
 */
package com.mirarel.business.analytics.memory

import com.talmetec.BaseAnalyticEvent

enum class MemoryAnalyticsEvent(override val eventName: String): BaseAnalyticEvent {
    TRIM_MEMORY_COMPLETE(eventName = "TRIM_MEMORY_COMPLETE"),
    TRIM_MEMORY_MODERATE(eventName = "TRIM_MEMORY_MODERATE"),
    TRIM_MEMORY_BACKGROUND(eventName = "TRIM_MEMORY_BACKGROUND"),
    TRIM_MEMORY_RUNNING_CRITICAL(eventName = "TRIM_MEMORY_RUNNING_CRITICAL"),
    TRIM_MEMORY_RUNNING_LOW(eventName = "TRIM_MEMORY_RUNNING_LOW"),
    TRIM_MEMORY_RUNNING_MODERATE(eventName = "TRIM_MEMORY_RUNNING_MODERATE")
}
