/*
 * Implements NewsSearchView as a recording proxy for the presenter's viewState. Each call wraps
 * its argument in a command, registers it with beforeApply, forwards the call to every attached
 * view, and then calls afterApply. The command classes hold the argument so a stored call can
 * later be applied to a view through apply.
 */
package com.mirarel.features.news.search

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.mirarel.features.news.list.NewsListState

class `NewsSearchView$$State` : MvpViewState<NewsSearchView>(), NewsSearchView {
    override fun render(state: NewsListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns after beforeApply, so the command stays
        // recorded and afterApply is not called.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeTopBar(isQueryEmpty: Boolean) {
        val command = ChangeTopBarCommand(isQueryEmpty)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.changeTopBar(isQueryEmpty)
        }

        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(@JvmField val state: NewsListState) :
        ViewCommand<NewsSearchView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsSearchView) {
            view.render(this.state)
        }
    }

    inner class ChangeTopBarCommand(@JvmField val isQueryEmpty: Boolean) :
        ViewCommand<NewsSearchView>("changeTopBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsSearchView) {
            view.changeTopBar(this.isQueryEmpty)
        }
    }
}
