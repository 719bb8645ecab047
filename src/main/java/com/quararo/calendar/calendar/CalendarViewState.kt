/*
 * Implements CalendarView as the buffering view state a presenter talks to. Each call is wrapped
 * in a command object, recorded in mViewCommands, sent to every attached view and then marked as
 * applied. Commands stay stored while no view is attached, so a view that attaches later is
 * brought up to date by replaying them through each command's apply method. The strategy class
 * given to each command decides what stays stored: AddToEndSingle keeps the newest command of each
 * class, and OneExecution drops its command once applied.
 */
package com.quararo.calendar.calendar

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.calendar.calendar.states.CalendarState
import com.quararo.calendar.calendar.timeline.TimelineState
import java.util.Date

open class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {

    override fun changeCalendarButtonVisibility(isHidden: Boolean) {
        val command = ChangeCalendarButtonVisibilityCommand(isHidden)
        // beforeApply runs first so the command is stored under its strategy even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no attached view the method returns before afterApply, leaving the command queued
        // for the next view that attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Attached views are called directly here; the stored command is only used for later
        // replay.
        for (view in mViews) {
            view.changeCalendarButtonVisibility(isHidden)
        }

        // afterApply lets the strategy finish with the command; for OneExecution commands this
        // removes it, so it is not replayed.
        mViewCommands.afterApply(command)
    }

    override fun render(state: CalendarState) {
        val command = RenderCommand(state)
        // Under AddToEndSingle a new render replaces the earlier stored render, so a view
        // attaching later receives only the latest CalendarState.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        // Show and hide progress are separate command classes, and each call moves its class to
        // the end of the queue, so the later one replays last and wins; for example show, hide,
        // show leaves hide then show, ending with progress visible.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        // The error is held inside the command, so a view attaching later is shown the same
        // Throwable until a newer call replaces it.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        // Like progress, this pairs with showPageLoadingError and the call made last is replayed
        // last.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    override fun updateTimelinePosition(itemPosition: Int, timelineState: TimelineState) {
        val command = UpdateTimelinePositionCommand(itemPosition, timelineState)
        // Only the most recent position and TimelineState are kept for replay.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateTimelinePosition(itemPosition, timelineState)
        }

        mViewCommands.afterApply(command)
    }

    override fun showCreateEventBottomSheet(
        items: List<SheetSelectorParamsItem>,
        disabled: List<Int>
    ) {
        val command = ShowCreateEventBottomSheetCommand(items, disabled)
        // If no view is attached, this one-time command waits in the queue and is delivered to the
        // next view that attaches, then removed by that delivery.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showCreateEventBottomSheet(items, disabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        // One-time like the bottom sheet, so reattaching after the picker has been shown does not
        // open it again.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate)
        }

        mViewCommands.afterApply(command)
    }

    override fun showSelectedDate(hasDateFilter: Boolean, date: String) {
        val command = ShowSelectedDateCommand(hasDateFilter, date)
        // Kept under AddToEndSingle, so the date label and filter flag survive a view being
        // recreated.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSelectedDate(hasDateFilter, date)
        }

        mViewCommands.afterApply(command)
    }

    override fun showFeedbackSheet() {
        val command = ShowFeedbackSheetCommand()
        // One-time, so the feedback sheet opens at most once per call.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showFeedbackSheet()
        }

        mViewCommands.afterApply(command)
    }

    override fun configureScrollingAndFocus(inSearchMode: Boolean) {
        val command = ConfigureScrollingAndFocusCommand(inSearchMode)
        // The latest search-mode setting is replayed to a view that attaches later.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.configureScrollingAndFocus(inSearchMode)
        }

        mViewCommands.afterApply(command)
    }

    inner class ChangeCalendarButtonVisibilityCommand(val isHidden: Boolean) :
        ViewCommand<CalendarView>("changeCalendarButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.changeCalendarButtonVisibility(isHidden)
        }
    }

    inner class RenderCommand(val state: CalendarState) :
        ViewCommand<CalendarView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.render(state)
        }
    }

    inner class ShowPageLoadingProgressCommand :
        ViewCommand<CalendarView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand :
        ViewCommand<CalendarView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hidePageLoadingProgress()
        }
    }

    inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<CalendarView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<CalendarView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hidePageLoadingError()
        }
    }

    inner class UpdateTimelinePositionCommand(
        val itemPosition: Int,
        val timelineState: TimelineState
    ) : ViewCommand<CalendarView>("updateTimelinePosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.updateTimelinePosition(itemPosition, timelineState)
        }
    }

    inner class ShowCreateEventBottomSheetCommand(
        val items: List<SheetSelectorParamsItem>,
        val disabled: List<Int>
    ) : ViewCommand<CalendarView>("showCreateEventBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showCreateEventBottomSheet(items, disabled)
        }
    }

    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<CalendarView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showDatePicker(selectedDate)
        }
    }

    inner class ShowSelectedDateCommand(val hasDateFilter: Boolean, val date: String) :
        ViewCommand<CalendarView>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showSelectedDate(hasDateFilter, date)
        }
    }

    inner class ShowFeedbackSheetCommand :
        ViewCommand<CalendarView>("showFeedbackSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showFeedbackSheet()
        }
    }

    inner class ConfigureScrollingAndFocusCommand(
        val inSearchMode: Boolean
    ) :
        ViewCommand<CalendarView>("configureScrollingAndFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.configureScrollingAndFocus(inSearchMode)
        }
    }
}
