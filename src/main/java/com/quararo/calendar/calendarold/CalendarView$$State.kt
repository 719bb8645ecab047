/*
 * Keeps a replayable log of CalendarView calls, so they can be issued whether or not a view is
 * attached. Each override wraps its arguments in a ViewCommand and hands it to
 * mViewCommands.beforeApply. It then forwards the call to every attached view and calls
 * afterApply. Each command's strategy decides what stays in the log. AddToEndSingleStrategy keeps
 * only the newest command of that class, so a re-attached view is restored to the latest render,
 * loader, error, timeline and date state. OneExecutionStateStrategy entries are dropped once
 * delivered, so sheets and pickers open once.
 */
package com.quararo.calendar.calendarold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.sheets.selector.items.SheetSelectorParamsItem
import com.quararo.calendar.calendar.timeline.TimelineState
import com.quararo.calendar.calendarold.states.CalendarState

import java.util.Date

/**
 * Implements CalendarView itself, so callers can treat this object as the view. mViews and
 * mViewCommands come from MvpViewState.
 */
internal open class `CalendarView$$State` : MvpViewState<CalendarView>(), CalendarView {
    override fun showPageLoader() {
        val command = ShowPageLoaderCommand()

        // beforeApply runs first so the strategy updates the log, dropping an older command of the
        // same class and appending this one, even when no view is attached. The command then waits
        // there and is applied when a view attaches.
        mViewCommands.beforeApply(command)
        // afterApply is reached only when at least one view received the call. For a one-shot
        // command this is where it leaves the log, so with no views it stays queued and fires once
        // on the next attach.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPageLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Hide is a separate class from show, so it does not replace a logged show. For example, after
     * show, hide, show, the log holds hide then show, and a re-attached view ends with the loader
     * visible.
     */
    override fun hidePageLoader() {
        val command = HidePageLoaderCommand()

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The Throwable is held in the logged command and passed again on each replay until a later
     * showPageLoadingError call replaces it.
     */
    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showPageLoadingError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.hidePageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the newest call survives for replay. For example, (3, BeforeStart) followed by (5,
     * WithinRange(0.4)) leaves just the second.
     */
    override fun updateTimelinePosition(itemPosition: Int, timelineState: TimelineState) {
        val command = UpdateTimelinePositionCommand(itemPosition, timelineState)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.updateTimelinePosition(itemPosition, timelineState)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The command keeps the two list objects it is given and delivers them as they are when
     * applied later.
     */
    override fun showCreateEventBottomSheet(items: List<SheetSelectorParamsItem>, disabled: List<Int>) {
        val command = ShowCreateEventBottomSheetCommand(items,disabled)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showCreateEventBottomSheet(items,disabled)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * A call made while detached is delivered once on attach. A re-attached view that already
     * received it does not reopen the picker.
     */
    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showDatePicker(selectedDate)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The last date label and filter flag are restored to any newly attached view.
     */
    override fun showSelectedDate(hasDateFilter: Boolean, date: String) {
        val command = ShowSelectedDateCommand(hasDateFilter, date)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showSelectedDate(hasDateFilter, date)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showFeedbackSheet() {
        val command = ShowFeedbackSheetCommand()

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showFeedbackSheet()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun configureScrollingAndFocus(inSearchMode: Boolean) {
        val command = ConfigureScrollingAndFocusCommand(inSearchMode)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.configureScrollingAndFocus(inSearchMode)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeCalendarButtonVisibility(isHidden: Boolean) {
        val command = ChangeCalendarButtonVisibilityCommand(isHidden)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.changeCalendarButtonVisibility(isHidden)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Each new state replaces the logged one, so replay never walks through stale intermediate
     * states.
     */
    override fun render(state: CalendarState) {
        val command = RenderCommand(state)

        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.render(state)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * AddToEndSingleStrategy removes any earlier RenderCommand from the log, so replay applies
     * only the last state.
     */
    open inner class RenderCommand(val state: CalendarState) :
        ViewCommand<CalendarView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.render(state)
        }
    }

    open inner class ShowPageLoaderCommand :
        ViewCommand<CalendarView>("showPageLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showPageLoader()
        }
    }

    open inner class HidePageLoaderCommand :
        ViewCommand<CalendarView>("hidePageLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hidePageLoader()
        }
    }

    open inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<CalendarView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showPageLoadingError(error)
        }
    }

    open inner class HidePageLoadingErrorCommand :
        ViewCommand<CalendarView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Holds the position and state exactly as passed. TimelineState objects compare by identity,
     * and WithinRange compares by percentage.
     */
    open inner class UpdateTimelinePositionCommand(val itemPosition: Int, val timelineState: TimelineState) :
        ViewCommand<CalendarView>("updateTimelinePosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.updateTimelinePosition(itemPosition, timelineState)
        }
    }

    /**
     * One-shot: after delivery the sheet command leaves the log, so configuration changes do not
     * reopen the sheet.
     */
    open inner class ShowCreateEventBottomSheetCommand(val items: List<SheetSelectorParamsItem>, val disabled: List<Int>) :
        ViewCommand<CalendarView>("showCreateEventBottomSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showCreateEventBottomSheet(items,disabled)
        }
    }

    /**
     * Also one-shot, so the picker's selected date is not reapplied to later views.
     */
    open inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<CalendarView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showDatePicker(selectedDate)
        }
    }

    /**
     * Kept and replayed, so the date label survives re-attachment.
     */
    open inner class ShowSelectedDateCommand(val hasDateFilter: Boolean, val date: String) :
        ViewCommand<CalendarView>("showSelectedDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showSelectedDate(hasDateFilter, date)
        }
    }

    /**
     * Marked one-shot like the create-event sheet, so the feedback sheet is not reopened when a
     * view re-attaches.
     */
    open inner class ShowFeedbackSheetCommand :
        ViewCommand<CalendarView>("showFeedbackSheet", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.showFeedbackSheet()
        }
    }

    /**
     * Keeps the latest search-mode flag so scrolling and focus setup are reapplied after
     * re-attach.
     */
    open inner class ConfigureScrollingAndFocusCommand(val inSearchMode: Boolean) :
        ViewCommand<CalendarView>("configureScrollingAndFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.configureScrollingAndFocus(inSearchMode)
        }
    }

    /**
     * True and false calls share this class, so only the last visibility value survives in the
     * log.
     */
    open inner class ChangeCalendarButtonVisibilityCommand(val isHidden: Boolean) :
        ViewCommand<CalendarView>("changeCalendarButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CalendarView) {
            view.changeCalendarButtonVisibility(isHidden)
        }
    }

}
