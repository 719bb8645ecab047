/*
 * Stands between the presenter and any attached TicketStageView. Each call wraps its arguments in
 * a ViewCommand, records it in mViewCommands, forwards it to every attached view and then marks it
 * applied. Commands recorded while no view is attached stay in the queue, so a view that attaches
 * later gets them replayed.
 */
package com.quararo.ticketsries.ticketstageold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.ticket.ticketstage.TicketStageUi

open class `TicketStageView$$State`: MvpViewState<TicketStageView>(), TicketStageView {

    override fun showData(list: List<TicketStageUi>) {
        val showDataCommand =
            ShowDataCommand(list)
        mViewCommands.beforeApply(showDataCommand)
        // With no view attached, the command is still recorded by beforeApply, and afterApply is
        // skipped.
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(list)
        }
        mViewCommands.afterApply(showDataCommand)
    }

    override fun showErrorStub(error: Throwable) {
        val showErrorStubCommand =
            ShowErrorStubCommand(error)
        mViewCommands.beforeApply(showErrorStubCommand)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showErrorStub(error)
        }
        mViewCommands.afterApply(showErrorStubCommand)
    }

    override fun showLoader() {
        val showLoaderCommand =
            ShowLoaderCommand()
        mViewCommands.beforeApply(showLoaderCommand)
        if(mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(showLoaderCommand)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest command of this type and moves it to the end of
     * the queue, so a reattached view sees only the newest list.
     */
    inner class ShowDataCommand(val list: List<TicketStageUi>) : ViewCommand<TicketStageView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketStageView) {
            view.showData(list)
        }
    }

    inner class ShowErrorStubCommand(val error: Throwable) : ViewCommand<TicketStageView>("showErrorStub", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketStageView) {
            view.showErrorStub(error)
        }
    }

    /**
     * This command carries no data, and the strategy drops an earlier loader command when a new
     * one is recorded.
     */
    inner class ShowLoaderCommand : ViewCommand<TicketStageView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketStageView) {
            view.showLoader()
        }
    }
}
