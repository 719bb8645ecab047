/*
 * Moxy view state for the projects view. Each call is first recorded as a command, then passed to
 * every attached view; when no view is attached, the command only stays queued and is replayed
 * when a view attaches.
 */
package com.veltario.objectsui.builder.buildersprojects

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.veltario.models.data.newcomplex.builder.NewComplexesInBuilder

open class `BaseBuilderProjectsView$$State` : MvpViewState<BaseBuilderProjectsView>(), BaseBuilderProjectsView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        // AddToEndSingleStrategy drops any earlier ShowTitleCommand and appends this one, so only
        // the newest title is replayed.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, but the command is already in the queue.
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showTitle(title)
        mViewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) :
        ViewCommand<BaseBuilderProjectsView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseBuilderProjectsView) = view.showTitle(title)
    }

    override fun showNewComplexes(newComplexes: List<NewComplexesInBuilder>) {
        val command = ShowNewComplexesCommand(newComplexes)
        // The list follows the same rule: only the latest list is kept for replay.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return
        for (view in mViews) view.showNewComplexes(newComplexes)
        mViewCommands.afterApply(command)
    }

    inner class ShowNewComplexesCommand(val newComplexes: List<NewComplexesInBuilder>) :
        ViewCommand<BaseBuilderProjectsView>("showNewComplexes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: BaseBuilderProjectsView) = view.showNewComplexes(newComplexes)
    }
}
