/*
 * Sits between the presenter and any attached SearchHistoryView. Each view method wraps its call
 * in a ViewCommand, records it in mViewCommands, forwards it to every attached view, then notifies
 * the queue again. Every command uses AddToEndSingleStrategy, so the queue keeps only the latest
 * command of each kind, moved to the end, and replays that queue to a view that attaches later.
 * This is how results delivered before the screen exists, or while it is being recreated, still
 * reach it.
 */
package com.mirarel.featuresold.searchhistory

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `SearchHistoryView$$State` : MvpViewState<SearchHistoryView>(),
    SearchHistoryView {

    /**
     * Keeps the list so it can be replayed later. It is typed List<Any>, so the preview models
     * pass through without conversion.
     */
    inner class ShowSearchHistoryCommand(
        val list: List<Any>
    ) : ViewCommand<SearchHistoryView>("showSearchHistory", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showSearchHistory(list)
        }
    }

    override fun showSearchHistory(list: List<Any>) {
        val command = ShowSearchHistoryCommand(list)
        // Recording happens before the view check, so the command is kept even when no view is
        // attached.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns here and skips afterApply. The recorded
        // command reaches the next view when it attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showSearchHistory(list)
        }

        // Reached only after at least one attached view has received the call.
        mViewCommands.afterApply(command)
    }

    /**
     * Holds the Throwable, so a view that attaches later sees the same error.
     */
    inner class ShowErrorCommand(
        val error: Throwable
    ) : ViewCommand<SearchHistoryView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showError(error)
        }
    }

    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showError(e)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand :
        ViewCommand<SearchHistoryView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showLoader()
        }
    }

    /**
     * A second showLoader replaces the first in the queue, so a replay shows the loader once.
     */
    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoadingCommand :
        ViewCommand<SearchHistoryView>("showPageLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showPageLoading()
        }
    }

    override fun showPageLoading() {
        val command = ShowPageLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPageLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingCommand :
        ViewCommand<SearchHistoryView>("hidePageLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.hidePageLoading()
        }
    }

    /**
     * Show and hide are separate command kinds, so both can sit in the queue. After
     * showPageLoading, hidePageLoading, showPageLoading, the queue holds hide then show, so a
     * newly attached view ends with the indicator shown.
     */
    override fun hidePageLoading() {
        val command = HidePageLoadingCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoading()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowPageLoadingErrorCommand :
        ViewCommand<SearchHistoryView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showPageLoadingError()
        }
    }

    /**
     * Carries no error, so a replayed page error has no details to display.
     */
    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<SearchHistoryView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Replay order follows the latest call of each kind. If hidePageLoadingError came last, a new
     * view first shows the page error and then hides it.
     */
    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptyViewCommand :
        ViewCommand<SearchHistoryView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showEmptyView()
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmptyView()
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowEmptySearchResultCommand :
        ViewCommand<SearchHistoryView>("showEmptySearchResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryView) {
            view.showEmptySearchResult()
        }
    }

    /**
     * Follows the same record, check, forward pattern as every other method here. A repeat call
     * moves this command to the end of the queue instead of adding a copy.
     */
    override fun showEmptySearchResult() {
        val command = ShowEmptySearchResultCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmptySearchResult()
        }

        mViewCommands.afterApply(command)
    }
}
