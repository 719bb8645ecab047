/*
 * Moxy view state for the lawyer queue screen: each view method wraps its arguments in a command,
 * records it with mViewCommands.beforeApply, forwards the call to every attached view, then calls
 * afterApply. Recorded commands are replayed to views that attach later, and each command's
 * strategy decides what the queue keeps, so a recreated view gets back its last state. When no
 * view is attached, a method returns right after beforeApply, leaving the command queued without
 * afterApply.
 */
package com.mirarel.features.lawyerqueue

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi

/**
 * Implements both MvpViewState and LawyerQueueView, so the presenter calls this object as if it
 * were the view itself.
 */
class `LawyerQueueView$$State` : MvpViewState<LawyerQueueView>(), LawyerQueueView {

    override fun showErrorStub(error: Throwable) {
        val command = ShowErrorStubCommand(error)
        // Recording comes first so the command is kept even when no view is attached to receive it
        // now.
        mViewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command such as the legend dialog
        // stays queued and runs once a view attaches.
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showErrorStub(error)
        }

        // afterApply lets the strategy act after delivery, for example dropping a one-execution
        // command from the queue.
        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingError(error: Throwable) {
        val command = ShowPageLoadingErrorCommand(error)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPageLoadingError(error)
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showPageLoadingProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * The list overload builds ShowContent1Command, while the no-argument showContent further down
     * builds ShowContentCommand; they are separate commands with separate tags and strategies.
     */
    override fun showContent(list: List<LawyerQueueUi>) {
        val command = ShowContent1Command(list)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showContent(list)
        }

        mViewCommands.afterApply(command)
    }

    override fun showEmptyView() {
        val command = ShowEmptyViewCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmptyView()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLegendIcon(visible: Boolean) {
        val command = ShowLegendIconCommand(visible)
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLegendIcon(visible)
        }

        mViewCommands.afterApply(command)
    }

    override fun showLoader() {
        val command = ShowLoaderCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLoader()
        }

        mViewCommands.afterApply(command)
    }

    override fun showContent() {
        val command = ShowContentCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showContent()
        }

        mViewCommands.afterApply(command)
    }

    override fun showNotFoundError() {
        val command = ShowNotFoundErrorCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showNotFoundError()
        }

        mViewCommands.afterApply(command)
    }

    override fun showLegendDialog() {
        val command = ShowLegendDialogCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showLegendDialog()
        }

        mViewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showProgress()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Shares the LAWYER_QUEUE_TAG tag and AddToEndSingleStrategyByTag with ShowContent1Command and
     * ShowErrorStubCommand, so that strategy sees progress, list content and the error stub under
     * one tag; every other command here uses its method name as the tag.
     */
    inner class ShowProgressCommand: ViewCommand<LawyerQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showProgress()
        }

    }

    /**
     * OneExecutionStateStrategy applies the dialog once and drops it after delivery, so a view
     * attaching later does not reopen it.
     */
    inner class ShowLegendDialogCommand: ViewCommand<LawyerQueueView>("showLegendDialog", OneExecutionStateStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showLegendDialog()
        }

    }

    /**
     * AddToEndSingleStrategy removes earlier commands of this class and appends the new one, so
     * repeated calls replay only once.
     */
    inner class ShowNotFoundErrorCommand: ViewCommand<LawyerQueueView>("showNotFoundError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showNotFoundError()
        }

    }

    inner class ShowContentCommand: ViewCommand<LawyerQueueView>("showContent", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showContent()
        }

    }

    inner class ShowLoaderCommand: ViewCommand<LawyerQueueView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showLoader()
        }

    }

    inner class ShowEmptyViewCommand: ViewCommand<LawyerQueueView>("showEmptyView", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showEmptyView()
        }

    }

    /**
     * The flag is stored in the command so replay restores the last value passed; an earlier true
     * is replaced by a later false.
     */
    inner class ShowLegendIconCommand(@JvmField val visible: Boolean): ViewCommand<LawyerQueueView>("showLegendIcon", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showLegendIcon(visible)
        }

    }

    /**
     * Holds the list passed to showContent(list) and hands the same reference back on replay.
     */
    inner class ShowContent1Command(@JvmField val data: List<LawyerQueueUi>):
            ViewCommand<LawyerQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showContent(data)
        }

    }

    inner class ShowPageLoadingProgressCommand : ViewCommand<LawyerQueueView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showPageLoadingProgress()
        }

    }

    inner class HidePageLoadingProgressCommand : ViewCommand<LawyerQueueView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.hidePageLoadingProgress()
        }

    }

    /**
     * The error is kept so a re-attached view shows the same page-loading error;
     * HidePageLoadingErrorCommand is a different class, so both stay queued and replay in call
     * order.
     */
    inner class ShowPageLoadingErrorCommand(@JvmField val error: Throwable) : ViewCommand<LawyerQueueView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showPageLoadingError(error)
        }

    }

    inner class HidePageLoadingErrorCommand : ViewCommand<LawyerQueueView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.hidePageLoadingError()
        }

    }

    /**
     * Uses the shared LAWYER_QUEUE_TAG, like the progress and list content commands.
     */
    inner class ShowErrorStubCommand(@JvmField val error: Throwable) : ViewCommand<LawyerQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(view: LawyerQueueView) {
            view.showErrorStub(error)
        }

    }

}
