/*
 * Stands in for the real view: each call is recorded as a command and forwarded to all attached
 * views, so a view attached later can be caught up by replaying the stored commands. Every method
 * follows the same order: build the command, call beforeApply, stop if no view is attached, call
 * each view, then call afterApply.
 */
package com.quararo.ticketsries.internaltickets

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

internal class `InternalTicketsView$$State` : MvpViewState<InternalTicketsView>(), InternalTicketsView {

    /**
     * Keeps its argument so the same call can be replayed on views attached later.
     */
    inner class ShowEmptyStubCommand(
        val isShowCreateTicket: Boolean
    ) : ViewCommand<InternalTicketsView>("showEmptyStub", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InternalTicketsView) {
            view.showEmptyStub(isShowCreateTicket)
        }
    }

    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<InternalTicketsView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InternalTicketsView) {
            view.showError(error)
        }
    }

    inner class ShowTabsCommand(
        val pageItems: List<InternalTicketPageItem>
    ) : ViewCommand<InternalTicketsView>("showTabs", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InternalTicketsView) {
            view.showTabs(pageItems)
        }
    }

    /**
     * Carries no argument; replay just calls showLoader again.
     */
    inner class ShowLoaderCommand
        : ViewCommand<InternalTicketsView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: InternalTicketsView) {
            view.showLoader()
        }
    }

    override fun showEmptyStub(isShowCreateTicket: Boolean) {
        val command = ShowEmptyStubCommand(isShowCreateTicket)
        // beforeApply runs before the empty-views check, so the command is stored even with no
        // view attached; afterApply is skipped in that case.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Every attached view receives the same argument.
        for (view in mViews) {
            view.showEmptyStub(isShowCreateTicket)
        }

        mViewCommands.afterApply(command)
    }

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

    override fun showTabs(pageItems: List<InternalTicketPageItem>) {
        val command = ShowTabsCommand(pageItems)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showTabs(pageItems)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        // A fresh command is built on each call, and the strategy replaces the previous stored
        // showLoader command.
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
}
