/*
 * Stands in for the view inside the presenter. Each SearchHistoryView call becomes a command that
 * is queued under AddToEndSingleStrategy, which keeps only the latest command of each kind for
 * replay, and is then applied to every attached view. When no view is attached, the method returns
 * after queuing, and the command reaches views only once they attach.
 */
package com.mirarel.features.searchhistory

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

class `SearchHistoryView$$State` : MvpViewState<SearchHistoryView>(), SearchHistoryView {
    override fun updateTopBar(withSearchIcon: Boolean) {
        var currentViewCommand: ViewCommand<SearchHistoryView>

        currentViewCommand = UpdateTopBarCommand(withSearchIcon)
        // Queuing comes before the view check, so the call is not lost while no view is attached.
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.updateTopBar(withSearchIcon)
        }

        // afterApply runs only after the command has reached at least one view.
        mViewCommands.afterApply(currentViewCommand)
    }

    override fun hideSearch() {
        var currentViewCommand: ViewCommand<SearchHistoryView>

        currentViewCommand = HideSearchCommand()
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.hideSearch()
        }

        mViewCommands.afterApply(currentViewCommand)
    }

    override fun setTabIndex(index: Int) {
        var currentViewCommand: ViewCommand<SearchHistoryView>

        currentViewCommand = SetTabIndexCommand(index)
        mViewCommands.beforeApply(currentViewCommand)

        if (mViews == null || mViews!!.isEmpty()) {
            return
        }

        for (view in mViews!!) {
            view.setTabIndex(index)
        }

        mViewCommands.afterApply(currentViewCommand)
    }


    /**
     * Keeps the argument so that a replay to a newly attached view shows the last requested top
     * bar state.
     */
    inner class UpdateTopBarCommand(val withSearchIcon:Boolean) : ViewCommand<SearchHistoryView>("updateTopBar", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchHistoryView) {
            view.updateTopBar(withSearchIcon)
        }
    }

    inner class HideSearchCommand : ViewCommand<SearchHistoryView>("hideSearch", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchHistoryView) {
            view.hideSearch()
        }
    }

    inner class SetTabIndexCommand(val index:Int) : ViewCommand<SearchHistoryView>("setTabIndex", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchHistoryView) {
            view.setTabIndex(index)
        }
    }
}
