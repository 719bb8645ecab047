/*
 * Stands between the presenter and the attached views: each call is wrapped in a command,
 * recorded, then forwarded to every attached view. Both commands use AddToEndSingleStrategy, so
 * only the latest render and the latest hideOptions are kept for replay to a view that attaches
 * later.
 */
package com.quararo.mortgageui.bankwithprograms

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy

open class `MortgageBankProgramsView$$State` : MvpViewState<MortgageBankProgramsView>(), MortgageBankProgramsView {
    override fun hideOptions() {
        val command = HideOptionsCommand()
        mViewCommands.beforeApply(command)

        // With no views attached, the command stays recorded but afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.hideOptions()
        }

        mViewCommands.afterApply(command)
    }

    override fun render(state: BankProgramsState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Carries the state, so a replay renders the same state again.
     */
    inner class RenderCommand(val arg0: BankProgramsState) : ViewCommand<MortgageBankProgramsView>(
        "render",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageBankProgramsView) {
            view.render(arg0)
        }
    }

    inner class HideOptionsCommand : ViewCommand<MortgageBankProgramsView>(
        "hideOptions",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: MortgageBankProgramsView) {
            view.hideOptions()
        }
    }
}
