/*
 * Stands between the presenter and its views: the presenter calls the view methods on this object,
 * and each method wraps its arguments in a command, queues it, forwards the call to every attached
 * view and then lets the strategy settle the queue. Two Moxy strategies decide what stays queued.
 * AddToEndSingleStrategy keeps only the latest command of a class for data, alert, error, loader,
 * button and focus state. OneExecutionStateStrategy delivers scroll, selector and date picker
 * commands once and then drops them.
 */
package com.quararo.ticketsries.remuneration

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.space.mnemonics.SpaceMnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Passes each call to the attached views and records it by the method's strategy, so a view that
 * attaches later gets the commands to replay.
 */
class `RemunerationView$$State` : MvpViewState<RemunerationView>(), RemunerationView {

    /**
     * The command is queued before the view check, so a call made while no view is attached is not
     * lost. The early return then skips afterApply, and the command waits for the next view to
     * attach.
     */
    override fun setData(list: List<ScreenElement>) {
        val command = SetDataCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view gets the same call.
        for (view in mViews) {
            view.setData(list)
        }

        // For OneExecutionStateStrategy commands this removes the command now that it has run; for
        // AddToEndSingleStrategy commands it stays queued for later replays.
        mViewCommands.afterApply(command)
    }

    /**
     * This command is a different class from SetDataCommand, so the two do not replace each other.
     * Example: setData(A), setDataWithBind(B), setData(C) leaves the queue as [setDataWithBind(B),
     * setData(C)], and a new view replays B and then C.
     */
    override fun setDataWithBind(list: List<ScreenElement>) {
        val command = SetDataWithBindCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setDataWithBind(list)
        }

        mViewCommands.afterApply(command)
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

    /**
     * showError and showLoader are separate command classes, so both stay queued. After showLoader
     * and then showError, a reattached view replays the loader first and the error after it.
     */
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Only the latest value survives. Calling with true and then false replays only false.
     */
    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeButtonEnabled(isEnabled)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeClearButtonVisibility(visible: Boolean) {
        val command = ChangeClearButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeClearButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * clearFocus stays queued, so it is replayed on every reattach, not just once.
     */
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
     * If no view is attached, the scroll waits in the queue, runs on the next attach and is then
     * removed, so it is not repeated on later reattaches.
     */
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
     * All four values are kept in the command until it is delivered once.
     */
    override fun showSingleSelectorByType(type: RemunerationSheetTypes, key: ScreenElementKey, options: List<SpaceMnemonic>, selectedItem: SpaceMnemonic) {
        val command = ShowSingleSelectorByTypeCommand(type, key, options, selectedItem)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSingleSelectorByType(type, key, options, selectedItem)
        }

        mViewCommands.afterApply(command)
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showDatePicker(selectedDate)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The queue keys AddToEndSingleStrategy on the command class, so each setData call replaces
     * the earlier SetDataCommand.
     */
    inner class SetDataCommand(val list: List<ScreenElement>) :
        ViewCommand<RemunerationView>("setData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.setData(list)
        }
    }

    inner class SetDataWithBindCommand(val list: List<ScreenElement>) :
        ViewCommand<RemunerationView>("setDataWithBind", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.setDataWithBind(list)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<RemunerationView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<RemunerationView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<RemunerationView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.showLoader()
        }
    }

    inner class ChangeButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<RemunerationView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.changeButtonVisibility(visible)
        }
    }

    inner class ChangeButtonEnabledCommand(val isEnabled: Boolean) :
        ViewCommand<RemunerationView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.changeButtonEnabled(isEnabled)
        }
    }

    inner class ChangeClearButtonVisibilityCommand(val visible: Boolean) :
        ViewCommand<RemunerationView>("changeClearButtonVisibility", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.changeClearButtonVisibility(visible)
        }
    }

    inner class ClearFocusCommand :
        ViewCommand<RemunerationView>("clearFocus", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.clearFocus()
        }
    }

    /**
     * OneExecutionStateStrategy: one-off actions such as this scroll, the selector and the date
     * picker are never replayed after they have been applied to a view.
     */
    inner class ScrollToPositionCommand(val keyForScroll: ScreenElementKey) :
        ViewCommand<RemunerationView>("scrollToPosition", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.scrollToPosition(keyForScroll)
        }
    }

    inner class ShowSingleSelectorByTypeCommand(val type: RemunerationSheetTypes, val key: ScreenElementKey, val options: List<SpaceMnemonic>, val selectedItem: SpaceMnemonic) :
        ViewCommand<RemunerationView>("showSingleSelectorByType", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.showSingleSelectorByType(type, key, options, selectedItem)
        }
    }

    inner class ShowDatePickerCommand(val selectedDate: Date) :
        ViewCommand<RemunerationView>("showDatePicker", OneExecutionStateStrategy::class.java) {

        override fun apply(view: RemunerationView) {
            view.showDatePicker(selectedDate)
        }
    }
}
