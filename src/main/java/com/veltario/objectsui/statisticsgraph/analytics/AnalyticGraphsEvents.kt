/*
 * Analytic events for object screens; each constant passes its snake_case name string to the
 * eventName property of BaseAnalyticEvent.
 */
package com.veltario.objectsui.statisticsgraph.analytics

import com.talmetec.BaseAnalyticEvent

enum class AnalyticGraphsEvents(override val eventName: String) : BaseAnalyticEvent {

    OBJECTS_VIEW_INFO("objects_view_info"),
    OBJECTS_VIEW_SALE("objects_view_sale"),
    OBJECTS_VIEW_GRAPH("objects_view_graph");


}
