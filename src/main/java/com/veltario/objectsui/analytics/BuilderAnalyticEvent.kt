/*
 * Defines the builder analytic events; each constant overrides eventName with its fixed string,
 * and that string, not the constant name, is what BaseAnalyticEvent exposes.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class BuilderAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    OPEN_SCREEN_BUILDER("builder_OPEN"),
    OPEN_SCREEN_NEWCOMPLEX_FROM_BUILDER("builder_OPEN_JK"),
    BUILDER_SEND_TICKET("builder_SEND_TICKET"),
    BUILDER_SEND_TICKET_TRY("builder_SEND_TICKET_p"),
    BUILDER_OPEN_CONDITIONS("builder_OPEN_CONDITIONS"),
    BUILDER_OPEN_MAP("builder_OPEN_MAP"),
    BUILDER_MAP_OPEN_JK("builder_map_OPEN_JK")
}
