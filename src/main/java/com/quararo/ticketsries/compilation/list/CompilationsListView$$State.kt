/*
 * Records each render call as a command so that Moxy can replay it to views that attach later. At
 * the same time it forwards the call directly to any views already attached.
 */
package com.quararo.ticketsries.compilation.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `CompilationsListView$$State` : MvpViewState<CompilationsListView>(),
    CompilationsListView {

    /**
     * The "render" tag with AddToEndSingleStrategy means the queue holds only the newest render
     * command.
     */
    class RenderCommand(val data: CompilationsListState) :
        ViewCommand<CompilationsListView>(
            "render", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: CompilationsListView) {
            view.render(data)
        }
    }

    override fun render(data: CompilationsListState) {
        val command = RenderCommand(data)
        mViewCommands.beforeApply(command)
        // When no view is attached, the command stays queued, and apply delivers it once a view
        // attaches.
        if (mViews != null && !mViews.isEmpty()) {
            for (view in mViews) {
                view.render(data)
            }
            mViewCommands.afterApply(command)
        }
    }

}
