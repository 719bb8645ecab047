/*
 * Implements MortgageBankProgramView for the presenter. Each call wraps its arguments in a command
 * and queues it first. If views are attached, it then runs the call on each view and reports the
 * command as applied. Four of the five commands use AddToEndSingleStrategy, so the queue keeps
 * only the latest call of each name. For example, showLoader followed by showContent leaves one
 * entry for each, and a view that attaches later sees both. copyToClipboard uses
 * OneExecutionStateStrategy and leaves the queue once it has run.
 */
package com.quararo.ticketsries.mortgageticket.bankprogram

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.quararo.ticketsries.dataspace.ticket.internaltickets.BankProgramPreviewUi
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `MortgageBankProgramView$$State` : MvpViewState<MortgageBankProgramView>(), MortgageBankProgramView {

    override fun showLoader() {
        val command = ShowLoaderCommand()
        // beforeApply comes before the view check, so the command is queued even when no view is
        // attached and is replayed when one attaches.
        mViewCommands.beforeApply(command)

        // With no attached views the method stops here, so afterApply is skipped and the command
        // stays queued as the strategy left it.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        // afterApply removes the clipboard command once it has run, so it is not replayed on
        // reattach; under AddToEndSingleStrategy it changes nothing.
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    override fun copyToClipboard(text: String) {
        val command = CopyToClipboardCommand(text)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.copyToClipboard(text)
        mViewCommands.afterApply(command)
    }

    override fun setSpecialist(specialist: SpecialistSpacePreviewUi?) {
        val command = SetSpecialistCommand(specialist)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setSpecialist(specialist)
        mViewCommands.afterApply(command)
    }

    override fun showContent(data: BankProgramPreviewUi) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showContent(data)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command carries the method name as its tag, and the strategy class that decides how the
     * queue treats it.
     */
    inner class ShowLoaderCommand() :
        ViewCommand<MortgageBankProgramView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankProgramView) = view.showLoader()
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<MortgageBankProgramView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankProgramView) = view.showError(error)
    }

    /**
     * A copy requested while no view is attached waits in the queue and runs once, on the next
     * attach only.
     */
    inner class CopyToClipboardCommand(@JvmField val text: String) :
        ViewCommand<MortgageBankProgramView>("copyToClipboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageBankProgramView) = view.copyToClipboard(text)
    }

    inner class SetSpecialistCommand(@JvmField val specialist: SpecialistSpacePreviewUi?) :
        ViewCommand<MortgageBankProgramView>("setSpecialist", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankProgramView) = view.setSpecialist(specialist)
    }

    inner class ShowContentCommand(@JvmField val data: BankProgramPreviewUi) :
        ViewCommand<MortgageBankProgramView>("showContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MortgageBankProgramView) = view.showContent(data)
    }
}
