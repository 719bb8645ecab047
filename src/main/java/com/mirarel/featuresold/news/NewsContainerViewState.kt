/*
 * Sits between the presenter and the attached views. Each method wraps its call in a command, lets
 * the command queue record it under its strategy, forwards it to every attached view, and then
 * marks it applied. When no view is attached, forwarding and afterApply are skipped, so the
 * recorded command waits to be replayed when a view attaches.
 */
package com.mirarel.featuresold.news

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `NewsContainerView$$State` : MvpViewState<NewsContainerView>(), NewsContainerView {


    override fun showSearch() {
        val command = ShowSearchCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showSearch()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Used during replay to reapply showSearch to a view that attached after the command was
     * recorded.
     */
    inner class ShowSearchCommand : ViewCommand<NewsContainerView>(
        "showSearch",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsContainerView) {
            view.showSearch()
        }
    }

    override fun hideSearch() {
        val command = HideSearchCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideSearch()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Used during replay to reapply hideSearch to a view that attached after the command was
     * recorded.
     */
    inner class HideSearchCommand : ViewCommand<NewsContainerView>(
        "hideSearch",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: NewsContainerView) {
            view.hideSearch()
        }
    }
}
