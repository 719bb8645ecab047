/*
 * Calendar screen states: loading, a list of items of any type, or an empty or error state holding
 * a placeholder.
 */
package com.quararo.calendar.calendarold.states

sealed class CalendarState {

    class NoEvents(
        val placeholder: CalendarPlaceholderType
    ) : CalendarState()

    class Error(
        val errorState: CalendarPlaceholderType
    ) : CalendarState()

    class Events(val items: List<Any>) : CalendarState()
    object Loading : CalendarState()

}
