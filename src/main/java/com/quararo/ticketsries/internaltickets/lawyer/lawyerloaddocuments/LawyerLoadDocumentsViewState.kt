/*
 * Records every view call as a command in a queue and forwards it to each attached view. A view
 * that attaches later gets the queued commands replayed. The queue's strategies decide what is
 * kept. AddToEndSingle commands keep only the latest call of each kind. One-shot commands are
 * dropped once they have been delivered.
 */
package com.quararo.ticketsries.internaltickets.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

/**
 * mViews and mViewCommands come from MvpViewState. Every override follows the same order: build
 * the command, queue it, deliver it, then let the strategy tidy up.
 */
class `LawyerLoadDocumentsView$$State` : MvpViewState<LawyerLoadDocumentsView>(), LawyerLoadDocumentsView {
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        // The command is queued before delivery. For AddToEndSingle this also removes an earlier
        // command of the same class, so only the latest showError survives.
        mViewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply. The command stays in the
        // queue, and a one-shot command is therefore still delivered when a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.showError(error)

        // For the one-shot strategy this removes the command once it has run. For AddToEndSingle
        // it leaves the command queued for replay.
        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.showLoader()

        mViewCommands.afterApply(command)
    }

    override fun showData(list: List<Any>) {
        val command = ShowDataCommand(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.showData(list)

        mViewCommands.afterApply(command)
    }

    override fun fillAlert(ui: AlertUi) {
        val command = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.fillAlert(ui)

        mViewCommands.afterApply(command)
    }

    override fun selectTypeLoadDocument() {
        val command = SelectTypeLoadDocumentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.selectTypeLoadDocument()

        mViewCommands.afterApply(command)
    }

    override fun showSnackBar(messageRes: Int) {
        val command = ShowSnackBarCommand(messageRes)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) view.showSnackBar(messageRes)

        mViewCommands.afterApply(command)
    }

    /**
     * Each command holds the call's arguments. It is tagged with the method name and strategy, so
     * replay calls the same view method with the same values.
     */
    inner class ShowErrorCommand(val error: Throwable) : ViewCommand<LawyerLoadDocumentsView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand : ViewCommand<LawyerLoadDocumentsView>("showLoader", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showLoader()
        }
    }

    inner class ShowDataCommand(val list: List<Any>) : ViewCommand<LawyerLoadDocumentsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showData(list)
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<LawyerLoadDocumentsView>("fillAlert", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Uses the one-shot strategy, matching the annotation on the view method.
     */
    inner class SelectTypeLoadDocumentCommand : ViewCommand<LawyerLoadDocumentsView>("selectTypeLoadDocument", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.selectTypeLoadDocument()
        }
    }

    inner class ShowSnackBarCommand(val messageRes: Int) : ViewCommand<LawyerLoadDocumentsView>("showSnackBar", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showSnackBar(messageRes)
        }
    }
}
