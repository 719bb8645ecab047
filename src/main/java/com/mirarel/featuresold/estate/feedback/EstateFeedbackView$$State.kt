/*
 * Sits between EstateFeedbackPresenter and its views: it records every view call as a command and
 * passes it to each attached view. Each method follows the same order: build the command, record
 * it in the queue with beforeApply, stop if no view is attached, otherwise call every view and
 * then afterApply. A view attached later is brought up to date from the recorded queue. That is
 * why the early return still leaves the command recorded.
 */
package com.mirarel.featuresold.estate.feedback

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.core.models.data.estate.feedback.EstateProblemUi

class `EstateFeedbackView$$State` : MvpViewState<EstateFeedbackView>(), EstateFeedbackView {

    override fun showFirstStage(elements: List<EstateFeedbackElement>, isNext: Boolean) {
        val command = ShowFirstStageCommand(elements, isNext)
        mViewCommands.beforeApply(command)
        // With no view attached, the command stays queued from beforeApply and is replayed on the
        // next attach; afterApply is skipped.
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showFirstStage(elements, isNext)
        }
        mViewCommands.afterApply(command)
    }

    override fun showSecondStage(elements: List<EstateFeedbackElement>, isNext: Boolean) {
        val command = ShowSecondStageCommand(elements, isNext)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showSecondStage(elements, isNext)
        }
        mViewCommands.afterApply(command)
    }

    override fun showThirdStage(problem: EstateProblemUi) {
        val command = ShowThirdStageCommand(problem)
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showThirdStage(problem)
        }
        mViewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.hideKeyboard()
        }
        mViewCommands.afterApply(command)
    }

    override fun showCommentError() {
        val command = ShowCommentErrorCommand()
        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) {
            return
        }
        for (view in mViews) {
            view.showCommentError()
        }
        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the newest command of this kind, placed at the end of the
     * queue, so a replay shows the latest first-step list with its isNext flag.
     */
    inner class ShowFirstStageCommand constructor(
        val elements: List<EstateFeedbackElement>,
        val isNext: Boolean
    ) : ViewCommand<EstateFeedbackView>("showFirstStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateFeedbackView) {
            view.showFirstStage(elements, isNext)
        }
    }

    /**
     * Uses its own tag and class, so a queued second-step command sits beside the first-step one,
     * and replay applies them in queue order.
     */
    inner class ShowSecondStageCommand constructor(
        val elements: List<EstateFeedbackElement>,
        val isNext: Boolean
    ) : ViewCommand<EstateFeedbackView>("showSecondStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateFeedbackView) {
            view.showSecondStage(elements, isNext)
        }
    }

    inner class ShowThirdStageCommand constructor(
        val problem: EstateProblemUi
    ) : ViewCommand<EstateFeedbackView>("showThirdStage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateFeedbackView) {
            view.showThirdStage(problem)
        }
    }

    /**
     * Uses AddToEndSingle like the stage commands, so a reattached view also gets the latest
     * keyboard hide.
     */
    inner class HideKeyboardCommand : ViewCommand<EstateFeedbackView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EstateFeedbackView) {
            view.hideKeyboard()
        }
    }

    /**
     * OneExecutionStateStrategy drops this command once it has been applied, so a reattached view
     * does not see the comment error again.
     */
    inner class ShowCommentErrorCommand : ViewCommand<EstateFeedbackView>("showCommentError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: EstateFeedbackView) {
            view.showCommentError()
        }
    }
}
