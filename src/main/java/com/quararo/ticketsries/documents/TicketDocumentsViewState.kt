/*
 * Records TicketDocumentsView calls as queued commands and forwards each one to every attached
 * view, calling afterApply only when at least one view received it. render and fillAlert use
 * AddToEndSingleStrategy, so the latest state and the latest alert stay queued for replay. The
 * notification sheet uses OneExecutionStateStrategy, so it opens once rather than on every
 * reattach.
 */
package com.quararo.ticketsries.documents

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.documents.inform.NotifySpecialists

class `TicketDocumentsView$$State` : MvpViewState<TicketDocumentsView>(), TicketDocumentsView {

    override fun render(state: TicketDocumentsPresenter.DocumentsState) {
        val command = RenderCommand(state)
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.render(state)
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
     * With no view attached, afterApply is skipped, so the one-time sheet stays queued until a
     * view attaches and receives it. Once shown, it is dropped from the queue.
     */
    override fun showNotifySheetDialog(notifySpecialists: NotifySpecialists) {
        val command = ShowNotifySheetDialogCommand(notifySpecialists)
        mViewCommands.beforeApply(command)
        if(!mViews.isNullOrEmpty()) {
            mViews.forEach {
                it.showNotifySheetDialog(notifySpecialists)
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Only the latest command of this kind is kept, so a reattached view sees just the most recent
     * DocumentsState passed to render.
     */
    inner class RenderCommand(val state: TicketDocumentsPresenter.DocumentsState)
        : ViewCommand<TicketDocumentsView>("render", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketDocumentsView) {
            view.render(state)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi)
        : ViewCommand<TicketDocumentsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TicketDocumentsView) {
            view.fillAlert(ui)
        }
    }

    inner class ShowNotifySheetDialogCommand(val notifySpecialists: NotifySpecialists)
        : ViewCommand<TicketDocumentsView>("showNotifySheetDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TicketDocumentsView) {
            view.showNotifySheetDialog(notifySpecialists)
        }
    }
}
