/*
 * Calendar placeholders: each variant pairs placeholder UI data with a button-visibility flag and
 * a search-hiding flag, which default to no button and hidden search.
 */
package com.quararo.calendar.calendarold.states

import com.veltario.uikit.placeholder.PlaceholderUiData

sealed class CalendarPlaceholderType(
    val uiData: PlaceholderUiData,
    val buttonIsVisible: Boolean = false,
    val hideSearch: Boolean = true
) {

    class Network(
        uiData: PlaceholderUiData
    ) : CalendarPlaceholderType(uiData)

    class Server(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)
    class AccountNotFound(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)
    class Unknown(uiData: PlaceholderUiData) : CalendarPlaceholderType(uiData)

    /**
     * Of all the variants, only this one both shows the button and keeps search visible.
     */
    object NoEvents : CalendarPlaceholderType(PlaceholderUiData.NoEvents, true, false)
    object EmptyCalendar : CalendarPlaceholderType(PlaceholderUiData.EmptyCalendar, true)
    object EventNotFound : CalendarPlaceholderType(uiData = PlaceholderUiData.EventNotFound, hideSearch = false)


}
