/*
 * Stands in for SearchForDuplicatesView in Moxy: each method wraps its call in a command,
 * registers it with mViewCommands, forwards it to every attached view, then marks it applied. With
 * no view attached it returns right after registering, so the command waits in the queue and is
 * replayed when a view attaches. The four display commands use AddToEndSingleStrategy, which keeps
 * only the latest command of each kind, while alerts use OneExecutionStateStrategy and are
 * delivered once.
 */
package com.quararo.ticketsries.searchForDuplicates

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.data.ticket.searchForDiplicates.DuplicatesTicketsUi

class `SearchForDuplicatesView$$State` : MvpViewState<SearchForDuplicatesView>(), SearchForDuplicatesView {

    override fun showData(list: List<DuplicatesTicketsUi>) {
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showData(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        // After showLoader and then showData, both stay queued in that order, so a view that
        // attaches later ends on the list rather than the loader.
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmpty() {
        val command = ShowEmptyCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmpty()
        }

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        // Returning before afterApply when no view is attached keeps the alert queued; once it is
        // applied, afterApply drops it, so it does not show again on reattach.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Replays the stored list; under AddToEndSingleStrategy a newer showData replaces this one, so
     * a reattached view sees only the latest list.
     */
    inner class ShowDataCommand(val list: List<DuplicatesTicketsUi>) : ViewCommand<SearchForDuplicatesView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchForDuplicatesView) {
            view.showData(list)
        }
    }

    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<SearchForDuplicatesView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchForDuplicatesView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<SearchForDuplicatesView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchForDuplicatesView) {
            view.showLoader()
        }
    }

    inner class ShowEmptyCommand : ViewCommand<SearchForDuplicatesView>("showEmpty", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchForDuplicatesView) {
            view.showEmpty()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<SearchForDuplicatesView>("fillAlert", OneExecutionStateStrategy::class.java) {

        override fun apply(view: SearchForDuplicatesView) {
            view.fillAlert(ui)
        }
    }
}
