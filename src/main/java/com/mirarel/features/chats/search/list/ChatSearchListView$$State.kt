/*
 * Stands in for the search list view: render is recorded with its add-to-end-single strategy, so
 * only the latest state is kept, and then passed to each attached view.
 */
package com.mirarel.features.chats.search.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `ChatSearchListView$$State` : MvpViewState<ChatSearchListView>(), ChatSearchListView {

    override fun render(state: ChatSearchListState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        // With no view attached, the command is only recorded and afterApply is not reached.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    inner class RenderCommand(private val state: ChatSearchListState) :
        ViewCommand<ChatSearchListView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ChatSearchListView) {
            view.render(state)
        }
    }
}
