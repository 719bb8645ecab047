/*
 * Records each MortgageTicketView call as a command and forwards the call to every attached view,
 * so that a view attaching later can be brought to the same state. Each method wraps its arguments
 * in a command and hands it to mViewCommands before checking for views. It then calls the same
 * method on each view in mViews. Every command uses AddToEndStrategy, so calls are appended to the
 * saved queue rather than replacing earlier ones. For example, three showLoader calls are all kept
 * and are replayed in the order they were made.
 */
package com.quararo.ticketsries.mortgageticket

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.veltario.models.data.internaltickets.specialist.SpecialistSpacePreviewUi
import com.quararo.ticketsries.dataspace.ticket.internaltickets.CreditParamsPreviewUi

class `MortgageTicketView$$State` : MvpViewState<MortgageTicketView>(), MortgageTicketView {

    /**
     * beforeApply runs before the view check, so the command is stored even when no view is
     * attached. Under AddToEndStrategy, afterApply leaves the queue as it is.
     */
    override fun setCreditParams(creditParams: List<CreditParamsPreviewUi>) {
        val currentState = SetCreditParamsCommand(creditParams = creditParams)
        mViewCommands.beforeApply(currentState)

        // With no attached views, the call stops here. The stored command is applied when a view
        // attaches, so nothing is lost by returning early.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        // Views are updated in the order mViews yields them, and every view gets the same argument
        // values.
        mViews.forEach {
            it.setCreditParams(creditParams = creditParams)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun setTaskStatus(statusRes: Int) {
        val currentState = SetTaskStatusCommand(statusRes)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.setTaskStatus(statusRes)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showScreen() {
        val currentState = ShowScreenCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showScreen()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showError(error: Throwable) {
        val currentState = ShowErrorCommand(error)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showError(error)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * A null staff is queued and replayed like any other value. The view receives the null
     * unchanged.
     */
    override fun showBroker(staff: SpecialistSpacePreviewUi?) {
        val currentState = ShowBrokerCommand(staff)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showBroker(staff)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showLoader() {
        val currentState = ShowLoaderCommand()
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showLoader()
        }

        mViewCommands.afterApply(currentState)
    }

    override fun showParentTicket(parentTicketId: Long) {
        val currentState = ShowParentTicketCommand(parentTicketId)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.showParentTicket(parentTicketId)
        }

        mViewCommands.afterApply(currentState)
    }

    override fun updateCommentsCount(count: Int) {
        val currentState = UpdateCommentsCountCommand(count)
        mViewCommands.beforeApply(currentState)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        mViews.forEach {
            it.updateCommentsCount(count)
        }

        mViewCommands.afterApply(currentState)
    }

    /**
     * Each inner command captures the arguments of one call, and apply repeats that call on a
     * given view. The tag string matches the method name, and the strategy class decides how the
     * command is kept in the queue.
     */
    inner class SetCreditParamsCommand(val creditParams: List<CreditParamsPreviewUi>) :
        ViewCommand<MortgageTicketView>("setCreditParams", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.setCreditParams(creditParams = creditParams)
        }
    }

    inner class SetTaskStatusCommand(val statusRes: Int) :
        ViewCommand<MortgageTicketView>("setTaskStatus", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.setTaskStatus(statusRes)
        }
    }

    inner class ShowScreenCommand :
        ViewCommand<MortgageTicketView>("showScreen", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.showScreen()
        }
    }

    /**
     * ShowErrorCommand keeps a reference to the Throwable itself, so the error object stays
     * reachable for as long as the command remains in the queue.
     */
    inner class ShowErrorCommand(val error: Throwable) :
        ViewCommand<MortgageTicketView>("showError", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.showError(error)
        }
    }

    inner class ShowBrokerCommand(val staff: SpecialistSpacePreviewUi?) :
        ViewCommand<MortgageTicketView>("showBroker", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.showBroker(staff)
        }
    }

    inner class ShowLoaderCommand :
        ViewCommand<MortgageTicketView>("showLoader", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.showLoader()
        }
    }

    inner class ShowParentTicketCommand(val parentTicketId: Long) :
        ViewCommand<MortgageTicketView>("showParentTicket", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.showParentTicket(parentTicketId)
        }
    }

    inner class UpdateCommentsCountCommand(val count: Int) :
        ViewCommand<MortgageTicketView>("updateCommentsCount", AddToEndStrategy::class.java) {
        override fun apply(view: MortgageTicketView) {
            view.updateCommentsCount(count)
        }
    }
}
