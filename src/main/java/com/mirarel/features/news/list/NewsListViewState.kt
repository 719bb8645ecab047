/*
 * Stands between the presenter and its views: each render call is recorded as a command, then sent
 * to every attached view. Because of AddToEndSingleStrategy, only the latest render stays queued
 * for views that attach later.
 */
package com.mirarel.features.news.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

// Moxy resolves this view state class by its name
class `NewsListView$$State` :
    MvpViewState<NewsListView>(),
    NewsListView {

    override fun render(state: NewsListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        // The command is queued before this early return, so the state is kept for replay even
        // when no view is attached, but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { it!!.render(state) }
        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(val state: NewsListState) :
        ViewCommand<NewsListView>(
            "render",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: NewsListView) = view.render(state)
    }
}
