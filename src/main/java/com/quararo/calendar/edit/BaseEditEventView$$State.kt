/*
 * Queues and replays BaseEditEventView calls for Moxy. Each view method is wrapped in a command
 * object, recorded in the shared mViewCommands queue, then applied to every view in mViews. When
 * no view is attached, the command stays queued, and a view that attaches later reaches the
 * current state by replaying the queue. Each command class carries its method's arguments, a tag,
 * and the strategy that decides how the queue keeps it.
 */
package com.quararo.calendar.edit

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import com.veltario.uikit.placeholder.PlaceholderUiData

import java.util.Date

internal class `BaseEditEventView$$State` : MvpViewState<BaseEditEventView>(), BaseEditEventView {
    /**
     * Every method follows the same order: beforeApply lets the strategy record the command, the
     * call goes to the attached views, then afterApply lets the strategy drop a command that
     * should run only once.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        // True when mViews is null or empty; returning here skips afterApply, so the recorded
        // command waits in the queue for the next view.
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(uiData: PlaceholderUiData) {
        val command = ShowErrorCommand(uiData)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.showError(uiData)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * setData and setDataWithBind use separate command classes, so the queue can hold the latest
     * of each at once.
     */
    override fun setData(fields: List<ScreenElement>) {
        val command = SetDataCommand(fields)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.setData(fields)
        }
        mViewCommands.afterApply(command)
    }

    override fun setDataWithBind(fields: List<ScreenElement>) {
        val command = SetDataWithBindCommand(fields)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.setDataWithBind(fields)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        val command = ChangeButtonVisibilityCommand(isGone)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.changeButtonVisibility(isGone)
        }
        mViewCommands.afterApply(command)
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.scrollToPosition(keyForScroll)
        }
        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews?.isEmpty() != false) {
            return
        }
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this class in the queue, so a
     * reattached view gets just the latest loader, error or data state.
     */
    inner class ShowLoaderCommand : ViewCommand<BaseEditEventView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showLoader()
        }

    }

    inner class ShowErrorCommand(val uiData: PlaceholderUiData) : ViewCommand<BaseEditEventView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showError(uiData)
        }

    }

    /**
     * Replays the same list reference it was given; a later SetDataCommand replaces it in the
     * queue.
     */
    inner class SetDataCommand(val fields: List<ScreenElement>) : ViewCommand<BaseEditEventView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.setData(fields)
        }

    }

    inner class SetDataWithBindCommand(val fields: List<ScreenElement>) : ViewCommand<BaseEditEventView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.setDataWithBind(fields)
        }

    }

    inner class ChangeButtonVisibilityCommand(val isGone: Boolean) : ViewCommand<BaseEditEventView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.changeButtonVisibility(isGone)
        }

    }

    /**
     * OneExecutionStateStrategy removes the command once it has been applied, so scrolls and
     * pickers are not repeated on reattach; with no view attached it stays queued until one is.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) : ViewCommand<BaseEditEventView>("scrollToPosition", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.scrollToPosition(keyForScroll)
        }

    }

    /**
     * Both dates are carried so a replayed picker keeps the same selection and lower bound.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date) : ViewCommand<BaseEditEventView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showDatePicker(selectedDate, minDate)
        }

    }

    inner class ShowTimePickerCommand(val time: Time) : ViewCommand<BaseEditEventView>("showTimePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showTimePicker(time)
        }

    }

    /**
     * Queued with AddToEndSingleStrategy, unlike the pickers, so a reattached view is told again
     * to drop focus.
     */
    inner class ClearFocusCommand() : ViewCommand<BaseEditEventView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.clearFocus()
        }

    }

    /**
     * Only the newest alert content is kept for replay.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<BaseEditEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.fillAlert(ui)
        }

    }

}
