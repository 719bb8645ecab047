/*
 * Builds the flat item list for a recycler screen from event elements. Events are sorted by start
 * time and grouped by calendar day, and each day's events follow either a date header or a plain
 * spacer. When empty days are requested, the helpers fill the gap between consecutive event days
 * with "nothing planned" blocks, giving today its own block in the today style. The helpers only
 * append to the list being built, so the order of the calls is the order on screen, and a final
 * spacer always closes the list.
 */
package com.quararo.calendar.calendarold.extensions

import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.quararo.calendar.calendar.extensions.addDays
import com.quararo.calendar.calendar.extensions.getDayRange
import com.quararo.calendar.calendar.extensions.getDayWithMonthAndWeekday
import com.quararo.calendar.calendar.extensions.inRange
import com.quararo.calendar.calendar.extensions.isToday
import com.quararo.calendar.calendar.extensions.toDateOnly
import com.quararo.calendar.calendarold.adapter.elements.BaseEventElement
import com.dorroro.calendar.R

import java.util.Date

fun List<BaseEventElement>.groupByDate(
    needShowEmptyDays: Boolean,
    needShowHeaders: Boolean
): List<Any> {
    // Sorting before groupBy keeps the days ascending, because groupBy keeps first-seen key order;
    // it also keeps each day's events in time order.
    val groupedEvents = this
        .sortedBy { it.startTime }
        .groupBy { it.startTime.toDateOnly() }
    val groupedElements = mutableListOf<Any>()
    // Today is computed once, so every gap check in the loop compares against the same day.
    val today: Date = Date().toDateOnly()
    // Null for the first group, so nothing is filled in before the earliest event day.
    var lastDate: Date? = null
    groupedEvents.forEach { (date, events) ->
        if (needShowEmptyDays)
            groupedElements.addAllElementsForSkippedDays(lastDate, date, today)
        val dateElement: Any = if (needShowHeaders) date.getDayWithMonthAndWeekday().createDateElement(
            eventDate = true,
            isToday = date.isToday()
        ) else
            SpacingElement(dimenRes = R.dimen.spacing_xh)
        groupedElements.addAll(
            listOf(
                dateElement,
                *events.toTypedArray()
            )
        )
        // Updated after the gap is filled, so the next gap starts from this day.
        lastDate = date
    }
    // This is appended even for an empty input, which then yields a list holding just this spacer.
    groupedElements.add(
        SpacingElement(dimenRes = R.dimen.spacing_l)
    )
    return groupedElements
}

private fun MutableList<Any>.addAllElementsForSkippedDays(
    currentLastDate: Date?,
    date: Date,
    today: Date,
) {
    currentLastDate?.let {
        // dateFrom and dateTo are set only when at least one whole day lies between the two event
        // days: after the 10th, an event on the 13th gives the 11th to the 12th, while one on the
        // 11th gives nulls and adds nothing.
        val dateFrom = currentLastDate.takeIf {
            date.after(currentLastDate.addDays(1))
        }?.addDays(1)
        val dateTo = currentLastDate.takeIf {
            date.after(currentLastDate.addDays(1))
        }?.let { date.addDays(-1) }
        dateFrom?.let { from ->
            dateTo?.let { to ->
                when {
                    // A one-day gap that is today gets the today-styled header instead of the
                    // plain one.
                    from == today && to == today -> {
                        addAll(
                            listOf(
                                today.getDayWithMonthAndWeekday().createDateElement(eventDate = false, isToday = true),
                                createNothingPlannedElement()
                            )
                        )
                    }
                    // When inRange reports today inside the gap, the gap is split into the days
                    // before today, today itself and the days after, and the parts on either side
                    // are added only when they are non-empty.
                    today.inRange(from, to) -> {
                        if (from.before(today)) addDateRangeElements(from, today.addDays(-1))
                        addAll(
                            listOf(
                                today.getDayWithMonthAndWeekday().createDateElement(eventDate = false, isToday = true),
                                createNothingPlannedElement()
                            )
                        )
                        if (today.before(to)) addDateRangeElements(today.addDays(1), to)
                    }
                    else -> {
                        // A gap that does not touch today becomes a single header plus "nothing
                        // planned".
                        addDateRangeElements(from, to)
                    }
                }
            }
        }
    }
}

/**
 * A single day is labelled with its own date, while a longer span uses the getDayRange label.
 */
private fun MutableList<Any>.addDateRangeElements(from: Date, to: Date) {
    addAll(
        listOf(
            (if (from == to) from.getDayWithMonthAndWeekday() else from.getDayRange(to)).createDateElement(
                eventDate = false,
                isToday = false
            ),
            createNothingPlannedElement()
        )
    )
}

/**
 * The today flag picks the primary style, and only headers above real events get bottom padding.
 */
private fun String.createDateElement(eventDate: Boolean, isToday: Boolean): TextElement {
    return TextElement(
        text = this,
        textStyleRes = if (isToday) R.style.Title3_Primary else R.style.Title3,
        paddingTop = R.dimen.spacing_xh,
        paddingBottom = if (eventDate) R.dimen.spacing_xm else R.dimen.spacing_empty
    )
}

private fun createNothingPlannedElement(): TextElement {
    return TextElement(
        textRes = R.string.shared_nothing_planned,
        textStyleRes = R.style.Title3_Secondary,
        paddingTop = R.dimen.spacing_m,
        paddingBottom = R.dimen.spacing_empty
    )
}
