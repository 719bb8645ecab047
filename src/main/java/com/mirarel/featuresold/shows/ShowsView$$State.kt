/*
 * Moxy view state for ShowsView. Each view method wraps its call in a command and registers it
 * with the command queue before applying it to every attached view. Because every command uses
 * AddToEndSingleStrategy, the queue keeps only the newest command of each kind for replay to views
 * that attach later.
 */
package com.mirarel.featuresold.shows

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `ShowsView$$State` : MvpViewState<ShowsView>(), ShowsView {

    /**
     * This command has no arguments, so a newer one fully replaces the older one in the queue.
     */
    inner class HideSearchCommand :
        ViewCommand<ShowsView>("hideSearch", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsView) {
            view.hideSearch()
        }
    }

    override fun hideSearch() {
        val command = HideSearchCommand()
        mViewCommands.beforeApply(command)
        // When mViews is null or empty, the forEach is skipped and afterApply is not called, so
        // only what beforeApply recorded remains.
        mViews?.run {
            takeIf { it.isNotEmpty() }?.forEach { view -> view.hideSearch() }
                ?: return@run
            mViewCommands.afterApply(command)
        }
    }

    /**
     * isVisible is stored in the command so that replaying it restores the last requested
     * visibility.
     */
    inner class ChangeVisibilityTabCommand(val isVisible: Boolean) :
        ViewCommand<ShowsView>("changeVisibilityTab", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsView) {
            view.changeVisibilityTab(isVisible)
        }
    }

    override fun changeVisibilityTab(isVisible: Boolean) {
        val command = ChangeVisibilityTabCommand(isVisible)
        mViewCommands.beforeApply(command)
        // This follows the same rule as hideSearch when no view is attached.
        mViews?.run {
            takeIf { it.isNotEmpty() }?.forEach { view -> view.changeVisibilityTab(isVisible) }
                ?: return@run
            mViewCommands.afterApply(command)
        }
    }

    /**
     * withSearchIcon is stored in the command so that a replay shows the last requested icon
     * state.
     */
    inner class UpdateTopBarCommand(val withSearchIcon: Boolean) :
        ViewCommand<ShowsView>("updateTopBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ShowsView) {
            view.updateTopBar(withSearchIcon)
        }
    }

    override fun updateTopBar(withSearchIcon: Boolean) {
        val command = UpdateTopBarCommand(withSearchIcon)
        mViewCommands.beforeApply(command)
        mViews?.run {
            takeIf { it.isNotEmpty() }?.forEach { view -> view.updateTopBar(withSearchIcon) }
                ?: return@run
            mViewCommands.afterApply(command)
        }
    }
}
