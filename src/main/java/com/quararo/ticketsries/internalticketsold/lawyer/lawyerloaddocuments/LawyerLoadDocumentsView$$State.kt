/*
 * Records and forwards LawyerLoadDocumentsView calls. Each method wraps its arguments in a
 * command, passes it to beforeApply, calls every attached view, and calls afterApply only when at
 * least one view is attached. Queued commands are replayed through apply on views that attach
 * later. Error, loader and data use AddToEndSingleStrategy, so only the latest of each kind stays
 * queued. The type picker and snackbar use OneExecutionStateStrategy, so each runs once, on the
 * current view or on the next one to attach.
 */
package com.quararo.ticketsries.internalticketsold.lawyer.lawyerloaddocuments

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy

class `LawyerLoadDocumentsView$$State` : MvpViewState<LawyerLoadDocumentsView>(),
    LawyerLoadDocumentsView {
    override fun showError(error: Throwable) {
        val command = ShowErrorCommand(error)
        this.mViewCommands.beforeApply(command)
        // afterApply is skipped when no view is attached. For one-time commands, this keeps the
        // command queued until a view receives it.
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showError(error)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showLoader()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showData(list: List<Any>) {
        val command = ShowDataCommand(list)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showData(list)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun selectTypeLoadDocument() {
        val command = SelectTypeLoadDocumentCommand()
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.selectTypeLoadDocument()
            }
            this.mViewCommands.afterApply(command)
        }
    }

    override fun showSnackBar(messageRes: Int) {
        val command = ShowSnackBarCommand(messageRes)
        this.mViewCommands.beforeApply(command)
        if (this.mViews != null && this.mViews.isNotEmpty()) {
            for (view in this.mViews) {
                view.showSnackBar(messageRes)
            }
            this.mViewCommands.afterApply(command)
        }
    }

    /**
     * Keeps the latest error so a newly attached view shows it again.
     */
    inner class ShowErrorCommand internal constructor(val error: Throwable) :
        com.arellomobile.mvp.viewstate.ViewCommand<LawyerLoadDocumentsView>(
            "showError", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showError(this.error)
        }
    }

    /**
     * Takes no data. Replaying it only puts the view back into the loading state.
     */
    inner class ShowLoaderCommand internal constructor() :
        com.arellomobile.mvp.viewstate.ViewCommand<LawyerLoadDocumentsView>(
            "showLoader", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showLoader()
        }
    }

    /**
     * Holds the list passed to showData and reapplies it to each newly attached view.
     */
    inner class ShowDataCommand internal constructor(val list: List<Any>) :
        com.arellomobile.mvp.viewstate.ViewCommand<LawyerLoadDocumentsView>(
            "showData", AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showData(this.list)
        }
    }

    /**
     * After reaching a view it is dropped, so a recreated view does not reopen the type picker.
     */
    inner class SelectTypeLoadDocumentCommand internal constructor() :
        com.arellomobile.mvp.viewstate.ViewCommand<LawyerLoadDocumentsView>(
            "selectTypeLoadDocument",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.selectTypeLoadDocument()
        }
    }

    /**
     * Follows the same one-time rule, so the same message is not shown again to a recreated view.
     */
    inner class ShowSnackBarCommand internal constructor(val messageRes: Int) :
        com.arellomobile.mvp.viewstate.ViewCommand<LawyerLoadDocumentsView>(
            "showSnackBar", OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: LawyerLoadDocumentsView) {
            view.showSnackBar(this.messageRes)
        }
    }
}
