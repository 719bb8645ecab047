/*
 * Records each call a presenter makes on a SearchHistoryListView and passes it on to the views
 * attached at that moment, so that a view attached or recreated later can be brought back to the
 * same state. Every interface method follows the same path. It wraps its arguments in a command
 * object and hands that to mViewCommands.beforeApply. There, AddToEndSingleStrategy removes any
 * queued command of the same class and appends the new one. The method is then called on each
 * attached view, and afterApply runs last. Show and hide calls use separate command classes, so
 * both can stay queued, and their order decides the state that is replayed.
 */
package com.mirarel.features.searchhistory.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `SearchHistoryListView$$State` : MvpViewState<SearchHistoryListView>(), SearchHistoryListView {
    /**
     * The list is stored in the command so it can be replayed. With no view attached, the call
     * only queues it.
     */
    override fun showSearchHistory(list: List<Any>) {
        val command = ShowSearchHistoryCommand(list)
        // Queuing comes before the views are touched, so the latest call is kept even when no view
        // is attached. Example: showLoader, then showSearchHistory(list), then showLoader leaves
        // showSearchHistory followed by showLoader, because the second showLoader removes the
        // first.
        mViewCommands.beforeApply(command)
        mViews?.let {
            // An empty view set is treated like a null one. No view is called and afterApply is
            // skipped, but the command stays queued from beforeApply.
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showSearchHistory(list)
                }
                // Runs only after every attached view has received the call.
                // AddToEndSingleStrategy does nothing at this step.
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Only the newest Throwable stays queued. A later showError replaces it, but a later
     * showSearchHistory does not remove it.
     */
    override fun showError(e: Throwable) {
        val command = ShowErrorCommand(e)
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showError(e)
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showLoader()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Example: showPageLoading, then hidePageLoading, then showPageLoading leaves hidePageLoading
     * followed by showPageLoading in the queue, so a replay ends with page loading shown.
     */
    override fun showPageLoading() {
        val command = ShowPageLoadingCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showPageLoading()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun hidePageLoading() {
        val command = HidePageLoadingCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.hidePageLoading()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showPageLoadingError() {
        val command = ShowPageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showPageLoadingError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    /**
     * Hiding the page error does not remove a queued ShowPageLoadingErrorCommand. Replay applies
     * both in queue order, and the later one wins on screen.
     */
    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.hidePageLoadingError()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showEmptyView()
                }
                mViewCommands.afterApply(command)
            }
        }
    }

    override fun showEmptySearchResult() {
        val command = ShowEmptySearchResultCommand()
        mViewCommands.beforeApply(command)
        mViews?.let {
            if (!it.isEmpty()) {
                it.forEach { view ->
                    view.showEmptySearchResult()
                }
                mViewCommands.afterApply(command)
            }
        }
    }


    /**
     * arg0 holds the list reference passed to showSearchHistory. The string is the command's tag,
     * and the class literal picks the strategy that beforeApply and afterApply use.
     */
    inner class ShowSearchHistoryCommand(val arg0: List<Any>) :
            ViewCommand<SearchHistoryListView>("showSearchHistory", AddToEndSingleStrategy::class.java) {
        /**
         * Called when queued commands are replayed to a view, and it hands over the stored list
         * unchanged.
         */
        override fun apply(view: SearchHistoryListView) {
            view.showSearchHistory(arg0)
        }
    }

    inner class ShowErrorCommand(val arg0: Throwable) :
            ViewCommand<SearchHistoryListView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showError(arg0)
        }
    }

    inner class ShowLoaderCommand :
            ViewCommand<SearchHistoryListView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showLoader()
        }
    }

    inner class ShowPageLoadingCommand :
            ViewCommand<SearchHistoryListView>("showPageLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showPageLoading()
        }
    }

    inner class HidePageLoadingCommand :
            ViewCommand<SearchHistoryListView>("hidePageLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.hidePageLoading()
        }
    }

    inner class ShowPageLoadingErrorCommand :
            ViewCommand<SearchHistoryListView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showPageLoadingError()
        }
    }

    inner class HidePageLoadingErrorCommand :
            ViewCommand<SearchHistoryListView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.hidePageLoadingError()
        }
    }

    inner class ShowEmptyViewCommand :
            ViewCommand<SearchHistoryListView>("showEmptyView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showEmptyView()
        }
    }

    /**
     * Like the other commands without arguments, this one only needs the call itself to restore
     * the state.
     */
    inner class ShowEmptySearchResultCommand :
            ViewCommand<SearchHistoryListView>("showEmptySearchResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchHistoryListView) {
            view.showEmptySearchResult()
        }
    }
}
