/*
 * Defines the analytic events for flats and flat groups on the JK view, each constant passing its
 * string to eventName for BaseAnalyticEvent.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class GroupFlatsAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_VIEW_JK_FLATS_OPEN("objects_view_jk_flats_OPEN"),
    OBJECTS_VIEW_JK_FLATS_ALL("objects_view_jk_flats_ALL"),
    OBJECTS_VIEW_JK_OPEN_FLAT("objects_view_jk_OPEN_FLAT"),
    OBJECTS_VIEW_JK_OPEN_GP_NOTICE("objects_view_jk_OPEN_GP_NOTICE"),
    /**
     * Its string is link_JK_flat_success_details, with the casing kept exactly as written.
     */
    LINK_JK_FLAT_SUCCESS_DETAILS("link_JK_flat_success_details"),
    OBJECTS_VIEW_JK_OPEN_GROUP("objects_view_jk_OPEN_GROUP"),
    OBJECTS_VIEW_JK_GROUP_OPEN_FLAT("objects_view_jk_group_OPEN_FLAT"),
    OBJECTS_VIEW_JK_MAP_OPEN_JK_GROUP("objects_view_jk_map_OPEN_JK_GROUP")
}
