/*
 * Where the timeline sits relative to an item. WithinRange.percentage scales that item's height.
 */
package com.quararo.calendar.calendar.timeline

sealed class TimelineState {

    object BeforeStart : TimelineState()

    object AfterEnd : TimelineState()

    object NoTimeline : TimelineState()

    data class WithinRange(
        val percentage: Float
    ) : TimelineState()
}
