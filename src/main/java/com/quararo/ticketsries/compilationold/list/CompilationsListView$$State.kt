/*
 * Records render calls so that views attaching later still receive the latest state;
 * AddToEndSingleStrategy keeps only the newest render command.
 */
package com.quararo.ticketsries.compilationold.list

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `CompilationsListView$$State` : MvpViewState<CompilationsListView>(), CompilationsListView {
    open inner class RenderCommand(@JvmField val data: CompilationsListState) :
            ViewCommand<CompilationsListView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: CompilationsListView) {
            view.render(data)
        }
    }

    override fun render(data: CompilationsListState) {
        val command = RenderCommand(data)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays stored by beforeApply and afterApply is
        // skipped, so it is replayed when a view attaches.
        if (mViews == null || mViews.isEmpty()) return
        mViews.forEach { view -> view.render(data) }

        mViewCommands.afterApply(command)
    }
}
