/*
 * Chooses which of today's event elements the timeline indicator attaches to, and in what state.
 * The public function keeps only the event elements that start today, asks the private search for
 * an element and a state, then maps that element back to its index in the full screen list. It
 * returns -1 with NoTimeline when no element qualifies.
 */
package com.quararo.calendar.calendarold.extensions

import com.quararo.calendar.calendar.extensions.toDateOnly
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement

import java.util.Date

object TimelineCalculator {

    fun findEventPositionForTimeline(screenElements: List<Any>): Pair<Int, TimelineState> {
        val today = Date().toDateOnly()
        val currentTime = Date().time
        val events = screenElements.filterIsInstance<BaseEventElement>()
        // Comparing date-only values matches events that start at any hour today.
        val todayEvents = events.filter { it.startTime.toDateOnly() == today }
        val (event, state) = findEventForTimeline(todayEvents, currentTime)
            ?: return -1 to TimelineState.NoTimeline
        // Lookup uses equality, so an earlier element equal to the chosen one would be matched
        // instead.
        val position = screenElements.indexOfFirst { it == event }
        return position to state
    }

    private fun findEventForTimeline(
        elements: List<BaseEventElement>,
        currentTime: Long
    ): Pair<BaseEventElement, TimelineState>? {
        // Проверка нахождения текущего времени в рамках события
        val eventElement = elements.find { element ->
            val eventStartTimeMillis = element.startTime.time
            val eventEndTimeMillis = element.endTime.time
            // Both bounds are inclusive, and the first ongoing element in list order wins.
            eventEndTimeMillis >= currentTime && eventStartTimeMillis <= currentTime
        }
        eventElement?.let { return eventElement to eventElement.getRangeTimelineState(currentTime) }

        //Проверка пред начальным состоянием
        val firstPlannedEvent = elements.find { it.startTime.time > currentTime }
        // Reached only when nothing is ongoing, and it takes the first element in list order that
        // starts later.
        firstPlannedEvent?.let { return firstPlannedEvent to TimelineState.BeforeStart }

        //Проверка последнего события
        val lastPlannedEvent = elements.findLast { it.endTime.time < currentTime }
        lastPlannedEvent?.let { return lastPlannedEvent to TimelineState.AfterEnd }
        return null
    }

    private fun BaseEventElement.getRangeTimelineState(
        currentTime: Long
    ): TimelineState {
        val eventStartTime = startTime.time
        val eventEndTime = endTime.time
        // The state is the elapsed fraction of the event: from 10:00 to 11:00 with the time at
        // 10:15, the result is 900000 / 3600000 = 0.25.
        val timelineProgress = (currentTime - eventStartTime).toFloat()
        val timelineRange = (eventEndTime - eventStartTime).toFloat()
        return TimelineState.WithinRange(timelineProgress / timelineRange)
    }
}
