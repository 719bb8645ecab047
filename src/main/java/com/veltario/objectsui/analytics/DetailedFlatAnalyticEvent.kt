/*
 * Defines the detailed flat analytic events; the COST_SERVICE string keeps the jk_flat_ segment
 * that its constant name drops.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class DetailedFlatAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_VIEW_JK_FLAT_SHARE("objects_view_jk_flat_SHARE"),
    OBJECTS_VIEW_JK_FLAT_VIEW_WINDOW("objects_view_jk_flat_VIEW_WINDOW"),
    OBJECTS_VIEW_JK_FLAT_MORE("objects_view_jk_flat_MORE"),
    OBJECTS_VIEW_JK_COST_SERVICE("objects_view_jk_flat_COST_SERVICE")
}
