/*
 * Forwards closeApp to every attached TechnicalWorksView and records it as a CloseAppCommand in
 * the command queue.
 */
package com.mirarel.features.technicalworks

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `TechnicalWorksView$$State` : MvpViewState<TechnicalWorksView>(), TechnicalWorksView {

    inner class CloseAppCommand : ViewCommand<TechnicalWorksView>(
        "closeApp",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: TechnicalWorksView) {
            view.closeApp()
        }
    }

    override fun closeApp() {
        val closeAppCommand = CloseAppCommand()
        // beforeApply runs first so the command stays queued under its strategy; if no view is
        // attached, the early return leaves it queued for the next view to attach.
        mViewCommands.beforeApply(closeAppCommand)

        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.closeApp()
        }

        // afterApply lets the one-execution strategy drop the command once it has reached the
        // views.
        mViewCommands.afterApply(closeAppCommand)
    }
}
