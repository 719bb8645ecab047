/*
 * View contract for the calendar screen. render takes a whole CalendarState, while the other
 * methods drive the loader, error, timeline, date label, sheets and button visibility separately.
 */
package com.quararo.calendar.calendarold

import com.arellomobile.mvp.MvpView
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.calendarold.states.CalendarState

import java.util.Date

interface CalendarView : MvpView {

    fun render(state: CalendarState)

    fun showPageLoader()

    fun hidePageLoader()

    fun showPageLoadingError(error: Throwable)

    fun hidePageLoadingError()

    fun updateTimelinePosition(itemPosition: Int, timelineState: TimelineState)

    /**
     * CalendarView$$State logs this sheet, the date picker and feedback as one-shot commands. The
     * remaining calls keep their latest value for replay.
     */
    fun showCreateEventBottomSheet(items: List<SheetSelectorParamsItem>, disabled: List<Int>)

    fun showDatePicker(selectedDate: Date)

    fun showSelectedDate(hasDateFilter: Boolean, date: String)

    fun showFeedbackSheet()

    fun configureScrollingAndFocus(inSearchMode: Boolean)

    fun changeCalendarButtonVisibility(isHidden: Boolean)
}
