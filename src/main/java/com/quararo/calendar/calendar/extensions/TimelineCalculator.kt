/*
 * Finds where a current-time marker belongs. Only event elements starting today are considered. It
 * picks the event covering now, otherwise the next one to start, otherwise the last one already
 * ended, and returns that element's index in the full list with a TimelineState. If none qualify,
 * the result is (-1, NoTimeline).
 */
package com.quararo.calendar.calendar.extensions

import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
import com.quararo.calendar.calendar.timeline.TimelineState
import java.util.Date

object TimelineCalculator {

    fun findEventPositionForTimeline(screenElements: List<Any?>): Pair<Int, TimelineState> {
        val today = Date().toDateOnly()
        val now = Date().time

        // filter keeps list order, so the later find and findLast calls follow display order, not
        // time.
        val scheduleEvents = screenElements
            .filterIsInstance<BaseEventElement>()
            .filter { it.startTime.toDateOnly() == today }

        return scheduleEvents
            .findEventForTimeline(now)
            ?.let { (element, timelineState) ->
                Pair(
                    screenElements.indexOf(element),
                    timelineState
                )
            } ?: Pair(-1, TimelineState.NoTimeline)
    }

    private fun List<BaseEventElement>.findEventForTimeline(
        currentTime: Long
    ): Pair<BaseEventElement, TimelineState>? {
        // The range includes both ends, so an event starting exactly now is within range with a
        // fraction of 0. When events overlap, the first one in the list wins.
        val eventWithinTimeRange = this.find { event ->
            currentTime in event.startTime.time..event.endTime.time
        }

        if (eventWithinTimeRange != null) {
            return eventWithinTimeRange to eventWithinTimeRange.getRangeTimelineState(currentTime)
        }

        // For example, with events at 9–10 and 11–12 and the time at 10:30, the 11–12 event is
        // returned as BeforeStart. After 12:00, the 11–12 event is returned as AfterEnd.
        return find { event -> event.startTime.time > currentTime }
            ?.let { it to TimelineState.BeforeStart }
            ?: findLast { event -> event.endTime.time < currentTime }
                ?.let { it to TimelineState.AfterEnd }
    }

    // Share of the event's duration already elapsed at currentTime
    private fun BaseEventElement.getRangeTimelineState(currentTime: Long) =
        TimelineState.WithinRange(
            (currentTime - this.startTime.time).toFloat() /
                (this.endTime.time - this.startTime.time)
        )
}
