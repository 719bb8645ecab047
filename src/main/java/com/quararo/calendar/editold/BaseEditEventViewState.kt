/*
 * Buffers and forwards the BaseEditEventView calls made by a presenter, in the form Moxy's view
 * state uses. Each call wraps its arguments in a command, records it in the command queue, applies
 * it to every attached view and then lets the strategy update the queue. Commands under
 * AddToEndSingleStrategy keep only the latest of their kind and are replayed to views that attach
 * later. The scroll and picker commands use OneExecutionStateStrategy, so they run once and are
 * then dropped.
 */
package com.quararo.calendar.editold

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

open class `BaseEditEventView$$State` : MvpViewState<BaseEditEventView>(), BaseEditEventView {

    /**
     * Every method keeps the same order: beforeApply records the command first, so it is queued
     * even when no view is attached.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply and the command stays
        // queued; Moxy applies it when a view attaches, and a one-execution command is removed
        // after that single run.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }
        // afterApply runs only after every view has received the call; for one-execution commands,
        // this is where the strategy removes them from the queue.
        mViewCommands.afterApply(command)
    }

    /**
     * Under AddToEndSingleStrategy, a new showLoader removes any earlier one from the queue and
     * goes to the end, so a reattached view replays only the latest.
     */
    inner class ShowLoaderCommand :
        ViewCommand<BaseEditEventView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showLoader()
        }
    }

    override fun showError(uiData: PlaceholderUiData) {
        val command = ShowErrorCommand(uiData)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(uiData)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the placeholder data so that the same error can be replayed to a view that attaches
     * later.
     */
    inner class ShowErrorCommand(val uiData: PlaceholderUiData) :
        ViewCommand<BaseEditEventView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.showError(uiData)
        }
    }

    override fun setData(fields: List<ScreenElement>) {
        val command = SetDataCommand(fields)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setData(fields)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Stores the given list reference without copying it, so a reattaching view receives the same
     * list object that was passed in.
     */
    inner class SetDataCommand(val fields: List<ScreenElement>) :
        ViewCommand<BaseEditEventView>("setData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.setData(fields)
        }
    }

    override fun setDataWithBind(fields: List<ScreenElement>) {
        val command = SetDataWithBindCommand(fields)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataWithBind(fields)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * A separate class from SetDataCommand, so the queue can hold one of each: for example,
     * setDataWithBind(a) followed by setData(b) replays both, in that order.
     */
    inner class SetDataWithBindCommand(val fields: List<ScreenElement>) :
        ViewCommand<BaseEditEventView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.setDataWithBind(fields)
        }
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        val command = ChangeButtonVisibilityCommand(isGone)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(isGone)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last visibility call stays in the queue, so a reattached view gets the most recent
     * isGone value.
     */
    inner class ChangeButtonVisibilityCommand(val isGone: Boolean) :
        ViewCommand<BaseEditEventView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseEditEventView) {
            view.changeButtonVisibility(isGone)
        }
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.scrollToPosition(keyForScroll)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The scroll runs on the views attached now, or, if none is attached, once on the next view to
     * attach, and it is never replayed after that.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) :
        ViewCommand<BaseEditEventView>(
            "scrollToPosition",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseEditEventView) {
            view.scrollToPosition(keyForScroll)
        }
    }

    override fun showDatePicker(selectedDate: Date, minDate: Date) {
        val command = ShowDatePickerCommand(selectedDate, minDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate, minDate)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Both dates are captured at call time, so a picker opened by a delayed run shows the values
     * from that call.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date, val minDate: Date) :
        ViewCommand<BaseEditEventView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseEditEventView) {
            view.showDatePicker(selectedDate, minDate)
        }
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTimePicker(time)
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowTimePickerCommand(val time: Time) :
        ViewCommand<BaseEditEventView>(
            "showTimePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseEditEventView) {
            view.showTimePicker(time)
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.clearFocus()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Clearing focus is queued like state, so a view that attaches later also drops focus on
     * replay.
     */
    inner class ClearFocusCommand() :
        ViewCommand<BaseEditEventView>(
            "clearFocus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseEditEventView) {
            view.clearFocus()
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<BaseEditEventView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseEditEventView) {
            view.fillAlert(ui)
        }
    }

}
