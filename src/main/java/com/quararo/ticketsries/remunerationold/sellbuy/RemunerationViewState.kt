/*
 * Implements RemunerationView as a Moxy view state that sits between callers and the real views.
 * Every call is wrapped in a ViewCommand, registered in mViewCommands through the command's
 * strategy, and then forwarded to each attached view. A command is registered even when no view is
 * attached, so a view that attaches later gets the stored commands replayed. Most commands use
 * AddToEndSingleStrategy, which keeps only the latest command of each class. showDatePicker and
 * showActionsSelector use OneExecutionStateStrategy, so they are delivered once and then dropped.
 */
package com.quararo.ticketsries.remunerationold.sellbuy

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.remuneration.RemunerationDocumentUi
import com.quararo.ticketsries.data.remuneration.remunerationfields.RemunerationFieldsUi
import com.quararo.ticketsries.data.remuneration.ticketstatus.TicketStatusUi
import java.util.Date

/**
 * mViews (the attached views, possibly null or empty) and mViewCommands (the replay queue) are
 * inherited from MvpViewState. Every override below follows the same order: build the command,
 * call beforeApply, forward the call to each view, then call afterApply.
 */
class `RemunerationView$$State` : MvpViewState<RemunerationView>(), RemunerationView {
    override fun showData(testDocument: List<RemunerationDocumentUi>) {
        // The command captures the list reference so it can be replayed to a view that attaches
        // later.
        val command = ShowDataCommand(testDocument)
        // This must come before forwarding, so the command is stored even when no view is
        // attached. Under AddToEndSingleStrategy it also removes an older ShowDataCommand, leaving
        // only the newest list for replay.
        mViewCommands.beforeApply(command)
        // With no attached views, the forwarding and afterApply are both skipped, so the command
        // stays only in the queue until a view attaches.
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showData(testDocument)
            }
            // afterApply runs only after real delivery. This is the point where
            // OneExecutionStateStrategy removes a command, while AddToEndSingleStrategy leaves its
            // command stored.
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRemunerationValue(remunerationUi: RemunerationFieldsUi) {
        val command = SetRemunerationValueCommand(remunerationUi)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.setRemunerationValue(remunerationUi)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorDepositDate() {
        val command = ShowErrorDepositDateCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showErrorDepositDate()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorMentor() {
        val command = ShowErrorMentorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showErrorMentor()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorMortgage() {
        val command = ShowErrorMortgageCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showErrorMortgage()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorAnotherAN() {
        val command = ShowErrorAnotherANCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showErrorAnotherAN()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorTradeData() {
        val command = ShowErrorTradeDataCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showErrorTradeData()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The status may be null. It is stored and forwarded as is, so a replayed view also receives
     * null.
     */
    override fun showTicketStatus(status: TicketStatusUi?) {
        val command = ShowTicketStatusCommand(status)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showTicketStatus(status)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setShowButtonVisibility(isVisible: Boolean) {
        val command = SetShowButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.setShowButtonVisibility(isVisible)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showDatePicker(selectedDate: Date) {
        val command = ShowDatePickerCommand(selectedDate)
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showDatePicker(selectedDate)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showActionsSelector() {
        val command = ShowActionsSelectorCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && mViews!!.isNotEmpty()) {
            for (view in mViews!!) {
                view.showActionsSelector()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Under AddToEndSingleStrategy a second showData call replaces the first, so a reattached view
     * sees only the latest list.
     */
    inner class ShowDataCommand(val testDocument: List<RemunerationDocumentUi>) : ViewCommand<RemunerationView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showData(testDocument)
        }
    }

    /**
     * The loader, data and error commands are separate classes, so a later showData does not
     * remove an earlier ShowLoaderCommand. Both stay stored and replay in the order they were
     * registered.
     */
    inner class ShowLoaderCommand : ViewCommand<RemunerationView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showLoader()
        }
    }

    /**
     * The Throwable is held by the command until a newer ShowErrorCommand replaces it. A
     * reattached view is therefore shown the last error again.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<RemunerationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showError(error)
        }
    }

    inner class SetRemunerationValueCommand(val remunerationUi: RemunerationFieldsUi) : ViewCommand<RemunerationView>("setRemunerationValue", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.setRemunerationValue(remunerationUi)
        }
    }

    /**
     * This error command and the ones after it carry no data. Each class is kept at most once, so
     * repeated calls replay the error a single time.
     */
    inner class ShowErrorDepositDateCommand : ViewCommand<RemunerationView>("showErrorDepositDate", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showErrorDepositDate()
        }
    }

    inner class ShowErrorMentorCommand : ViewCommand<RemunerationView>("showErrorMentor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showErrorMentor()
        }
    }

    inner class ShowErrorMortgageCommand : ViewCommand<RemunerationView>("showErrorMortgage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showErrorMortgage()
        }
    }

    inner class ShowErrorAnotherANCommand : ViewCommand<RemunerationView>("showErrorAnotherAN", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showErrorAnotherAN()
        }
    }

    inner class ShowErrorTradeDataCommand : ViewCommand<RemunerationView>("showErrorTradeData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showErrorTradeData()
        }
    }

    /**
     * Only the most recent AlertUi survives in the queue. Earlier alerts are dropped, not
     * replayed.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<RemunerationView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowTicketStatusCommand(val ticketStatus: TicketStatusUi?) : ViewCommand<RemunerationView>("showTicketStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showTicketStatus(ticketStatus)
        }
    }

    /**
     * The latest visibility flag is replayed, so a recreated view gets the button state that was
     * last set.
     */
    inner class SetShowButtonVisibilityCommand(val isVisible: Boolean) : ViewCommand<RemunerationView>("setShowButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.setShowButtonVisibility(isVisible)
        }
    }

    /**
     * OneExecutionStateStrategy removes this command after it reaches an attached view. A view
     * recreated later does not open the picker again, but a call made while no view is attached is
     * delivered when one attaches.
     */
    inner class ShowDatePickerCommand(val selectedDate: Date) : ViewCommand<RemunerationView>("showDatePicker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showDatePicker(selectedDate)
        }
    }

    /**
     * The same one-shot rule applies here: the actions selector is shown once per call and is not
     * replayed after it has been delivered.
     */
    inner class ShowActionsSelectorCommand : ViewCommand<RemunerationView>("showActionsSelector", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RemunerationView) {
            view.showActionsSelector()
        }
    }
}
