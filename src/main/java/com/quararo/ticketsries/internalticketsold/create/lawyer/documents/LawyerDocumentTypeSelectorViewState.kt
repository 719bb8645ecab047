/*
 * Records and forwards calls for LawyerDocumentTypeSelectorView so the screen's state survives the
 * view being detached. Each override wraps its arguments in a command and lets the command queue
 * apply the strategy. It then calls the same method on every attached view. The inner command
 * classes hold the arguments and replay them through apply when a view attaches later.
 */
package com.quararo.ticketsries.internalticketsold.create.lawyer.documents

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.quararo.ticketsries.data.internal.lawyer.documents.LawyerDocumentUI

class `LawyerDocumentTypeSelectorView$$State` :
    MvpViewState<LawyerDocumentTypeSelectorView>(),
    LawyerDocumentTypeSelectorView {

    override fun show(documents: List<LawyerDocumentUI>) {
        val command = ShowCommand(documents)
        // The command is queued before the views are checked, so it is kept for replay even when
        // no view is attached; AddToEndSingleStrategy drops any earlier command of the same kind.
        mViewCommands.beforeApply(command)

        val views = mViews
        // With no attached views nothing is forwarded and afterApply is skipped, but the queued
        // command still waits for the next attach.
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.show(documents)
        }

        mViewCommands.afterApply(command)
    }

    override fun showStub(error: Throwable) {
        val command = ShowStubCommand(error)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.showStub(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun changeButtonVisibility(isVisible: Boolean) {
        val command = ChangeButtonVisibilityCommand(isVisible)
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.changeButtonVisibility(isVisible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        val views = mViews
        if (views.isNullOrEmpty()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Each command class stands for one view method, and the string passed to ViewCommand names
     * that method.
     */
    inner class ShowCommand(
        val documents: List<LawyerDocumentUI>,
    ) : ViewCommand<LawyerDocumentTypeSelectorView>(
        "show",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: LawyerDocumentTypeSelectorView) =
            view.show(documents)
    }

    inner class ShowStubCommand(
        val error: Throwable,
    ) : ViewCommand<LawyerDocumentTypeSelectorView>(
        "showStub",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: LawyerDocumentTypeSelectorView) =
            view.showStub(error)
    }

    inner class ChangeButtonVisibilityCommand(
        val isVisible: Boolean,
    ) : ViewCommand<LawyerDocumentTypeSelectorView>(
        "changeButtonVisibility",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: LawyerDocumentTypeSelectorView) =
            view.changeButtonVisibility(isVisible)
    }

    /**
     * ShowProgressCommand carries no data; queuing it replaces only an earlier progress command,
     * so a previously queued show or showStub stays in the queue beside it.
     */
    inner class ShowProgressCommand : ViewCommand<LawyerDocumentTypeSelectorView>(
        "showProgress",
        AddToEndSingleStrategy::class.java,
    ) {
        override fun apply(view: LawyerDocumentTypeSelectorView) =
            view.showProgress()
    }
}
