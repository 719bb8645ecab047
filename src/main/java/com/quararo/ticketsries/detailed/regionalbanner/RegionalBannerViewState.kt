/*
 * Turns each display call into a command object that is queued and then forwarded to every
 * attached view, so that a view attaching later can be replayed into the latest state. Each
 * override follows the same order. It builds the command, hands it to the queue with beforeApply,
 * returns early when no view is attached, and otherwise calls the same method on each view before
 * calling afterApply. Each nested command class holds the call's argument and reissues the call in
 * apply.
 */
package com.quararo.ticketsries.detailed.regionalbanner

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.ticket.regionalRelation.RegionalTicketUi
import com.veltario.uikit.alert.AlertUi

class `RegionalBannerView$$State` : MvpViewState<RegionalBannerView>(), RegionalBannerView{

    override fun showData(ui: RegionalTicketUi) {
        val command = ShowDataCommand(ui)
        // The command is queued before the view check, so it is still kept for replay when no view
        // is attached yet.
        mViewCommands.beforeApply(command)

        // With no views attached, the call ends here, and afterApply is never reached for this
        // command.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showData(ui)

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showLoader()

        mViewCommands.afterApply(command)
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.showError(e)

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews)
            view.fillAlert(ui)

        mViewCommands.afterApply(command)
    }

    /**
     * With AddToEndSingleStrategy, the queue keeps only the newest showData command, moved to the
     * end. A reattached view then gets the latest ticket, not every earlier one.
     */
    inner class ShowDataCommand(
        val ticket: RegionalTicketUi
    ) : ViewCommand<RegionalBannerView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: RegionalBannerView) {
            view.showData(ticket)
        }

    }

    inner class ShowLoaderCommand :
        ViewCommand<RegionalBannerView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegionalBannerView) {
            view.showLoader()
        }

    }

    /**
     * The same strategy applies here, so repeated errors leave one showError command holding the
     * most recent Throwable.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<RegionalBannerView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegionalBannerView) {
            view.showError(error)
        }

    }

    inner class FillAlertCommand(
        val ui: AlertUi
    ) : ViewCommand<RegionalBannerView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RegionalBannerView) {
            view.fillAlert(ui)
        }

    }
}
