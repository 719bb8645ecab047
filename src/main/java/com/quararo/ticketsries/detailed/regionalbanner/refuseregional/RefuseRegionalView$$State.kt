/*
 * Implements RefuseRegionalView by turning each call into a command. The command first goes to the
 * queue's beforeApply, then to every attached view, and then to afterApply; when no view is
 * attached, the early return skips both the view calls and afterApply. All six commands use
 * AddToEndSingleStrategy, so the queue holds at most the latest command of each kind.
 */
package com.quararo.ticketsries.detailed.regionalbanner.refuseregional

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.ticket.cancelreason.ReasonUi
import com.veltario.uikit.alert.AlertUi

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `RefuseRegionalView$$State` : MvpViewState<RefuseRegionalView>(), RefuseRegionalView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply runs first so the command is in the queue even when no view is attached;
        // under AddToEndSingleStrategy it drops the earlier loader command before adding this one.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, and the recorded command is what a view attaching later
        // receives.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    override fun showReasons(data: List<ReasonUi>, isShowComment: Boolean) {
        val command = ShowReasonsCommand(data, isShowComment)
        // A second showReasons call replaces the first in the queue, so a reattached view gets
        // only the latest list and comment flag.
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showReasons(data, isShowComment)
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        // The Throwable stays in the queue, so a view attaching later is shown the last error
        // again until another showError replaces it.
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(visible: Boolean) {
        val command = ChangeButtonVisibilityCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeButtonVisibility(visible)
        mViewCommands.afterApply(command)
    }

    override fun changeButtonEnabled(isEnabled: Boolean) {
        val command = ChangeButtonEnabledCommand(isEnabled)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.changeButtonEnabled(isEnabled)
        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.fillAlert(ui)
        mViewCommands.afterApply(command)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<RefuseRegionalView>("showLoader", AddToEndSingleStrategy::class.java) {
        /**
         * apply is what replay calls, so it must call the same view method with the stored
         * arguments.
         */
        override fun apply(view: RefuseRegionalView) = view.showLoader()
    }

    inner class ShowReasonsCommand(@JvmField val data: List<ReasonUi>, @JvmField val isShowComment: Boolean) :
        ViewCommand<RefuseRegionalView>("showReasons", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RefuseRegionalView) = view.showReasons(data, isShowComment)
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<RefuseRegionalView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RefuseRegionalView) = view.showError(error)
    }

    inner class ChangeButtonVisibilityCommand(@JvmField val visible: Boolean) :
        ViewCommand<RefuseRegionalView>("changeButtonVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RefuseRegionalView) = view.changeButtonVisibility(visible)
    }

    inner class ChangeButtonEnabledCommand(@JvmField val isEnabled: Boolean) :
        ViewCommand<RefuseRegionalView>("changeButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RefuseRegionalView) = view.changeButtonEnabled(isEnabled)
    }

    inner class FillAlertCommand(@JvmField val ui: AlertUi) :
        ViewCommand<RefuseRegionalView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RefuseRegionalView) = view.fillAlert(ui)
    }
}
