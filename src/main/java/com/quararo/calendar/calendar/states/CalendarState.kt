/*
 * Screen states for the calendar list: loading, a placeholder for no events or an error, or loaded
 * rows of any type.
 */
package com.quararo.calendar.calendar.states

sealed class CalendarState {

    object Loading : CalendarState()

    class NoEvents(
        val placeholder: CalendarPlaceholderType,
    ) : CalendarState()

    class Events(
        val items: List<Any>,
    ) : CalendarState()

    class Error(val errorState: CalendarPlaceholderType) : CalendarState()
}
