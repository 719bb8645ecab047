/*
 * Stands between the presenter and any attached ContractTicketView instances. Each method wraps
 * its arguments in a command, queues it through mViewCommands.beforeApply, forwards the call to
 * every attached view and then calls afterApply. Queuing happens before the check for attached
 * views, so calls made while no view is attached are still kept. They are replayed through the
 * command's apply once a view attaches. All four commands use AddToEndSingleStrategy, so the queue
 * keeps only the newest command of each kind.
 */
package com.quararo.ticketsries.internaltickets.lawyer.contract

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.internaltickets.juristic.JuristicTicketUi

class `ContractTicketView$$State` : MvpViewState<ContractTicketView>(), ContractTicketView {

    /**
     * Holds the ticket so that apply can replay showData to a view that attaches later.
     */
    inner class ShowDataCommand(val ticket: JuristicTicketUi) : ViewCommand<ContractTicketView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) {
            view.showData(ticket)
        }
    }

    override fun showData(ticket: JuristicTicketUi) {
        val command = ShowDataCommand(ticket)
        mViewCommands.beforeApply(command)

        // With no view attached, the command stays queued but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showData(ticket)
        }

        mViewCommands.afterApply(command)
    }

    inner class UpdateCommentsCountCommand(val count: Int) : ViewCommand<ContractTicketView>("updateCommentsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) {
            view.updateCommentsCount(count)
        }
    }

    override fun updateCommentsCount(count: Int) {
        val command = UpdateCommentsCountCommand(count)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.updateCommentsCount(count)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPlaceholderCommand(val error: Throwable) : ViewCommand<ContractTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) {
            view.showPlaceholder(error)
        }
    }

    /**
     * The parameter is named e here but stored as error in the command; both hold the same
     * Throwable.
     */
    override fun showPlaceholder(e: Throwable) {
        val command = ShowPlaceholderCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showPlaceholder(e)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Takes no arguments, so replaying it needs only the view.
     */
    inner class ShowLoaderCommand : ViewCommand<ContractTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) {
            view.showLoader()
        }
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
}
