/*
 * Holds the JK view analytic events for description, map, images, characteristics, build photos,
 * plans, declarations, media, flat lists and verified-builder files. Each constant hands its
 * string to eventName for BaseAnalyticEvent. Some constants carry strings with other prefixes,
 * such as builder_, declaration_, discount_, media_ or jk_flat_, so the enum groups its events by
 * screen, not by string prefix.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class NewComplexAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    /**
     * The NEWCOMPLEX_CALL string shares no words with its constant name, so searching for the name
     * will not find the string.
     */
    NEWCOMPLEX_CALL("novostr_ko_call_specialistu"),
    OBJECTS_VIEW_JK_SHARE("objects_view_jk_SHARE"),
    OBJECTS_VIEW_JK_SHOW_DESC("objects_view_jk_SHOW_DESC"),
    OBJECTS_VIEW_JK_OPEN_MAP("objects_view_jk_OPEN_MAP"),
    OBJECTS_VIEW_JK_SELECT_IMAGE("objects_view_jk_SELECT_IMAGE"),
    OBJECTS_VIEW_JK_IMAGE("objects_view_jk_IMAGE"),
    OBJECTS_LIST_JK_SHOW_FLATS_GROUP("objects_list_jk_show_flats_GROUP"),

    OBJECTS_VIEW_JK_CHARS_SLIDER_SHOW("objects_view_jk_CHARS_SLIDER_SHOW"),
    OBJECTS_VIEW_JK_CHARS_OPEN("objects_view_jk_CHARS_OPEN"),
    OBJECTS_VIEW_JK_CHARS_SHOW("objects_view_jk_CHARS_SHOW"),

    OBJECTS_VIEW_JK_BUILDPHOTO_OPEN("objects_view_jk_BUILDPHOTO_OPEN"),
    OBJECTS_VIEW_JK_BUILDPHOTO_SHOW("objects_view_jk_BUILDPHOTO_SHOW"),
    OBJECTS_VIEW_JK_BUILDPHOTO_GP_FILTER("objects_view_jk_BUILDPHOTO_GP_FILTER"),

    JK_FLAT_OTHER("jk_flat_OTHER"),
    BUILDER_PROJECTS_OPEN("builder_projects_OPEN"),
    OBJECTS_VIEW_JK_PLAN_OPEN("objects_view_jk_PLAN_OPEN"),
    OBJECTS_VIEW_JK_PLAN_GP("objects_view_jk_PLAN_GP"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS("objects_view_jk_PLAN_GP_FLATS"),
    DECLARATION_OPEN_DOC("declaration_OPEN_DOC"),
    DECLARATION_DOWNLOAD_DOC("declaration_download_DOC"),
    DISCOUNT_OPEN_JK("discount_OPEN_JK"),
    DECLARATION_OPEN_JK("declaration_OPEN_JK"),
    OBJECTS_VIEW_JK_MEDIA("objects_view_jk_MEDIA"),
    MEDIA_SHOW_TYPE("media_SHOW_TYPE"),
    MEDIA_SCROLL("media_SCROLL"),
    OBJECTS_VIEW_JK_LIST_OPEN_FLAT("objects_view_jk_list_OPEN_FLAT"),
    MEDIA_OPEN_PHOTO("media_OPEN_PHOTO"),

    /**
     * In this group some strings are shorter than their names: CLEAR_FLAT, SELECT_FLAT and
     * OPEN_MENU map to strings ending CLEAR, SELECT and MENU.
     */
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_FLAT("objects_view_jk_PLAN_GP_FLATS_OPEN_FLAT"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_ROOMS_CNT("objects_view_jk_PLAN_GP_FLATS_ROOMS_CNT"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_SORT("objects_view_jk_PLAN_GP_FLATS_SORT"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_CLEAR_FLAT("objects_view_jk_PLAN_GP_FLATS_CLEAR"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_SELECT_FLAT("objects_view_jk_PLAN_GP_FLATS_SELECT"),
    OBJECTS_VIEW_JK_PLAN_GP_FLATS_OPEN_MENU("objects_view_jk_PLAN_GP_FLATS_MENU"),
    /**
     * This string equals the one for GroupFlatsAnalyticEvent.OBJECTS_VIEW_JK_OPEN_FLAT, so the
     * string alone does not show which of the two enums was passed.
     */
    OBJECTS_VIEW_JK_OPEN_FLAT("objects_view_jk_OPEN_FLAT"),
    OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_MENU("objects_view_jk_OPEN_FLAT_OPEN_MENU"),
    OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_PLAN("objects_view_jk_OPEN_FLAT_OPEN_PLAN"),
    OBJECTS_VIEW_JK_OPEN_FLAT_OPEN_FILTER("objects_view_jk_OPEN_FLAT_OPEN_FILTER"),
    OBJECTS_VIEW_JK_OPEN_FLAT_CLEAR_FLAT("objects_view_jk_OPEN_FLAT_CLEAR_FLAT"),
    OBJECTS_VIEW_JK_OPEN_FLAT_SELECT_FLAT("objects_view_jk_OPEN_FLAT_SELECT_FLAT"),

    OBJECTS_VIEW_JK_SELECT_LIST_CLEAR_FLAT("objects_view_jk_SELECT_LIST_CLEAR_FLAT"),
    OBJECTS_VIEW_JK_SELECT_LIST_OPEN_MENU("objects_view_jk_SELECT_LIST_OPEN_MENU"),

    OBJECTS_VIEW_JK_TABLE_OPEN_MENU("objects_view_jk_table_OPEN_MENU"),
    OBJECTS_VIEW_JK_SHOW_MAPS("objects_view_jk_SHOW_MAPS"),
    OBJECTS_VIEW_JK_OPEN_MAP_Y("objects_view_jk_OPEN_MAP_Y"),
    OBJECTS_VIEW_JK_OPEN_MAP_GIS("objects_view_jk_OPEN_MAP_GIS"),
    OBJECTS_VIEW_JK_OPEN_MAP_G("objects_view_jk_OPEN_MAP_G"),
    /**
     * The verified-builder strings use VRFD where the names say VERIFIED and DWNLD for DOWNLOAD,
     * and OPEN_FILE maps to a string ending just OPEN.
     */
    OBJECTS_VIEW_JK_VERIFIED_BUILDER_LINK("objects_view_jk_VRFD_BUILDER_LINK"),
    OBJECTS_VIEW_JK_VERIFIED_BUILDER_OPEN_FILE("objects_view_jk_VRFD_BUILDER_OPEN"),
    OBJECTS_VIEW_JK_VERIFIED_BUILDER_FILE_DOWNLOAD("objects_view_jk_VRFD_BUILDER_DWNLD"),
    /**
     * This string differs from the stories share event in EstateAnalyticEvent only in its jk
     * segment, where that one has obj.
     */
    OBJECTS_VIEW_STORIES_JK_SHARE("objects_view_stories_jk_SHARE")
}
