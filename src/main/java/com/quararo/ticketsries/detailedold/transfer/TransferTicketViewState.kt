/*
 * Queues each TransferTicketView call as a command so it can be replayed to views that attach
 * later. Every override builds a command and lets mViewCommands apply that command's strategy to
 * the queue. It then forwards the call to every attached view, and only after that calls
 * afterApply. All six commands use AddToEndSingleStrategy, so the queue keeps the latest call of
 * each kind, and a reattached view gets the last reason, specialist, errors and alert again.
 */
package com.quararo.ticketsries.detailedold.transfer

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.models.data.specialist.ShortContact
import com.core.models.data.ticket.transferreason.TicketTransferReason
import com.veltario.uikit.alert.AlertUi

class `TransferTicketView$$State` : MvpViewState<TransferTicketView>(), TransferTicketView {

    /**
     * The command is queued before views are checked, so with no view attached the reason is still
     * stored and delivered when one attaches. afterApply runs only after at least one view
     * received the call.
     */
    override fun setReason(selectedReason: TicketTransferReason) {
        val command = SetReasonCommand(selectedReason)
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.setReason(selectedReason)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun setRealtor(specialist: ShortContact) {
        val command = SetRealtorCommand(specialist)
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.setRealtor(specialist)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * The error stays queued like the other commands, so a view that attaches after validation
     * failed still shows the reason error. Nothing in this class removes it when a later setReason
     * arrives.
     */
    override fun showReasonError() {
        val command = ShowReasonErrorCommand()
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.showReasonError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showSpecialistError() {
        val command = ShowSpecialistErrorCommand()
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.showSpecialistError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPercentError() {
        val command = ShowPercentErrorCommand()
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.showPercentError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the reason so apply can replay it on a view that attaches after the call. The
     * "setReason" tag names the command in the queue.
     */
    inner class SetReasonCommand(val selectedReason: TicketTransferReason)
        : ViewCommand<TransferTicketView>("setReason", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.setReason(selectedReason)
        }
    }

    inner class SetRealtorCommand(val specialist: ShortContact)
        : ViewCommand<TransferTicketView>("setRealtor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.setRealtor(specialist)
        }
    }

    inner class ShowReasonErrorCommand : ViewCommand<TransferTicketView>("showReasonError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.showReasonError()
        }
    }

    inner class ShowSpecialistErrorCommand : ViewCommand<TransferTicketView>("showSpecialistError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.showSpecialistError()
        }
    }

    inner class ShowPercentErrorCommand : ViewCommand<TransferTicketView>("showPercentError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.showPercentError()
        }
    }

    /**
     * Replays the last alert content to each newly attached view. A new fillAlert replaces the
     * queued one instead of stacking alerts.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<TransferTicketView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TransferTicketView) {
            view.fillAlert(ui)
        }
    }
}
