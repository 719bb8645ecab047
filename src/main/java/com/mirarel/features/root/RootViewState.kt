/*
 * Forwards each RootView call to every attached view as a command object. The command is
 * registered with the strategy before and after it is applied. When no view is attached, the
 * command is still recorded, so the strategy can replay it on the next attach.
 */
package com.mirarel.features.root

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.coreandroid.statusbar.StatusBarController

open class `RootView$$State` : MvpViewState<RootView>(), RootView {

    override fun updateStatusBar(configuration: StatusBarController.Configuration) {
        val command = UpdateStatusBarCommand(configuration)
        // The command is queued before the view check, so it is not lost when mViews is null or
        // empty.
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.updateStatusBar(configuration)
        }
        // Runs only after at least one view has received the call, letting a one-execution
        // strategy drop the command.
        mViewCommands.afterApply(command)
    }

    override fun recreateActivity() {
        val command = RecreateActivityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.recreateActivity()
        }
        mViewCommands.afterApply(command)
    }

    inner class UpdateStatusBarCommand(val configuration: StatusBarController.Configuration) :
        ViewCommand<RootView>(
            "updateStatusBar",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: RootView) {
            view.updateStatusBar(configuration)
        }
    }

    inner class RecreateActivityCommand : ViewCommand<RootView>(
        "recreateActivity",
        OneExecutionStateStrategy::class.java
    ) {

        override fun apply(view: RootView) {
            view.recreateActivity()
        }
    }
}
