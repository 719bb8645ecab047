/*
 * Queues closeApp as a command and forwards it to every attached view.
 */
package com.quararo.applicationupdate.applicationupdate

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `ApplicationUpdateView$$State` : MvpViewState<ApplicationUpdateView>(), ApplicationUpdateView {

    override fun closeApp() {
        val viewCommand = CloseAppCommand()
        this.mViewCommands.beforeApply(viewCommand)

        this.mViews?.let {
            // With no view attached, afterApply is skipped, so the queued command can still be
            // applied to a view that attaches later.
            if (!it.isEmpty()) {
                it.forEach { view -> view.closeApp() }
                this.mViewCommands.afterApply(viewCommand)
            }
        }
    }

    inner class CloseAppCommand internal constructor() : ViewCommand<ApplicationUpdateView>("closeApp", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ApplicationUpdateView) {
            view.closeApp()
        }
    }
}
