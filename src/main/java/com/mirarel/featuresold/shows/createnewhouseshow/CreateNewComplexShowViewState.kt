/*
 * Implements the view interface as a Moxy view state that sits between the presenter and any
 * attached screens. Each call builds a command object holding its arguments and hands it to the
 * command queue, then forwards the call to every attached view. The queue keeps the command even
 * when no view is attached, so a screen that attaches later gets the recorded calls replayed
 * through each command's apply. All seven calls follow this sequence and use
 * AddToEndSingleStrategy.
 */
package com.mirarel.featuresold.shows.createnewhouseshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

// Moxy resolves the view state by the "$$State" suffix, so the name must stay as is.
class `CreateNewComplexShowView$$State` : MvpViewState<CreateNewComplexShowView>(), CreateNewComplexShowView {
    override fun setTopBarInfo(ticketType: String, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketType, ticketId)
        // beforeApply runs before the view check so the command is always queued;
        // AddToEndSingleStrategy drops any earlier command of the same class and appends this one,
        // leaving a single top bar command in the queue.
        mViewCommands.beforeApply(command)
        // With no view attached the call returns here: nothing is shown now, afterApply is
        // skipped, and the queued command waits for the next view to attach.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setTopBarInfo(ticketType, ticketId)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * Captures the ticket type and id so a replay to a newly attached view repeats the call with
     * the same values.
     */
    inner class SetTopBarInfoCommand(val ticketType: String, val ticketId: Long) : ViewCommand<CreateNewComplexShowView>("setTopBarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.setTopBarInfo(ticketType, ticketId) }
    }

    /**
     * Because commands are replaced by class, calling with name A then name B leaves only the B
     * command to replay; a null name is stored and replayed as null.
     */
    override fun setNewComplexName(name: String?, hideCleaningIcon: Boolean) {
        val command = SetNewComplexNameCommand(name, hideCleaningIcon)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setNewComplexName(name, hideCleaningIcon)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetNewComplexNameCommand(val name: String?, val hideCleaningIcon: Boolean) : ViewCommand<CreateNewComplexShowView>("setNewComplexName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.setNewComplexName(name, hideCleaningIcon) }
    }

    override fun setNewHouseName(name: String?, hideCleaningIcon: Boolean) {
        val command = SetNewHouseNameCommand(name, hideCleaningIcon)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setNewHouseName(name, hideCleaningIcon)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetNewHouseNameCommand(val name: String?, val hideCleaningIcon: Boolean) : ViewCommand<CreateNewComplexShowView>("setNewHouseName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.setNewHouseName(name, hideCleaningIcon) }
    }

    override fun setNewHouseFieldVisibility(isVisible: Boolean) {
        val command = SetNewHouseFieldVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.setNewHouseFieldVisibility(isVisible)
        }
        mViewCommands.afterApply(command)
    }

    inner class SetNewHouseFieldVisibilityCommand(val isVisible: Boolean) : ViewCommand<CreateNewComplexShowView>("setNewHouseFieldVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.setNewHouseFieldVisibility(isVisible) }
    }

    override fun showNewComplexNotSelectedError() {
        val command = ShowNewComplexNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showNewComplexNotSelectedError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * This error command uses the same strategy, so once issued it stays queued and is shown again
     * to a view that attaches later, until another command of this class replaces it.
     */
    inner class ShowNewComplexNotSelectedErrorCommand : ViewCommand<CreateNewComplexShowView>("showNewComplexNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.showNewComplexNotSelectedError() }
    }

    override fun showNewHouseNotSelectedError() {
        val command = ShowNewHouseNotSelectedErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.showNewHouseNotSelectedError()
        }
        mViewCommands.afterApply(command)
    }

    inner class ShowNewHouseNotSelectedErrorCommand : ViewCommand<CreateNewComplexShowView>("showNewHouseNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) { view.showNewHouseNotSelectedError() }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) {
            view.fillAlert(ui)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command holds the AlertUi instance itself, so a later replay passes the same object
     * reference to the newly attached view.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CreateNewComplexShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.fillAlert(ui)
        }
    }
}
