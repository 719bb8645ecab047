/*
 * Builds the rows that event detail screens have in common from screen keys: a date-time body
 * cell, a divider and several spacings. Each public constructor reads the start, the end and two
 * preformatted strings from one of two `EventInfo` models into the private constructor. The
 * strings are kept as lambdas, so they are read only when a date-time row is built.
 * `createFromKey` picks the element for a key. `getDateTime` chooses single-day or range text, and
 * `transform` appends the year only to dates outside the current year.
 */
package com.quararo.calendar.eventdetailedold.basefactory

import android.content.Context

import com.core.models.data.calendar.detailedevent.EventInfo
import com.veltario.models.data.calendar.detailedevent.EventInfo as SpaceEventInfo
import com.core.stuffs.date.calendarYear
import com.core.stuffs.date.convertBySDF
import com.core.stuffs.date.differenceInDays
import com.core.stuffs.resources.ColorDesc
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.coreandroid.recycler.screensconstructor.element.CellElement
import com.veltario.coreandroid.recycler.screensconstructor.element.DividerElement
import com.veltario.coreandroid.recycler.screensconstructor.element.SpacingElement
import com.veltario.coreandroid.recycler.screensconstructor.factory.ScreenElementFactory
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.ItemType
import com.veltario.coreandroid.recycler.screensconstructor.valuetype.TextValue
import com.dorroro.calendar.R

import java.util.Date

abstract class BaseEventScreenFactory private constructor(
    private val context: Context,
    private val startTime: Date,
    private val endTime: Date,
    private val dayWithMonthAndWeekday: () -> String,
    private val timeRange: () -> String,
) : ScreenElementFactory {

    /**
     * The lambdas hold `eventInfo` and read `eventTime` again on each call, not once at
     * construction.
     */
    constructor(context: Context, eventInfo: EventInfo) : this(
        context,
        eventInfo.eventTime.startTime,
        eventInfo.eventTime.endTime,
        { eventInfo.eventTime.dayWithMonthAndWeekday },
        { eventInfo.eventTime.timeRange },
    )

    /**
     * The same rows for the events of the space models (the eventdetailed screens).
     */
    constructor(context: Context, eventInfo: SpaceEventInfo) : this(
        context,
        eventInfo.eventTime.startTime,
        eventInfo.eventTime.endTime,
        { eventInfo.eventTime.dayWithMonthAndWeekday },
        { eventInfo.eventTime.timeRange },
    )

    /**
     * Any key not listed here falls back to a default `SpacingElement`, so an unknown key still
     * yields a row rather than an error.
     */
    override fun createFromKey(key: ScreenElementKey): ScreenElement =
        when (key) {
            // The date text is computed again on each call, so the year check in `transform` uses
            // the time the row is built.
            EventScreenKeys.DateTimeKey -> {
                CellElement.Body(
                    key,
                    null,
                    TextValue.Text(getDateTime()),
                    null,
                    ItemType.None,
                    ItemType.None,
                    ItemType.None,
                    false,
                )
            }

            EventScreenKeys.DividerKey -> DividerElement()

            EventScreenKeys.BigSpacingKey -> SpacingElement(dimenRes = R.dimen.spacing_h)

            is EventScreenKeys.WhiteSpacingKey ->
                SpacingElement(
                    dimenRes = key.height,
                    backgroundColorRes = ColorDesc.bgContainer,
                )

            else -> SpacingElement()
        }

    private fun getDateTime(): String {
        // When `differenceInDays` gives 0, the row uses the model's own day string and time range.
        // For example, a meeting from 10:00 to 12:00 gets the `calendar_event_date_time` text.
        val isSameDays = differenceInDays(startTime, endTime) == 0L
        return if (isSameDays) {
            context.getString(
                R.string.calendar_event_date_time,
                dayWithMonthAndWeekday(),
                timeRange(),
            )
        } else {
            // For an event spanning days, each end is formatted here as its day-month text (plus
            // the year if needed) followed by its "HH:mm" time. These four parts fill
            // `calendar_date_range`.
            context.getString(
                R.string.calendar_date_range,
                transform(startTime),
                startTime.convertBySDF("HH:mm"),
                transform(endTime),
                endTime.convertBySDF("HH:mm"),
            )
        }
    }

    private fun transform(date: Date): String {
        val dayMonth = date.convertBySDF("d MMMM")
        // A new `Date()` is taken on each call, and only calendar years are compared. An event in
        // next year therefore shows its year, while one later this year does not.
        val currentYear = Date().calendarYear()
        val year = date.calendarYear()
        return if (year != currentYear) {
            "$dayMonth $year"
        } else {
            dayMonth
        }
    }
}
