/*
 * Stands between the presenter and the attached `BaseCreateEventView` instances, and records each
 * call as a command object in Moxy's command queue. Every override does the same steps in the same
 * order. It wraps the arguments in a command and hands it to `beforeApply`, which lets the
 * command's strategy store it. It then forwards the call to each attached view and calls
 * `afterApply`, which lets the strategy drop or keep it. When a view attaches later, the stored
 * commands are replayed through each command's `apply`.
 */
package com.quararo.calendar.createold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Is open so it can be subclassed, and it implements the view interface so the presenter can call
 * it like an ordinary view.
 */
open class `BaseCreateEventView$$State` : MvpViewState<BaseCreateEventView>(), BaseCreateEventView {

    override fun setData(fields: List<ScreenElement>) {
        val command = SetDataCommand(fields)
        // The command is queued before any view is touched, so the call is kept even when no view
        // is attached at that moment.
        mViewCommands.beforeApply(command)

        mViews?.let {
            // With no attached views the method returns before `afterApply`. A one-execution
            // command then stays queued and runs once a view attaches, instead of being lost.
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.setData(fields)
            }
            // Runs only after every attached view has received the call, so a one-execution
            // strategy can remove the command from the queue without any view having missed it.
            mViewCommands.afterApply(command)
        }
    }

    override fun setDataWithBind(fields: List<ScreenElement>) {
        val command = SetDataWithBindCommand(fields)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.setDataWithBind(fields)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        val command = ChangeButtonVisibilityCommand(isGone)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.changeButtonVisibility(isGone)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Uses the `OneExecutionStateStrategy` path. With a view attached, the scroll happens once and
     * is not replayed after recreation.
     */
    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.scrollToPosition(keyForScroll)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.showDatePicker(selectedDate)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.showTimePicker(time)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Takes no arguments, yet it is still queued as a command. Under its add-to-end-single
     * strategy, repeated calls leave a single `clearFocus` entry to replay.
     */
    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        mViews?.let {
            if (it.isEmpty()) {
                return
            }
            it.forEach { view ->
                view.clearFocus()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The tag string lets `AddToEndSingleStrategy` find an earlier command with the same tag and
     * replace it. For example, two `setData` calls leave only the second list in the queue.
     */
    inner class SetDataCommand(val fields: List<ScreenElement>) :
        ViewCommand<BaseCreateEventView>(
        "setData",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: BaseCreateEventView) = view.setData(fields)
    }

    inner class SetDataWithBindCommand(val fields: List<ScreenElement>) :
        ViewCommand<BaseCreateEventView>(
            "setDataWithBind",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.setDataWithBind(fields)
    }

    inner class ChangeButtonVisibilityCommand(val isGone: Boolean) :
        ViewCommand<BaseCreateEventView>(
            "changeButtonVisibility",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.changeButtonVisibility(isGone)
    }

    /**
     * Carries the target key so that a delayed delivery, made when a view attaches later, still
     * scrolls to the element the presenter asked for.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) :
        ViewCommand<BaseCreateEventView>(
            "scrollToPosition",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.scrollToPosition(keyForScroll)
    }

    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<BaseCreateEventView>(
            "showDatePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.showDatePicker(selectedDate)
    }

    inner class ShowTimePickerCommand(val time: Time) :
        ViewCommand<BaseCreateEventView>(
            "showTimePicker",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.showTimePicker(time)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<BaseCreateEventView>(
            "fillAlert",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.fillAlert(ui)
    }

    /**
     * Shares the add-to-end-single strategy with the data commands, so a replay after reattachment
     * clears focus again.
     */
    inner class ClearFocusCommand :
        ViewCommand<BaseCreateEventView>(
            "clearFocus",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: BaseCreateEventView) = view.clearFocus()
    }
}
