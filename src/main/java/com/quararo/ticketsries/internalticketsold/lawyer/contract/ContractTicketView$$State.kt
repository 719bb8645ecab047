/*
 * Stands between the presenter and the contract ticket screen. Each of the five calls becomes a
 * command that the queue keeps under AddToEndSingleStrategy, and the call is forwarded to the
 * views attached at that moment. The latest command of each kind is kept separately, so a view
 * that attaches later gets showLoader, showData and showPlaceholder replayed together, in the
 * order they were last called.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.contract

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.internal.lawyer.contract.ContractUi

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `ContractTicketView$$State` : MvpViewState<ContractTicketView>(), ContractTicketView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // The command is queued before the view check, so a title set while no view is attached is
        // still shown once a view attaches.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showTitle(title)
        // afterApply leaves AddToEndSingleStrategy commands in the queue for later views.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    override fun showData(contract: ContractUi) {
        val command = ShowDataCommand(contract)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showData(contract)
        mViewCommands.afterApply(command)
    }

    /**
     * Example: showLoader, showData, showLoader, showPlaceholder leaves the queue as data, loader,
     * placeholder, so a replay ends on the placeholder.
     */
    override fun showPlaceholder(error: Throwable) {
        val command = ShowPlaceholderCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showPlaceholder(error)
        mViewCommands.afterApply(command)
    }

    /**
     * Only the last count is kept; an earlier count is replaced, not added to.
     */
    override fun showLoadDocument(countLoadDocuments: Int) {
        val command = ShowLoadDocumentCommand(countLoadDocuments)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoadDocument(countLoadDocuments)
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(@JvmField val title: String) :
        ViewCommand<ContractTicketView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) = view.showTitle(title)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<ContractTicketView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) = view.showLoader()
    }

    inner class ShowDataCommand(@JvmField val contract: ContractUi) :
        ViewCommand<ContractTicketView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) = view.showData(contract)
    }

    inner class ShowPlaceholderCommand(@JvmField val error: Throwable) :
        ViewCommand<ContractTicketView>("showPlaceholder", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) = view.showPlaceholder(error)
    }

    inner class ShowLoadDocumentCommand(@JvmField val countLoadDocuments: Int) :
        ViewCommand<ContractTicketView>("showLoadDocument", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContractTicketView) = view.showLoadDocument(countLoadDocuments)
    }
}
