/*
 * Implements MortgageTicketView for the presenter. Each call wraps its arguments in a command and
 * queues it. When views are attached, it runs the call on each and reports the command as applied.
 * Eight of the nine commands use AddToEndStrategy, so the queue keeps every such call in order and
 * a view attaching later replays them all. For example, showLoader, then showError, then
 * showScreen are replayed as those three calls and end on the screen. goToShare uses
 * OneExecutionStateStrategy and is dropped from the queue once it has run.
 */
package com.quararo.ticketsries.mortgageticketold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.specialist.SpecialistPreviewUi
import com.quararo.mortgageui.views.CreditParams
import com.quararo.ticketsries.data.ticket.ParentTicketPreviewUi
import com.quararo.ticketsries.mortgageold.MatrixDealUi

/**
 * Forwards each call to the attached views and records it by its strategy, so a view that
 * attaches later gets the retained commands replayed.
 */
class `MortgageTicketView$$State` : MvpViewState<MortgageTicketView>(), MortgageTicketView {

    override fun showScreen() {
        val command = ShowScreenCommand()
        // The command is queued before the view check, so calls made while nothing is attached are
        // still replayed to the next view.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply. Under AddToEndStrategy that makes no difference, but a
        // pending goToShare stays queued until a view attaches.
        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showScreen()
        // This runs after every attached view has handled the call; of the nine strategies here,
        // only goToShare's removes the command at this point.
        mViewCommands.afterApply(command)
    }

    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showError(error)
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showLoader()
        mViewCommands.afterApply(command)
    }

    override fun showBroker(staff: SpecialistPreviewUi?) {
        // A null staff is stored in the command as it is and passed on unchanged on replay.
        val command = ShowBrokerCommand(staff)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showBroker(staff)
        mViewCommands.afterApply(command)
    }

    override fun showParentTicket(parentTicket: ParentTicketPreviewUi) {
        val command = ShowParentTicketCommand(parentTicket)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.showParentTicket(parentTicket)
        mViewCommands.afterApply(command)
    }

    override fun setTicketInfo(currentStage: String?, status: String?, commentCount: Int) {
        // All three values go into one command, so a replay calls setTicketInfo with the same
        // stage, status and comment count together.
        val command = SetTicketInfoCommand(currentStage, status, commentCount)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setTicketInfo(currentStage, status, commentCount)
        mViewCommands.afterApply(command)
    }

    override fun setCreditParams(creditParams: List<CreditParams>) {
        val command = SetCreditParamsCommand(creditParams)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setCreditParams(creditParams)
        mViewCommands.afterApply(command)
    }

    override fun setMatrixDealInfo(matrixDealUi: MatrixDealUi) {
        val command = SetMatrixDealInfoCommand(matrixDealUi)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.setMatrixDealInfo(matrixDealUi)
        mViewCommands.afterApply(command)
    }

    override fun goToShare(link: String) {
        // The share link takes the same path as the other calls; only its strategy keeps it out of
        // the replayed state.
        val command = GoToShareCommand(link)
        mViewCommands.beforeApply(command)

        if (mViews.isNullOrEmpty()) return
        for (view in mViews) view.goToShare(link)
        mViewCommands.afterApply(command)
    }

    /**
     * Each command carries the method name as its tag and the strategy class that decides how the
     * queue keeps it.
     */
    inner class ShowScreenCommand() :
        ViewCommand<MortgageTicketView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.showScreen()
    }

    inner class ShowErrorCommand(@JvmField val error: Throwable) :
        ViewCommand<MortgageTicketView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.showError(error)
    }

    inner class ShowLoaderCommand() :
        ViewCommand<MortgageTicketView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.showLoader()
    }

    inner class ShowBrokerCommand(@JvmField val staff: SpecialistPreviewUi?) :
        ViewCommand<MortgageTicketView>("showBroker", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.showBroker(staff)
    }

    inner class ShowParentTicketCommand(@JvmField val parentTicket: ParentTicketPreviewUi) :
        ViewCommand<MortgageTicketView>("showParentTicket", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.showParentTicket(parentTicket)
    }

    inner class SetTicketInfoCommand(@JvmField val currentStage: String?, @JvmField val status: String?, @JvmField val commentCount: Int) :
        ViewCommand<MortgageTicketView>("setTicketInfo", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.setTicketInfo(currentStage, status, commentCount)
    }

    inner class SetCreditParamsCommand(@JvmField val creditParams: List<CreditParams>) :
        ViewCommand<MortgageTicketView>("setCreditParams", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.setCreditParams(creditParams)
    }

    inner class SetMatrixDealInfoCommand(@JvmField val matrixDealUi: MatrixDealUi) :
        ViewCommand<MortgageTicketView>("setMatrixDealInfo", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.setMatrixDealInfo(matrixDealUi)
    }

    /**
     * The command is kept only until it is applied, so a share queued with no view attached runs
     * once on the next attach and not on later ones.
     */
    inner class GoToShareCommand(@JvmField val link: String) :
        ViewCommand<MortgageTicketView>("goToShare", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MortgageTicketView) = view.goToShare(link)
    }
}
