/*
 * Describes which placeholder the calendar screen shows and whether its button and search field
 * appear. The constructor defaults are no button and hidden search, so Server, Network and
 * Unknown, which take their uiData from the caller, get both defaults.
 */
package com.quararo.calendar.calendar.states

import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class CalendarPlaceholderType(
    val uiData: PlaceholderUiData,
    val buttonIsVisible: Boolean = false,
    val hideSearch: Boolean = true,
) {

    /**
     * NoEvents and EmptyCalendar carry identical values, so code can tell them apart only by type.
     */
    object NoEvents : CalendarPlaceholderType(
        uiData = PlaceholderUiData.EmptyCalendar,
        buttonIsVisible = true,
        hideSearch = true,
    )

    object EmptyCalendar : CalendarPlaceholderType(
        PlaceholderUiData.EmptyCalendar,
        buttonIsVisible = true,
        hideSearch = true,
    )

    class Server(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)
    class Network(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)
    class Unknown(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)

    /**
     * This is the only type that leaves search visible. It keeps the default of no button.
     */
    object EventNotFound : CalendarPlaceholderType(PlaceholderUiData.EventNotFound, hideSearch = false)
}
