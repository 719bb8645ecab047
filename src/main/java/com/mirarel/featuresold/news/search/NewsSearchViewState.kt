/*
 * Stands in for the search screen inside Moxy. Each NewsSearchView call is wrapped in a command
 * and queued with beforeApply, then forwarded to every attached view, then finished with
 * afterApply. Because a command is queued before the check for views, calls made while no view is
 * attached are kept and replayed later.
 */
package com.mirarel.featuresold.news.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.mirarel.featuresold.news.list.NewsListState

open class `NewsSearchView$$State` : MvpViewState<NewsSearchView>(), NewsSearchView {

    override fun render(state: NewsListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        // With no attached view this returns before afterApply, and the queued command waits to be
        // applied on attach.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeTopBar(isQueryEmpty: Boolean) {
        val command = ChangeTopBarCommand(isQueryEmpty)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.changeTopBar(isQueryEmpty)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Holds the state so a reattached view gets the same render call; the strategy drops earlier
     * render commands.
     */
    inner class RenderCommand(val state: NewsListState) :
        ViewCommand<NewsSearchView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsSearchView) {
            view.render(state)
        }
    }

    inner class ChangeTopBarCommand(val isQueryEmpty: Boolean) :
        ViewCommand<NewsSearchView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsSearchView) {
            view.changeTopBar(isQueryEmpty)
        }
    }
}
