/*
 * Collects the general object-view analytic events as BaseAnalyticEvent enum constants whose
 * constructor string becomes eventName. ObjectAnalyticInteractor sends OBJECTS_VIEW_COPY_PARAM
 * from this enum, together with a name parameter. Blank lines split the constants into groups that
 * share a string prefix.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class EstateAnalyticEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * OBJECTS_SHARE_CLICK has no VIEW in its name, but its string is objects_view_SHARE.
     */
    OBJECTS_SHARE_CLICK("objects_view_SHARE"),
    OBJECTS_VIEW_COPY_CODE("objects_view_COPY_CODE"),
    OBJECTS_VIEW_COPY_PARAM("objects_view_COPY_PARAM"),
    OBJECTS_VIEW_OPEN("objects_view_OPEN"),
    OBJECTS_VIEW_OPEN_MAP_R("objects_view_OPEN_MAP_R"),
    OBJECTS_VIEW_SHOW_MAPS("objects_view_SHOW_MAPS"),
    OBJECTS_VIEW_OPEN_MAP_Y("objects_view_OPEN_MAP_Y"),
    OBJECTS_VIEW_OPEN_MAP_G("objects_view_OPEN_MAP_G"),
    OBJECTS_VIEW_OPEN_MAP_GIS("objects_view_OPEN_MAP_GIS"),

    /**
     * The show_status_ group repeats the map constants above, with the same R, Y, G and GIS
     * suffixes, under a different prefix.
     */
    SHOW_STATUS_OPEN_MAP_R("show_status_OPEN_MAP_R"),
    SHOW_STATUS_SHOW_MAPS("show_status_SHOW_MAPS"),
    SHOW_STATUS_OPEN_MAP_Y("show_status_OPEN_MAP_Y"),
    SHOW_STATUS_OPEN_MAP_G("show_status_OPEN_MAP_G"),
    SHOW_STATUS_OPEN_MAP_GIS("show_status_OPEN_MAP_GIS"),

    OBJECTS_VIEW_JK_FLAT_OPEN_JK("objects_view_jk_flat_OPEN_JK"),

    OBJECTS_VIEW_SHARE_PODBOR("objects_view_share_PODBOR"),
    OBJECTS_VIEW_SHARE_LINK("objects_view_share_LINK"),
    OBJECTS_VIEW_SHARE_COPY("objects_view_share_COPY"),

    OBJECTS_VIEW_EGRN_SHOW("objects_view_EGRN_SHOW"),
    OBJECTS_VIEW_EGRN_CHECK("objects_view_EGRN_CHECK"),

    OBJECTS_VIEW_BOOK("objects_view_BOOK"),
    OBJECTS_VIEW_COTTAGES_BOOK("objects_view_cottages_BOOK"),
    OBJECTS_VIEW_FLATS_BOOK("objects_view_flats_BOOK"),
    OBJECTS_VIEW_BOOKING_ACTIVE("objects_view_BOOKING_ACTIVE"),

    OBJECTS_VIEW_ADD_COMP("objects_view_ADD_COMP"),
    OBJECTS_VIEW_REMOVE_COMP("objects_view_REMOVE_COMP"),
    OBJECTS_VIEW_STORIES_OBJ_SHARE("objects_view_stories_obj_SHARE")
}
