/*
 * Stands between the presenter and any attached EditTicketView. Each interface call is wrapped in
 * a command object, handed to the shared command queue, and then forwarded to every attached view.
 * MvpViewState supplies both the queue and the set of views. The strategy named in each command
 * decides whether the queue keeps that command for replay. Views that attach later receive the
 * kept commands through each command's apply method, so a rebuilt screen gets back its list, tabs,
 * alert and button state.
 */
package com.quararo.ticketsries.editold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.mnemonics.Mnemonic
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElement
import com.veltario.coreandroid.recycler.screensconstructor.ScreenElementKey
import com.veltario.uikit.alert.AlertUi
import java.util.Date

/**
 * Implements the view interface itself, so the presenter can call it as if it were the view. Every
 * method keeps the same order: build the command, call beforeApply, forward the call to the views,
 * then call afterApply.
 */
class `EditTicketView$$State` : MvpViewState<EditTicketView>(), EditTicketView {
    /**
     * The command stores the list reference as passed, and apply replays it on a later view.
     * AddToEndSingleStrategy matches the string tag to drop an earlier command from the same
     * method.
     */
    inner class SetDataWithBindCommand(val list: List<ScreenElement>) : ViewCommand<EditTicketView>("setDataWithBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.setDataWithBind(list)
        }
    }

    override fun setDataWithBind(list: List<ScreenElement>) {
        val command = SetDataWithBindCommand(list)
        // beforeApply runs first, so the command enters the queue even when no view is attached.
        // Any earlier setDataWithBind command is removed, and this one goes to the end of the
        // queue.
        mViewCommands.beforeApply(command)

        // With no attached view, the method returns before afterApply, and the queued command
        // waits for the next attach.
        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.setDataWithBind(list)
        }

        // For add-to-end-single commands, afterApply keeps the command in the queue. Because
        // setDataWithBind and setDataWithoutBind use different tags, calling both leaves one of
        // each queued.
        mViewCommands.afterApply(command)
    }
    inner class SetDataWithoutBindCommand(val list: List<ScreenElement>) : ViewCommand<EditTicketView>("setDataWithoutBind", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.setDataWithoutBind(list)
        }
    }

    override fun setDataWithoutBind(list: List<ScreenElement>) {
        val command = SetDataWithoutBindCommand(list)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.setDataWithoutBind(list)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The command carries no data, so each queued loader command is alike and only the most recent
     * one stays.
     */
    inner class ShowLoaderCommand : ViewCommand<EditTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showLoader()
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }
    inner class ConfigureMainComponentsCommand(val isCreatedTicket: Boolean) : ViewCommand<EditTicketView>("configureMainComponents", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.configureMainComponents(isCreatedTicket)
        }
    }

    override fun configureMainComponents(isCreatedTicket: Boolean) {
        val command = ConfigureMainComponentsCommand(isCreatedTicket)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.configureMainComponents(isCreatedTicket)
        }

        mViewCommands.afterApply(command)
    }
    inner class ChangeButtonVisibilityCommand(val visible: Boolean) : ViewCommand<EditTicketView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.changeButtonVisibility(visible)
        }
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.changeButtonVisibility(visible)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * The position is replayed as stored, so a view that reattaches after the list changed still
     * scrolls to that index.
     */
    inner class ScrollToPositionCommand(val position: Int) : ViewCommand<EditTicketView>("scrollToPosition", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.scrollToPosition(position)
        }
    }

    override fun scrollToPosition(position: Int) {
        val command = ScrollToPositionCommand(position)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.scrollToPosition(position)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * A new fillAlert call removes the previous alert command, so only the last alert content is
     * replayed.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<EditTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * showTabs and makeTabSelected use separate tags, so the tab set and the selected tab are each
     * kept and replayed on their own.
     */
    inner class ShowTabsCommand(val secondTabTextRes: Int) : ViewCommand<EditTicketView>("showTabs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showTabs(secondTabTextRes)
        }
    }

    override fun showTabs(secondTabTextRes: Int) {
        val command = ShowTabsCommand(secondTabTextRes)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.showTabs(secondTabTextRes)
        }

        mViewCommands.afterApply(command)
    }
    inner class MakeTabSelectedCommand(val isTotalInfoTab: Boolean) : ViewCommand<EditTicketView>("makeTabSelected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.makeTabSelected(isTotalInfoTab)
        }
    }

    override fun makeTabSelected(isTotalInfoTab: Boolean) {
        val command = MakeTabSelectedCommand(isTotalInfoTab)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.makeTabSelected(isTotalInfoTab)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * This command is replayed on reattach like the other add-to-end-single commands, so focus is
     * cleared again on the rebuilt view.
     */
    inner class ClearFocusCommand() : ViewCommand<EditTicketView>("clearFocus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.clearFocus()
        }
    }

    override fun clearFocus() {
        val command = ClearFocusCommand()
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.clearFocus()
        }

        mViewCommands.afterApply(command)
    }
    /**
     * Uses OneExecutionStateStrategy: once views have run the command it leaves the queue, and a
     * reattached view does not open the picker again.
     */
    inner class ShowSingleCheckCommand(val title: Int, val items: List<Mnemonic>, val selectedItem: Mnemonic?) : ViewCommand<EditTicketView>("showSingleCheck", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showSingleCheck(title, items, selectedItem)
        }
    }

    override fun showSingleCheck(title: Int, items: List<Mnemonic>, selectedItem: Mnemonic?) {
        val command = ShowSingleCheckCommand(title, items, selectedItem)
        mViewCommands.beforeApply(command)

        // If no view is attached, this return skips afterApply. The one-execution command then
        // stays queued, is shown once when a view next attaches, and is removed after that.
        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.showSingleCheck(title, items, selectedItem)
        }

        // Here afterApply removes the command from the queue, so it is not replayed to a view that
        // attaches later.
        mViewCommands.afterApply(command)
    }
    /**
     * The key is stored with the items, so a replay hands the view the same element key as the
     * original call.
     */
    inner class ShowMultiCheckCommand(val title: Int, val items: List<Mnemonic>, val selectedItems: List<Mnemonic>, val key: ScreenElementKey) : ViewCommand<EditTicketView>("showMultiCheck", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showMultiCheck(title, items, selectedItems, key)
        }
    }

    override fun showMultiCheck(title: Int, items: List<Mnemonic>, selectedItems: List<Mnemonic>, key: ScreenElementKey) {
        val command = ShowMultiCheckCommand(title, items, selectedItems, key)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.showMultiCheck(title, items, selectedItems, key)
        }

        mViewCommands.afterApply(command)
    }
    /**
     * A null date is stored and forwarded unchanged, so the view receives null.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date?) : ViewCommand<EditTicketView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.showDatePicker(selectedDate)
        }
    }

    override fun showDatePicker(selectedDate: Date?) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.showDatePicker(selectedDate)
        }

        mViewCommands.afterApply(command)
    }
    inner class ScrollToErrorCommand(val key: ScreenElementKey) : ViewCommand<EditTicketView>("scrollToError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EditTicketView) {
            view.scrollToError(key)
        }
    }

    /**
     * Scrolling to an error follows the one-execution flow: once any view has handled it, a
     * reattached view does not jump to the error again.
     */
    override fun scrollToError(key: ScreenElementKey) {
        val command = ScrollToErrorCommand(key)
        mViewCommands.beforeApply(command)

        if(this.mViews == null || this.mViews.isEmpty()) {
            return
        }

        for( view in this.mViews) {
            view.scrollToError(key)
        }

        mViewCommands.afterApply(command)
    }
}
