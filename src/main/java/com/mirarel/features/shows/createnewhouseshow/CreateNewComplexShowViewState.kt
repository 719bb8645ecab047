/*
 * Sits between the presenter and its attached views. Each method wraps its arguments in a command
 * and passes it to the command queue before applying it. It then calls the same method on every
 * attached view, and calls afterApply only if at least one view was attached. All commands use
 * Moxy's AddToEndSingleStrategy, so the queue keeps only the latest call of each command type. A
 * view that attaches later has those latest calls replayed through the inner command classes.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.uikit.alert.AlertUi

class `CreateNewComplexShowView$$State` : MvpViewState<CreateNewComplexShowView>(),
    CreateNewComplexShowView {

    override fun setTopBarInfo(ticketTypeRes: Int, ticketId: Long) {
        val command = SetTopBarInfoCommand(ticketTypeRes, ticketId)
        // The command is queued before any view is checked, so a call made while no view is
        // attached is still replayed when one attaches.
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        // With no views attached, the loop and afterApply are both skipped and the command waits
        // in the queue.
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setTopBarInfo(ticketTypeRes, ticketId)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Example: setNewComplexName("A", false) and then setNewComplexName(null, true) leave only the
     * second call queued, so a reattached view shows an empty field.
     */
    override fun setNewComplexName(name: String?, hideCleaningIcon: Boolean) {
        val command = SetNewComplexNameCommand(name, hideCleaningIcon)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setNewComplexName(name, hideCleaningIcon)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setNewHouseName(name: String?, hideCleaningIcon: Boolean) {
        val command = SetNewHouseNameCommand(name, hideCleaningIcon)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setNewHouseName(name, hideCleaningIcon)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun setNewHouseFieldVisibility(isVisible: Boolean) {
        val command = SetNewHouseFieldVisibilityCommand(isVisible)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.setNewHouseFieldVisibility(isVisible)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * This parameterless command stays queued under its strategy, so a recreated view shows the
     * error again until a later call of the same type replaces it.
     */
    override fun showNewComplexNotSelectedError() {
        val command = ShowNewComplexNotSelectedErrorCommand()
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showNewComplexNotSelectedError()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showNewHouseNotSelectedError() {
        val command = ShowNewHouseNotSelectedErrorCommand()
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.showNewHouseNotSelectedError()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * fillAlert(AlertUi.Empty), sent on dismiss, replaces the earlier alert command, so a
     * dismissed alert is not replayed.
     */
    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        this.mViewCommands.beforeApply(command)
        val views = this.mViews
        if (views != null && !views.isEmpty()) {
            for (view in views) {
                view.fillAlert(ui)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Each inner command tags itself with its method name and on replay calls that method with the
     * arguments it stored.
     */
    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<CreateNewComplexShowView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowNewHouseNotSelectedErrorCommand :
        ViewCommand<CreateNewComplexShowView>("showNewHouseNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.showNewHouseNotSelectedError()
        }
    }

    inner class ShowNewComplexNotSelectedErrorCommand :
        ViewCommand<CreateNewComplexShowView>("showNewComplexNotSelectedError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.showNewComplexNotSelectedError()
        }
    }

    /**
     * Holds the last visibility, so a reattached view gets the house field shown or hidden as the
     * presenter last set it.
     */
    inner class SetNewHouseFieldVisibilityCommand(val isVisible: Boolean) :
        ViewCommand<CreateNewComplexShowView>("setNewHouseFieldVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.setNewHouseFieldVisibility(isVisible)
        }
    }

    inner class SetNewHouseNameCommand(val name: String?, val hideCleaningIcon: Boolean) :
        ViewCommand<CreateNewComplexShowView>("setNewHouseName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.setNewHouseName(name, hideCleaningIcon)
        }
    }

    inner class SetNewComplexNameCommand(val name: String?, val hideCleaningIcon: Boolean) :
        ViewCommand<CreateNewComplexShowView>("setNewComplexName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.setNewComplexName(name, hideCleaningIcon)
        }
    }

    /**
     * Replays the ticket type resource and id loaded once during presenter init, so recreated
     * views still show the top bar.
     */
    inner class SetTopBarInfoCommand(val ticketTypeRes: Int, val ticketId: Long) :
        ViewCommand<CreateNewComplexShowView>("setTopBarInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CreateNewComplexShowView) {
            view.setTopBarInfo(ticketTypeRes, ticketId)
        }
    }
}
