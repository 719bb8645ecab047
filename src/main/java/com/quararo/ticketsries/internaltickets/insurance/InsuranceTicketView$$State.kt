/*
 * Records and replays calls on InsuranceTicketView. Each show method wraps its argument in a
 * command, hands the command to mViewCommands, then calls every attached view. All three commands
 * use AddToEndSingleStrategy, so the buffer keeps one command of each kind, with the newest
 * appended last, for views that attach later.
 */
package com.quararo.ticketsries.internaltickets.insurance

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.internal.insurance.InsuranceTicketUi

open class `InsuranceTicketView$$State` : MvpViewState<InsuranceTicketView>(), InsuranceTicketView {

    /**
     * The tag "showContent" and the strategy match the annotation on
     * InsuranceTicketView.showContent.
     */
    inner class ShowContentCommand(
        val data: InsuranceTicketUi
    ) : ViewCommand<InsuranceTicketView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsuranceTicketView) {
            view.showContent(data)
        }
    }

    /**
     * Holds the Throwable so that a view attaching after a failure still receives the error.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<InsuranceTicketView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsuranceTicketView) {
            view.showError(error)
        }
    }

    /**
     * Carries no data; replaying it shows the loader again.
     */
    inner class ShowLoaderCommand : ViewCommand<InsuranceTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: InsuranceTicketView) {
            view.showLoader()
        }
    }

    /**
     * beforeApply records the command before the views are checked, so a call made while no view
     * is attached is still kept for replay. afterApply runs only when at least one view received
     * the call.
     */
    override fun showContent(ui: InsuranceTicketUi) {
        val command = ShowContentCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: InsuranceTicketView in mViews) {
            view.showContent(ui)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        // As in showContent, with no views attached the error waits in mViewCommands.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: InsuranceTicketView in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        // As in showContent, with no views attached the loader command waits in mViewCommands.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view: InsuranceTicketView in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }
}
