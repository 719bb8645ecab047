/*
 * Records each OffersListView call as a Moxy command, so it can be replayed to views that attach
 * later. Each method first records the command with beforeApply, then calls every attached view,
 * then runs afterApply. With no views attached it returns after recording, so the command waits
 * for replay. The four screen commands use AddToEndSingleStrategy, which keeps only the newest
 * command of each class, moved to the end of the queue. For example, the calls loader, data,
 * loader leave the queue as data, loader, so a view that attaches later ends on the loader. The
 * clipboard command uses OneExecutionStateStrategy, so it runs once.
 */
package com.veltario.objectsui.newcomplex.offers.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.newcomplex.offers.GpOffersUi

open class `OffersListView$$State` : MvpViewState<OffersListView>(), OffersListView {

    override fun showData(items: List<GpOffersUi>) {
        val command = ShowDataCommand(items)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, so the recorded command stays queued for the next view.
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showData(items)
        }
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showError(error)
        }
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showLoader()
        }
        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.showEmptyView()
        }
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(text: String) {
        // Under OneExecutionStateStrategy, afterApply drops the command after it runs. If no view
        // is attached, it stays queued and runs once when a view attaches.
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)
        if (mViews.isNullOrEmpty()) {
            return
        }
        for (view in mViews) {
            view.copyToClipboard(text)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The items list is kept by reference and given to each view that replays this command.
     */
    inner class ShowDataCommand(
        val items: List<GpOffersUi>
    ) : ViewCommand<OffersListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersListView) {
            view.showData(items)
        }
    }

    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<OffersListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersListView) {
            view.showError(error)
        }
    }

    /**
     * The loader command has no fields, but replacement depends on the command class, so an
     * earlier loader is still replaced.
     */
    inner class ShowLoaderCommand : ViewCommand<OffersListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersListView) {
            view.showLoader()
        }
    }

    inner class ShowEmptyViewCommand : ViewCommand<OffersListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OffersListView) {
            view.showEmptyView()
        }
    }

    inner class CopyToClipboardCommand(
        val text: String
    ) : ViewCommand<OffersListView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OffersListView) {
            view.copyToClipboard(text)
        }
    }
}
