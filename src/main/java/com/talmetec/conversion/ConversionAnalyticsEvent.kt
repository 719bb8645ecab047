/*
 * Conversion events for analytics. Each constant carries its eventName string through the
 * BaseAnalyticEvent interface it implements.
 */
package com.talmetec.conversion

import com.talmetec.BaseAnalyticEvent

enum class ConversionAnalyticsEvent(override val eventName: String): BaseAnalyticEvent {
    CONV_CALL("conv_CALL"),
    CONV_TICKET("conv_TICKET"),
    CONV_OBJECT("conv_OBJECT"),
    CONV_INT_TICKET("conv_INT_TICKET"),
    CONV_COMMENT("conv_COMMENT"),
    CONV_CHAT("conv_CHAT"),
    CONV_STORIES("conv_STORIES")
}
