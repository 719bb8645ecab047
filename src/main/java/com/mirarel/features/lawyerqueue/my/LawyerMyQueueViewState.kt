/*
 * Records each view call as a Moxy command and passes it to every attached view, so a view that
 * attaches later can have the stored commands replayed. Each override builds a command and passes
 * it to mViewCommands.beforeApply, which lets the command's strategy update the stored queue. It
 * then calls the matching method on each attached view and finally calls afterApply. The nested
 * command classes hold the call's arguments and repeat the call in apply during replay.
 */
package com.mirarel.features.lawyerqueue.my

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.core.stuffs.moxy.AddToEndSingleStrategyByTag
import com.mirarel.features.lawyerqueue.queue.LawyerQueueUi

class LawyerMyQueueViewState : MvpViewState<LawyerMyQueueView>(), LawyerMyQueueView {

    /**
     * With no views attached, the method returns right after beforeApply. The command stays queued
     * for replay, but afterApply is skipped. Every other override here follows the same steps.
     */
    override fun showEmptyStub() {
        val command = ShowEmptyStubCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showEmptyStub()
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

    override fun showErrorStub(error: Throwable) {
        val command = ShowErrorStubCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showErrorStub(error)
        }
        mViewCommands.afterApply(command)
    }

    /**
     * The command stores this same list reference, so views that attach later receive the same
     * list object.
     */
    override fun showContent(list: List<LawyerQueueUi>) {
        val command = ShowContentCommand(list)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.showContent(list)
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

    override fun hidePageLoadingProgress() {
        val command = HidePageLoadingProgressCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingProgress()
        }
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

    override fun hidePageLoadingError() {
        val command = HidePageLoadingErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (view in mViews) {
            view.hidePageLoadingError()
        }
        mViewCommands.afterApply(command)
    }


    /**
     * The first constructor argument is the command's tag. The empty-stub and page-loading
     * commands use their method name with Moxy's AddToEndSingleStrategy, which removes an earlier
     * queued command of the same class before adding this one.
     */
    inner class ShowEmptyStubCommand :
        ViewCommand<LawyerMyQueueView>("showEmptyStub", AddToEndSingleStrategy::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showEmptyStub()
        }
    }

    /**
     * The progress, error-stub and content commands share the "LAWYER_QUEUE_TAG" tag and the
     * AddToEndSingleStrategyByTag strategy. This matches the annotation on the view interface, so
     * that strategy handles these three commands under one tag.
     */
    inner class ShowProgressCommand :
        ViewCommand<LawyerMyQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showProgress()
        }
    }

    /**
     * The error is kept in the command, so replay passes the same Throwable to the view.
     */
    inner class ShowErrorStubCommand(val error: Throwable) :
        ViewCommand<LawyerMyQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showErrorStub(error)
        }
    }

    inner class ShowContentCommand(val data: List<LawyerQueueUi>) :
        ViewCommand<LawyerMyQueueView>("LAWYER_QUEUE_TAG", AddToEndSingleStrategyByTag::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showContent(data)
        }
    }

    inner class ShowPageLoadingProgressCommand :
        ViewCommand<LawyerMyQueueView>("showPageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showPageLoadingProgress()
        }
    }

    inner class HidePageLoadingProgressCommand :
        ViewCommand<LawyerMyQueueView>("hidePageLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.hidePageLoadingProgress()
        }
    }

    /**
     * Holds the error for replay as ShowErrorStubCommand does, but under its own method-name tag
     * and strategy.
     */
    inner class ShowPageLoadingErrorCommand(val error: Throwable) :
        ViewCommand<LawyerMyQueueView>("showPageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.showPageLoadingError(error)
        }
    }

    inner class HidePageLoadingErrorCommand :
        ViewCommand<LawyerMyQueueView>("hidePageLoadingError", AddToEndSingleStrategy::class.java) {

        override fun apply(v: LawyerMyQueueView) {
            v.hidePageLoadingError()
        }
    }
}
