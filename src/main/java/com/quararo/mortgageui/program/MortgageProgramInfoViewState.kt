/*
 * Records each MortgageProgramInfoView call as a Moxy command and forwards it to the attached
 * views, so that views attaching later can replay it. Each method gives its command to
 * mViewCommands.beforeApply first. It returns early when no view is attached, and otherwise calls
 * every view and then afterApply. All three commands use AddToEndSingleStrategy, which keeps only
 * the latest command of each kind in the queue.
 */
package com.quararo.mortgageui.program

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.mortgage.program.MortgageProgramInfo

open class `MortgageProgramInfoView$$State` : MvpViewState<MortgageProgramInfoView>(), MortgageProgramInfoView {
    override fun showProgramInfo(program: MortgageProgramInfo) {
        val command = ShowProgramInfoCommand(program)
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, but beforeApply has already queued the command, so a
        // view that attaches later still receives it.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showProgramInfo(program)
        }
        mViewCommands.afterApply(command)
    }

    override fun changeMortgageOnlineVisibility() {
        val command = ChangeMortgageOnlineVisibilityCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.changeMortgageOnlineVisibility()
        }
        mViewCommands.afterApply(command)
    }

    override fun applyByRies() {
        val command = ApplyByRiesCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.applyByRies()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The program is kept in arg0 so that a replay shows the same data that was last sent.
     */
    inner class ShowProgramInfoCommand(val arg0: MortgageProgramInfo) :
        ViewCommand<MortgageProgramInfoView>("showProgramInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageProgramInfoView) {
            view.showProgramInfo(arg0)
        }
    }

    inner class ChangeMortgageOnlineVisibilityCommand :
        ViewCommand<MortgageProgramInfoView>("changeMortgageOnlineVisibility", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageProgramInfoView) {
            view.changeMortgageOnlineVisibility()
        }
    }

    /**
     * Carries no arguments, so a replay simply repeats the call on the newly attached view.
     */
    inner class ApplyByRiesCommand :
        ViewCommand<MortgageProgramInfoView>("applyByRies", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageProgramInfoView) {
            view.applyByRies()
        }
    }
}
