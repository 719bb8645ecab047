/*
 * Records each call to the create-event view as a command and forwards it to every attached view,
 * so that a view attaching later can be brought to the same state. Each method builds its command
 * and lets the command queue file it by its strategy. It then applies the call directly to the
 * attached views. AddToEndSingleStrategy commands keep only the latest call per tag.
 * OneExecutionStateStrategy commands, used for the pickers and scrolling, run once and are then
 * dropped.
 */
package com.quararo.calendar.create

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.time.Time
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

class `BaseCreateEventView$$State` : MvpViewState<BaseCreateEventView>(), BaseCreateEventView {


    /**
     * Because the "setData" tag uses AddToEndSingleStrategy, a newer field list replaces any
     * queued older one, and a reattaching view receives only the last list.
     */
    inner class SetDataCommand(val fields: List<ScreenElement>)
        : ViewCommand<BaseCreateEventView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.setData(fields)
        }
    }

    override fun setData(fields: List<ScreenElement>) {
        val command = SetDataCommand(fields)
        // beforeApply comes first so that the command is queued even when no view is attached yet.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays in the queue and is applied when a
        // view attaches.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setData(fields)
        }

        // afterApply runs only after every attached view has received the call. It removes a
        // one-execution command from the queue and leaves an add-to-end-single command stored.
        mViewCommands.afterApply(command)
    }


    /**
     * This command has its own tag, different from SetDataCommand's, so a queued setData and a
     * queued setDataWithBind can both survive and replay in the order they were filed.
     */
    inner class SetDataWithBindCommand(val fields: List<ScreenElement>)
        : ViewCommand<BaseCreateEventView>("setDataWithBind", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.setDataWithBind(fields)
        }
    }

    override fun setDataWithBind(fields: List<ScreenElement>) {
        val command = SetDataWithBindCommand(fields)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setDataWithBind(fields)
        }

        mViewCommands.afterApply(command)
    }


    inner class ChangeButtonVisibilityCommand(val isGone: Boolean)
        : ViewCommand<BaseCreateEventView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.changeButtonVisibility(isGone)
        }
    }

    override fun changeButtonVisibility(isGone: Boolean) {
        val command = ChangeButtonVisibilityCommand(isGone)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.changeButtonVisibility(isGone)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The picker is shown once. If no view is attached, the command waits until one attaches and
     * is then removed, so a later reattach does not reopen the picker.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date)
        : ViewCommand<BaseCreateEventView>("showDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.showDatePicker(selectedDate)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showDatePicker(selectedDate)
        }

        mViewCommands.afterApply(command)
    }


    inner class ShowTimePickerCommand(val time: Time)
        : ViewCommand<BaseCreateEventView>("showTimePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.showTimePicker(time)
        }
    }

    override fun showTimePicker(time: Time) {
        val command = ShowTimePickerCommand(time)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showTimePicker(time)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Scrolling is also one-off, so a view that attaches after the command was applied does not
     * receive it again.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey)
        : ViewCommand<BaseCreateEventView>("scrollToPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.scrollToPosition(keyForScroll)
        }
    }

    override fun scrollToPosition(keyForScroll: ScreenElementKey) {
        val command = ScrollToPositionCommand(keyForScroll)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.scrollToPosition(keyForScroll)
        }

        mViewCommands.afterApply(command)
    }


    /**
     * The command takes no arguments, and a new instance is queued on each call. The shared tag
     * leaves at most one of them in the queue.
     */
    inner class ClearFocusCommand
        : ViewCommand<BaseCreateEventView>("clearFocus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.clearFocus()
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.clearFocus()
        }

        mViewCommands.afterApply(command)
    }


    /**
     * Only the newest alert is kept, so sending an empty alert replaces a queued error alert for
     * any view that reattaches.
     */
    inner class FillAlertCommand(val ui: AlertUi)
        : ViewCommand<BaseCreateEventView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseCreateEventView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

}
