/*
 * Records each call to the online-contract view as a command in mViewCommands and passes it on to
 * every attached view. Each method builds a command, gives it to beforeApply so the queue's
 * strategy can add or drop entries, calls the same method on each attached view, and then calls
 * afterApply. When no view is attached, forwarding and afterApply are skipped and the command
 * stays queued. The inner command classes' apply methods replay it when a view attaches.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.sendonlinecontract

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

class `OnlineContractView$$State` : MvpViewState<OnlineContractView>(), OnlineContractView {

    override fun showData(items: List<Any>) {
        val command = ShowDataCommand(items)
        // Queuing happens before the views check, so a call made while nothing is attached is
        // still kept; under AddToEndSingleStrategy an earlier ShowDataCommand is replaced by this
        // one.
        mViewCommands.beforeApply(command)
        val views = mViews
        // mViews is read into a local first; null or empty means no view is attached, and the call
        // lives only in the queue.
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.showData(items)
            }
            // afterApply lets the strategy act once the views have received the call; it never
            // runs when no view was attached.
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.showEmptyView()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSnackBar(messageRes: Int) {
        // With OneExecutionStateStrategy the message is delivered once: after reaching attached
        // views it is not replayed on later attaches, but if none were attached it waits for the
        // first one.
        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)
        val views = mViews
        if (views != null && views.isNotEmpty()) {
            views.forEach { view ->
                view.showSnackBar(messageRes)
            }
            mViewCommands.afterApply(command)
        }
    }


    /**
     * The tag and strategy class tell the queue how to treat this command; AddToEndSingleStrategy
     * keeps only the latest ShowDataCommand, so a reattached view gets the newest items.
     */
    inner class ShowDataCommand(val items: List<Any>) : ViewCommand<OnlineContractView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.showData(items)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<OnlineContractView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.showLoader()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<OnlineContractView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.showError(error)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<OnlineContractView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<OnlineContractView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.showEmptyView()
        }
    }

    inner class ShowSnackBarCommand(val messageRes: Int) : ViewCommand<OnlineContractView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OnlineContractView) {
            view.showSnackBar(messageRes)
        }
    }
}
