/*
 * Records each call made on the finish-show view as a Moxy command, so the screen can be rebuilt
 * after it detaches or is recreated. Each override builds its command and hands it to the command
 * queue for the strategy to store. Then, if any view is attached, it runs the call on each view
 * and lets the strategy finish. Commands with AddToEndSingleStrategy stay queued and replay to
 * each newly attached view, while the three with OneExecutionStateStrategy run once and then leave
 * the queue.
 */
package com.mirarel.features.shows.finish.`object`

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.uikit.alert.AlertUi
import java.util.Date

// Moxy resolves the view state by this exact class name
class `FinishShowByObjectView$$State` : MvpViewState<FinishShowByObjectView>(), FinishShowByObjectView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // The command is queued before the view check, so a call made while no view is attached is
        // still kept and delivered when one attaches.
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showLoader() }
            // afterApply runs only when some view received the call. For one-shot commands this is
            // the step that drops them from the queue, so with no view attached they wait for the
            // next attach.
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Follows the same steps as showLoader, and the element list kept in the command is replayed
     * as it is.
     */
    override fun showDataWithBind(elements: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(elements)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showDataWithBind(elements) }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeButtonVisibility(gone: Boolean) {
        val command = ChangeButtonVisibilityCommand(gone)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.changeButtonVisibility(gone) }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.changeButtonEnabled(isEnabled) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDataWithoutBind(elements: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(elements)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showDataWithoutBind(elements) }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.fillAlert(ui) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showError(error) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDatePicker(selectedDate: Date, maxDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, maxDate)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showDatePicker(selectedDate, maxDate) }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.showTimePicker(time) }
            mViewCommands.afterApply(command)
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            mViews.forEach { it.clearFocus() }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * Under AddToEndSingleStrategy, a new command removes the queued one of its own class and goes
     * to the end, so replay order follows the latest calls. For example, showLoader,
     * showDataWithBind, showLoader leaves [data, loader], and a reattached view gets the data and
     * then the loader.
     */
    inner class ShowLoaderCommand : ViewCommand<FinishShowByObjectView>(
            "showLoader",
            AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FinishShowByObjectView) {
            view.showLoader()
        }
    }

    inner class ShowDataWithBindCommand(val elements: List<ScreenElement>) : ViewCommand<FinishShowByObjectView>(
            "showDataWithBind",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showDataWithBind(elements)
        }
    }

    inner class ChangeButtonVisibilityCommand(val gone: Boolean) : ViewCommand<FinishShowByObjectView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.changeButtonVisibility(gone)
        }
    }

    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<FinishShowByObjectView>(
            "changeButtonEnabled",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.changeButtonEnabled(isEnabled)
        }
    }

    inner class ShowDataWithoutBindCommand(val elements: List<ScreenElement>) : ViewCommand<FinishShowByObjectView>(
            "showDataWithoutBind",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showDataWithoutBind(elements)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<FinishShowByObjectView>(
            "fillAlert",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Because this uses AddToEndSingleStrategy, the last error stays queued and is shown again to
     * each view that attaches later.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<FinishShowByObjectView>(
            "showError",
            AddToEndSingleStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showError(error)
        }
    }

    /**
     * OneExecutionStateStrategy keeps the picker request only until it has been applied to an
     * attached view, so recreating the screen after the picker opens does not open it again.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val maxDate: Date) : ViewCommand<FinishShowByObjectView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showDatePicker(selectedDate, maxDate)
        }
    }

    inner class ShowTimePickerCommand(val time: Time) : ViewCommand<FinishShowByObjectView>(
            "showTimePicker",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.showTimePicker(time)
        }
    }

    /**
     * This is one-shot as well: focus is cleared once and is not replayed on reattach.
     */
    inner class ClearFocusCommand : ViewCommand<FinishShowByObjectView>(
            "clearFocus",
            OneExecutionStateStrategy::class.java) {
        override fun apply(view: FinishShowByObjectView) {
            view.clearFocus()
        }
    }


}
