/*
 * Implements the documents view by turning each call into a queued command and passing it to every
 * attached view. Each method follows the same order: build the command, let the command queue
 * record it under its strategy, forward the call to the views, then mark it applied. The queue is
 * what lets a view that attaches later receive the commands it missed.
 */
package com.quararo.ticketsries.documentsold

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi
import com.quararo.ticketsries.documentsold.inform.NotifySpecialists

/**
 * Holds the command queue and the set of attached views inherited from MvpViewState; it is the
 * presenter's view target rather than any real screen.
 */
class `TicketDocumentsView$$State` :
    MvpViewState<TicketDocumentsView>(), TicketDocumentsView {

    /**
     * Each command keeps its argument so the queue can apply it again to a view that attaches
     * later.
     */
    inner class RenderCommand(val state: TicketDocumentsPresenter.DocumentsState) :
        ViewCommand<TicketDocumentsView>("render", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDocumentsView) {
            view.render(state)
        }
    }

    /**
     * Every override below has the same shape; only the command type and the forwarded argument
     * differ.
     */
    override fun render(state: TicketDocumentsPresenter.DocumentsState) {
        val command = RenderCommand(state)
        // Recording must happen before the view check, so the command is still queued when no view
        // is attached.
        mViewCommands.beforeApply(command)

        // With no views, the method returns before afterApply, so the command stays pending and is
        // replayed on attach.
        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.render(state)
        }

        // Called only after at least one view got the call; for the one-execution strategy this is
        // where the command leaves the queue.
        mViewCommands.afterApply(command)
    }

    inner class FillAlertCommand(val ui: AlertUi) :
        ViewCommand<TicketDocumentsView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: TicketDocumentsView) {
            view.fillAlert(ui)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.fillAlert(ui)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The "showNotifySheetDialog" tag and strategy class are what the queue uses to match and drop
     * this command.
     */
    inner class ShowNotifySheetDialogCommand(val notifySpecialists: NotifySpecialists) :
        ViewCommand<TicketDocumentsView>(
            "showNotifySheetDialog",
            OneExecutionStateStrategy::class.java
        ) {

        override fun apply(view: TicketDocumentsView) {
            view.showNotifySheetDialog(notifySpecialists)
        }
    }

    /**
     * If no view is attached, this dialog command waits in the queue until one attaches, and only
     * then runs once.
     */
    override fun showNotifySheetDialog(notifySpecialists: NotifySpecialists) {
        val command = ShowNotifySheetDialogCommand(notifySpecialists)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showNotifySheetDialog(notifySpecialists)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetVisibilityAddButtonCommand(val isVisible: Boolean) :
        ViewCommand<TicketDocumentsView>(
            "setVisibilityAddButton",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(view: TicketDocumentsView) {
            view.setVisibilityAddButton(isVisible)
        }
    }

    override fun setVisibilityAddButton(isVisible: Boolean) {
        val command = SetVisibilityAddButtonCommand(isVisible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.setVisibilityAddButton(isVisible)
        }

        mViewCommands.afterApply(command)
    }
}
