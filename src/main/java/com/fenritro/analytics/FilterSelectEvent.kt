/*
 * Lists the analytics events for the object filter screen, each carrying the event name string it
 * reports through BaseAnalyticEvent.
 */
package com.fenritro.analytics

import com.talmetec.BaseAnalyticEvent

enum class FilterSelectEvent(
    override val eventName: String
) : BaseAnalyticEvent {
    /**
     * Search events for each filter level, spelled TRAKT as in the other tract events.
     */
    OBJECTS_FILTER_TRAKT_SEARCH("objects_filter_TRAKT_SEARCH"),
    OBJECTS_FILTER_DISTRICT_SEARCH("objects_filter_DISTRICT_SEARCH"),
    OBJECTS_FILTER_STREET_SEARCH("objects_filter_STREET_SEARCH"),

    OBJECTS_FILTER_CITY_SEARCH("objects_filter_CITY_SEARCH"),

    /**
     * Clear events, one for each filter level.
     */
    OBJECTS_FILTER_CITY_CLEAR("objects_filter_CITY_CLEAR"),
    OBJECTS_FILTER_TRAKT_CLEAR("objects_filter_TRAKT_CLEAR"),
    OBJECTS_FILTER_DISTRICT_CLEAR("objects_filter_DISTRICT_CLEAR"),
    OBJECTS_FILTER_STREET_CLEAR("objects_filter_STREET_CLEAR"),

    /**
     * The DISTRICTS, STREETS and TRAKTS constants send singular names, while the cities event
     * sends a plural name.
     */
    OBJECTS_FILTER_DISTRICTS_OPEN("objects_filter_DISTRICT_OPEN"),
    OBJECTS_FILTER_STREETS_OPEN("objects_filter_STREET_OPEN"),
    OBJECTS_FILTER_TRAKTS_OPEN("objects_filter_TRAKT_OPEN"),
    OBJECTS_FILTER_CITIES_OPEN("objects_filter_CITIES_OPEN"),

    /**
     * These event names are all lower case, unlike the other groups.
     */
    OBJECTS_FILTER_DISTRICT_DELETE_CHIPS("objects_filter_district_delete_chips"),
    OBJECTS_FILTER_TRAKT_DELETE_CHIPS("objects_filter_trakt_delete_chips"),
    OBJECTS_FILTER_STREET_DELETE_CHIPS("objects_filter_street_delete_chips"),

    /**
     * Direction events have no search or chip variants here.
     */
    OBJECTS_FILTER_DIRECTION_OUT("objects_filter_DIRECTION_OUT"),
    OBJECTS_FILTER_DIRECTION_OPEN("objects_filter_DIRECTION_OPEN"),
    OBJECTS_FILTER_DIRECTION_CLEAR("objects_filter_DIRECTION_CLEAR"),

    }
