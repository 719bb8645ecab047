/*
 * Moxy view state for LawyerAllQueueView. Each view method wraps its arguments in a command,
 * passes it to mViewCommands.beforeApply and calls each attached view. It calls afterApply only
 * when at least one view is attached. The recorded commands let a view that attaches later be
 * brought up to date. Content, error stub and progress share one tag and the by-tag strategy,
 * while each page-loading command uses its own tag with AddToEndSingleStrategy.
 */
package com.mirarel.features.lawyerqueue.all

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi

open class `LawyerAllQueueView$$State` : MvpViewState<LawyerAllQueueView>(), LawyerAllQueueView {

    /**
     * The command stores the list reference it is given, so a later replay shows this same list
     * object.
     */
    override fun showContent(data: List<LawyerQueueUi>) {
        val command = ShowContentCommand(data)
        mViewCommands.beforeApply(command)
        // With no views attached, beforeApply only records the command, and afterApply is skipped
        // because nothing was applied.
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showContent(data)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPageLoadingProgress() {
        val command = ShowPageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showPageLoadingProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.hidePageLoadingProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showPageLoadingError(e: Throwable) {
        val command = ShowPageLoadingErrorCommand(e)
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showPageLoadingError(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.hidePageLoadingError()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showErrorStub(e: Throwable) {
        val command = ShowErrorStubCommand(e)
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showErrorStub(e)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        mViewCommands.beforeApply(command)
        if (this.mViews != null && !this.mViews.isEmpty()) {
            for (view in this.mViews) {
                view.showProgress()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Shares LAWYER_QUEUE_TAG with the progress and error stub commands, so the tag-keyed strategy
     * handles these three states as one group.
     */
    inner class ShowContentCommand(
        val data: List<LawyerQueueUi>
    ) : ViewCommand<LawyerAllQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.showContent(data)
        }
    }

    /**
     * Under AddToEndSingleStrategy, a new command of this class removes any earlier one from the
     * queue and goes to the end, so a replay shows only the latest call.
     */
    inner class ShowPageLoadingProgressCommand :
        ViewCommand<LawyerAllQueueView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.showPageLoadingProgress()
        }
    }


    inner class HidePageLoadingProgressCommand :
        ViewCommand<LawyerAllQueueView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.hidePageLoadingProgress()
        }
    }

    /**
     * The command keeps the error, so a view attached later is shown the same Throwable on replay.
     */
    inner class ShowPageLoadingErrorCommand(
        val error: Throwable
    ) : ViewCommand<LawyerAllQueueView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<LawyerAllQueueView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.hidePageLoadingError()
        }
    }

    /**
     * Uses the same tag as content and progress; the error passed in is replayed to views attached
     * later.
     */
    inner class ShowErrorStubCommand(
        val error: Throwable
    ) : ViewCommand<LawyerAllQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.showErrorStub(error)
        }
    }

    /**
     * The command takes no arguments, so a replay only repeats the call. Its tag groups it with
     * content and the error stub.
     */
    inner class ShowProgressCommand :
        ViewCommand<LawyerAllQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {
        override fun apply(view: LawyerAllQueueView) {
            view.showProgress()
        }
    }
}
