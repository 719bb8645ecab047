/*
 * Enumerates the analytics events for the map search, each constant holding the exact name string
 * that it exposes through the eventName override of BaseAnalyticEvent.
 */
package searchmap.analytics

import com.talmetec.BaseAnalyticEvent

enum class MapAnalyticsEvent(override val eventName: String) : BaseAnalyticEvent {
    OBJECT_MAP_SELECT_AREA("object_map_SELECT_AREA"),
    OBJECT_MAP_TAP_MARKER("object_map_TAP_MARKER"),
    OBJECTS_MAP_ADD_FAV("objects_map_ADD_FAV"),
    OBJECTS_MAP_REMOVE_FAV("objects_map_REMOVE_FAV"),

    /**
     * eventName returns the string, not the constant name, so editing a string changes the
     * reported event while renaming a constant does not.
     */
    OBJECTS_MAP_FLATS_OPEN("objects_map_flats_OPEN"),
    OBJECTS_MAP_COTTAGES_OPEN("objects_map_cottages_OPEN"),
    OBJECTS_MAP_COMMERCE_OPEN("objects_map_commerce_OPEN"),
    OBJECTS_MAP_JK_OPEN("objects_map_jk_OPEN"),
    OBJECTS_MAP_GARAGE_OPEN("objects_map_garage_OPEN"),
    OBJECTS_MAP_FLATS_RENT_OPEN("objects_map_flats_rent_OPEN"),
    OBJECTS_MAP_COTTAGES_RENT_OPEN("objects_map_cottages_rent_OPEN"),
    OBJECTS_MAP_COMMERCE_RENT_OPEN("objects_map_commerce_rent_OPEN"),
    OBJECTS_MAP_VILLAGE_OPEN("objects_map_village_OPEN"),

    OBJECTS_LIST_OPEN("objects_list_OPEN"),
    ;
}
