/*
 * Turns each render call into a command that Moxy's view state can replay to views attached later,
 * and also forwards the call to every view attached right now.
 */
package com.mirarel.featuresold.news.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `NewsListView$$State` : MvpViewState<NewsListView>(), NewsListView {
    override fun render(state: NewsListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        // The check returns when mViews is null or empty. By then beforeApply has already queued
        // the command, so it stays for replay and afterApply is skipped.
        if (mViews?.isNullOrEmpty() != false) {
            return
        }
        mViews.forEach { it.render(state) }
        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(val state: NewsListState) :
        ViewCommand<NewsListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NewsListView) {
            view.render(state)
        }
    }
}
