/*
 * Buffers and forwards calls made on the info view. Each method wraps its arguments in a command
 * object, lets the command queue record it according to that command's strategy, and passes the
 * call to every attached view. Views that attach later receive the queued commands through each
 * command's apply, so a rebuilt screen gets the latest content, button state and selectors again.
 * The strategy named in each command has to match the annotation on the interface method.
 */
package com.quararo.ticketsries.onlinecontract.onlinecontract.contractinfo

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.StringScreenElementKey
import java.util.Date

/**
 * Implements the view interface itself, so a presenter calls it like a view whether or not a real
 * view is attached.
 */
class `OnlineContractInfoView$$State` : MvpViewState<OnlineContractInfoView>(), OnlineContractInfoView {

    override fun showDataWithoutBind(content: List<ScreenElement>) {
        val command = ShowDataWithoutBindCommand(content)
        // The command is queued before any view is touched, and with no view attached it is only
        // stored. Example: calling showDataWithBind(A) and then showDataWithBind(B) with no view
        // leaves just B queued under the add-to-end-single rule, so a view that attaches later
        // renders only B.
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.showDataWithoutBind(content)
            // afterApply runs only once at least one view has received the call, so a command that
            // its strategy drops after execution stays queued until a view exists.
            mViewCommands.afterApply(command)
        }
    }

    override fun showDataWithBind(content: List<ScreenElement>) {
        val command = ShowDataWithBindCommand(content)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.showDataWithBind(content)
            mViewCommands.afterApply(command)
        }
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        val command = ChangeButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.changeButtonVisibility(isVisible)
            mViewCommands.afterApply(command)
        }
    }

    override fun showSingleSelectorByType(title: String, values: List<String>, key: StringScreenElementKey, selectedItem: String) {
        val command = ShowSingleSelectorByTypeCommand(title, values, key, selectedItem)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.showSingleSelectorByType(title, values, key, selectedItem)
            mViewCommands.afterApply(command)
        }
    }

    override fun showMultiSelectorByType(title: String, values: List<String>, key: StringScreenElementKey, selectedItems: List<String>) {
        val command = ShowMultiSelectorByTypeCommand(title, values, key, selectedItems)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.showMultiSelectorByType(title, values, key, selectedItems)
            mViewCommands.afterApply(command)
        }
    }

    /**
     * If no view is attached, the picker command waits in the queue. After a view has shown it,
     * the one-execution strategy removes it, so a later reattach does not open the picker again.
     */
    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.showDatePicker(selectedDate)
            mViewCommands.afterApply(command)
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)
        if (!mViews.isNullOrEmpty()) {
            for (view in mViews) view.clearFocus()
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the list it was given rather than a copy, so changing that list afterwards changes
     * what a reattached view receives.
     */
    inner class ShowDataWithoutBindCommand(val content: List<ScreenElement>) : ViewCommand<OnlineContractInfoView>("showDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.showDataWithoutBind(content)
        }
    }

    inner class ShowDataWithBindCommand(val content: List<ScreenElement>) : ViewCommand<OnlineContractInfoView>("showDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.showDataWithBind(content)
        }
    }

    inner class ChangeButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<OnlineContractInfoView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.changeButtonVisibility(isVisible)
        }
    }

    inner class ShowSingleSelectorByTypeCommand(val title: String, val values: List<String>, val key: StringScreenElementKey, val selectedItem: String) : ViewCommand<OnlineContractInfoView>("showSingleSelectorByType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.showSingleSelectorByType(title, values, key, selectedItem)
        }
    }

    inner class ShowMultiSelectorByTypeCommand(val title: String, val values: List<String>, val key: StringScreenElementKey, val selectedItems: List<String>) : ViewCommand<OnlineContractInfoView>("showMultiSelectorByType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.showMultiSelectorByType(title, values, key, selectedItems)
        }
    }

    inner class ShowDatePickerCommand(val selectedDate: Date) : ViewCommand<OnlineContractInfoView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.showDatePicker(selectedDate)
        }

    }

    /**
     * Takes no arguments, so the single queued entry just repeats the focus clear on each view
     * that attaches.
     */
    inner class ClearFocusCommand : ViewCommand<OnlineContractInfoView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractInfoView) {
            view.clearFocus()
        }
    }

}
