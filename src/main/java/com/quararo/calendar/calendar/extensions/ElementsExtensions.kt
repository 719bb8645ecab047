/*
 * Turns event elements into one flat list of screen rows. Events are sorted by start time and
 * grouped by their date key. Each date emits either a date header or a spacing element, followed
 * by that date's events. Optionally, gaps between consecutive event dates are filled with a header
 * plus a "nothing planned" row, and today is split out with the highlighted style. The private
 * helpers append straight into the caller's result list through their receiver, and one trailing
 * spacing element always ends the list.
 */
package com.quararo.calendar.calendar.extensions

import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.element.TextElement
import com.quararo.calendar.calendar.adapter.elements.BaseEventElement
import com.dorroro.calendar.R
import java.util.Date

fun List<BaseEventElement>.groupByDate(
    needShowEmptyDays: Boolean,
    needShowHeaders: Boolean
): List<Any> {
    // sortedBy is stable and groupBy keeps first-appearance order, so dates come out ascending and
    // events within a day stay sorted.
    val scheduleByDate = this
        .sortedBy { it.startTime }
        .groupBy {
            it.startTime.toDateOnly()
        }

    val result = mutableListOf<Any>()
    // Null until the first group is emitted, so no filler rows are ever added before the earliest
    // event date.
    var currentLastDate: Date? = null
    val today = Date().toDateOnly()

    scheduleByDate.forEach { (date, schedules) ->
        if (needShowEmptyDays) {
            // This must run before the date's own header so the filler rows sit between the
            // previous group and this one.
            result.addAllElementsForSkippedDays(currentLastDate, date, today)
        }
        result.add(
            if (needShowHeaders) {
                createDateElement(
                    dateTitle = date.getDayWithMonthAndWeekday(),
                    isEventDate = true,
                    isToday = date.isToday()
                )
            } else {
                SpacingElement(
                    dimenRes = R.dimen.spacing_xh
                )
            }
        )
        result.addAll(schedules)
        // This is updated only after the date's rows are added, so the next gap is measured from
        // this date.
        currentLastDate = date
    }

    // This is appended even for empty input, which then yields a list holding only this spacing
    // element.
    result.add(
        SpacingElement(
            dimenRes = R.dimen.spacing_l
        )
    )
    return result
}

private fun MutableList<Any>.addAllElementsForSkippedDays(
    currentLastDate: Date?,
    date: Date,
    today: Date
) {
    if (currentLastDate == null) return
    // Adjacent dates add nothing. For example, groups on the 3rd and 7th give firstSkippedDay the
    // 4th and lastSkippedDay the 6th.
    if (!date.after(currentLastDate.addDays(1))) return
    val firstSkippedDay = currentLastDate.addDays(1)
    val lastSkippedDay = date.addDays(-1)

    // A single skipped day that is today becomes one highlighted header with no range.
    if (firstSkippedDay == today && lastSkippedDay == today) {
        this.addAll(
            listOf(
                createDateElement(today.getDayWithMonthAndWeekday(), isToday = true),
                createNothingPlannedElement()
            )
        )
    } else if (today.inRange(firstSkippedDay, lastSkippedDay)) {
        // When today falls inside the gap, the gap is split into three parts: before today, today
        // and after today. For example, a gap from the 4th to the 6th with today on the 5th gives
        // the 4th, the 5th highlighted, then the 6th. Either outer part is skipped when today sits
        // at that edge.
        if (firstSkippedDay.before(today)) addDateRangeElements(firstSkippedDay, today.addDays(-1))

        this.addAll(
            listOf(
                createDateElement(today.getDayWithMonthAndWeekday(), isToday = true),
                createNothingPlannedElement()
            )
        )

        if (today.before(lastSkippedDay)) addDateRangeElements(today.addDays(1), lastSkippedDay)

    } else {
        // When today lies outside the gap, the whole gap collapses into a single unhighlighted
        // row.
        addDateRangeElements(firstSkippedDay, lastSkippedDay)
    }
}

private fun MutableList<Any>.addDateRangeElements(
    startDate: Date,
    endDate: Date
) {
    // A one-day range shows that day's title, while a longer range shows the getDayRange text.
    this.addAll(
        listOf(
            createDateElement(
                dateTitle = if (startDate == endDate) startDate.getDayWithMonthAndWeekday() else startDate.getDayRange(
                    endDate
                )
            ),
            createNothingPlannedElement()
        )
    )
}

/**
 * isToday selects the primary title style, and isEventDate adds top padding only to headers of
 * days that have events.
 */
private fun createDateElement(
    dateTitle: String,
    isEventDate: Boolean = false,
    isToday: Boolean = false
) = TextElement(
    text = dateTitle,
    textStyleRes = if (isToday) R.style.Title3_Primary else R.style.Title3,
    paddingLeft = R.dimen.spacing_xh,
    paddingRight = R.dimen.spacing_xh,
    paddingTop = if (isEventDate) R.dimen.spacing_xm else R.dimen.spacing_empty
)

private fun createNothingPlannedElement() = TextElement(
    textRes = R.string.shared_nothing_planned,
    textStyleRes = R.style.Title3_Secondary,
    paddingLeft = R.dimen.spacing_m,
    paddingRight = R.dimen.spacing_m,
    paddingTop = R.dimen.spacing_empty
)
