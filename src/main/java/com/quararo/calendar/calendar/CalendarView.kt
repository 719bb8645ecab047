/*
 * Declares the commands a calendar screen accepts from its presenter under the Moxy MVP library,
 * with a strategy on each method telling the generated view state how to keep the call.
 * AddToEndSingle calls are stored and replayed to a view that attaches later, keeping only the
 * latest call per method. OneExecution calls, used for the create-event sheet, the date picker and
 * the feedback sheet, reach a view once and are then dropped, so a popup does not reappear when
 * the view attaches again.
 */
package com.quararo.calendar.calendar

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.arellomobile.mvp.viewstate.strategy.StateStrategyType
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.calendar.calendar.states.CalendarState
import com.quararo.calendar.calendar.timeline.TimelineState
import java.util.Date

interface CalendarView : MvpView {

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun changeCalendarButtonVisibility(isHidden: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun render(state: CalendarState)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingProgress()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showPageLoadingError(error: Throwable)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun hidePageLoadingError()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun updateTimelinePosition(itemPosition: Int, timelineState: TimelineState)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showCreateEventBottomSheet(
        items: List<SheetSelectorParamsItem>,
        disabled: List<Int>
    )

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showDatePicker(selectedDate: Date)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showSelectedDate(hasDateFilter: Boolean, date: String)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showFeedbackSheet()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun configureScrollingAndFocus(inSearchMode: Boolean)
}
