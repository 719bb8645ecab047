/*
 * Lists the analytic events for selecting and clearing OBJECT, JK and VILLAGE items from the list,
 * the map and the objects menu. They are BaseAnalyticEvent enum constants whose constructor
 * strings become eventName. SELECT and CLEAR events exist separately for the list and the map, so
 * the same action yields a different string depending on where it happened.
 */
package com.veltario.objectsui.analytics

import com.talmetec.BaseAnalyticEvent

enum class EstateSelectionAnalyticEvents(override val eventName: String) : BaseAnalyticEvent {
    OBJECTS_LIST_SELECT_OBJECT("objects_list_SELECT_OBJECT"),
    OBJECTS_LIST_SELECT_JK("objects_list_SELECT_JK"),
    OBJECTS_LIST_SELECT_VILLAGE("objects_list_SELECT_VILLAGE"),
    OBJECTS_LIST_CLEAR_OBJECT("objects_list_CLEAR_OBJECT"),
    OBJECTS_LIST_CLEAR_JK("objects_list_CLEAR_JK"),
    OBJECTS_LIST_CLEAR_VILLAGE("objects_list_CLEAR_VILLAGE"),
    OBJECTS_LIST_OPEN_MENU("objects_list_OPEN_MENU"),
    OBJECTS_LIST_JK_OPEN_MENU("objects_list_jk_OPEN_MENU"),
    OBJECTS_LIST_VILLAGE_OPEN_MENU("objects_list_village_OPEN_MENU"),
    OBJECTS_MENU_SELECT_ALL("objects_menu_SELECT_ALL"),
    OBJECTS_MENU_SELECT_LIST("objects_menu_SELECT_LIST"),
    OBJECTS_SHOW_JK_SELECTED("objects_show_JK_SELECTED"),
    OBJECTS_MENU_PODBOR("objects_menu_PODBOR"),
    OBJECTS_MENU_ADD_SHOW("objects_menu_ADD_SHOW"),
    OBJECTS_MENU_CLEAR_ALL("objects_menu_CLEAR_ALL"),
    OBJECTS_VIEW_JK_FLAT_SELECT_FLAT("objects_view_jk_flat_SELECT_FLAT"),
    OBJECTS_VIEW_JK_FLAT_CLEAR_FLAT("objects_view_jk_flat_CLEAR_FLAT"),
    /**
     * The map group repeats the list's OPEN_MENU, SELECT and CLEAR events under the objects_map_
     * prefix.
     */
    OBJECTS_MAP_OPEN_MENU("objects_map_OPEN_MENU"),
    OBJECTS_MAP_JK_OPEN_MENU("objects_map_jk_OPEN_MENU"),
    OBJECTS_MAP_VILLAGE_OPEN_MENU("objects_map_village_OPEN_MENU"),
    OBJECTS_MAP_SELECT_OBJECT("objects_map_SELECT_OBJECT"),
    OBJECTS_MAP_SELECT_JK("objects_map_SELECT_JK"),
    OBJECTS_MAP_SELECT_VILLAGE("objects_map_SELECT_VILLAGE"),
    OBJECTS_MAP_CLEAR_OBJECT("objects_map_CLEAR_OBJECT"),
    OBJECTS_MAP_CLEAR_JK("objects_map_CLEAR_JK"),
    OBJECTS_MAP_CLEAR_VILLAGE("objects_map_CLEAR_VILLAGE"),
    /**
     * There are two distinct UNLOAD strings, one under objects_menu_ and one under
     * objects_select_list_.
     */
    OBJECTS_MENU_UNLOAD("objects_menu_UNLOAD"),
    OBJECTS_SELECT_LIST_UNLOAD("objects_select_list_UNLOAD")
}
