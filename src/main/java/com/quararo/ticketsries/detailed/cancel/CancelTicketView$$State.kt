/*
 * Records every CancelTicketView call as a command object so that it can be replayed to views that
 * attach later, and forwards the call at once to any views already attached. Each method builds
 * its command and hands it to mViewCommands.beforeApply. It then calls the same method on each
 * attached view and calls afterApply only when at least one view received it. All four commands
 * use AddToEndSingleStrategy, so a newer call of a method replaces the older one in the queue
 * rather than piling up.
 */
package com.quararo.ticketsries.detailed.cancel

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi

class `CancelTicketView$$State` : MvpViewState<CancelTicketView>(), CancelTicketView {
    override fun showLoader() {
        val command = ShowLoaderCommand()
        // Recording happens before the view check, so the command is kept even when no view is
        // attached, and a view that attaches later still receives it.
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showLoader()
            }
            // Skipped when mViews is null or empty, because no view has applied the command yet.
            mViewCommands.afterApply(command)
        }
    }

    override fun showReasons(data: List<ReasonUi>) {
        val command = ShowReasonsCommand(data)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showReasons(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable?) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The first constructor argument tags the command with the view method's name, and apply
     * repeats that call on a view when the command is replayed.
     */
    inner class ShowLoaderCommand : ViewCommand<CancelTicketView>(
        "showLoader",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CancelTicketView) {
            view.showLoader()
        }
    }

    /**
     * Holds the same list reference that was passed in, so a replay shows whatever that list
     * contains at replay time.
     */
    inner class ShowReasonsCommand(val data: List<ReasonUi>) : ViewCommand<CancelTicketView>(
        "showReasons",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CancelTicketView) {
            view.showReasons(data)
        }
    }

    /**
     * A null error is stored as is and passed unchanged to the view on replay.
     */
    inner class ShowErrorCommand(val error: Throwable?) : ViewCommand<CancelTicketView>(
        "showError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CancelTicketView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<CancelTicketView>(
        "fillAlert",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: CancelTicketView) {
            view.fillAlert(ui)
        }
    }
}
