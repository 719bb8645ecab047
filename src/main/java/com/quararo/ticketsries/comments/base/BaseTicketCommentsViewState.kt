/*
 * Sits between a presenter and its attached views for the BaseTicketCommentsView contract. Each
 * call wraps its arguments in a command, registers that command in the queue under the strategy
 * named on the command, forwards it to every attached view, and then reports it as delivered. The
 * queue is what lets a view that attaches later receive the commands it missed, so every call must
 * go through beforeApply first.
 */
package com.quararo.ticketsries.comments.base

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.models.data.comment.CommentUi
import com.veltario.uikit.alert.AlertUi

class `BaseTicketCommentsView$$State` : MvpViewState<BaseTicketCommentsView>(), BaseTicketCommentsView {

    override fun showComments(comments: List<CommentUi>) {
        val command: ShowCommentsCommand = ShowCommentsCommand(comments)
        // The command is recorded before the view check, so it is queued even when no view is
        // attached and reaches the next view that attaches.
        mViewCommands.beforeApply(command)
        // With no views, the loop and afterApply are both skipped; for a one-shot command this
        // leaves it pending until it is delivered.
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.showComments(comments)
            }
            // afterApply lets the strategy settle the queue once the call has reached the views,
            // for example by dropping a one-shot command.
            mViewCommands.afterApply(command)
        }
    }

    override fun clearInput() {
        val command: ClearInputCommand = ClearInputCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.clearInput()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showError(error: Throwable) {
        val command: ShowErrorCommand = ShowErrorCommand(error)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.showError(error)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun showLoader() {
        val command: ShowLoaderCommand = ShowLoaderCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.showLoader()
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun fillAlert(ui: AlertUi) {
        val command: FillAlertCommand = FillAlertCommand(ui)
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.fillAlert(ui)
            }
            mViewCommands.afterApply(command)
        }
    }

    override fun hideKeyboard() {
        val command: HideKeyboardCommand = HideKeyboardCommand()
        mViewCommands.beforeApply(command)
        if (mViews != null && !mViews.isEmpty()) {
            for (view: BaseTicketCommentsView in mViews) {
                view.hideKeyboard()
            }
            mViewCommands.afterApply(command)
        }
    }

    /**
     * Holds the list so the call can be replayed on a view that attaches later; the queue invokes
     * apply during that replay.
     */
    inner class ShowCommentsCommand(val comments: List<CommentUi>) :
            ViewCommand<BaseTicketCommentsView>("showComments", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.showComments(comments)
        }
    }

    /**
     * Unlike the others, this command carries the one-shot strategy, matching the annotation on
     * clearInput in the interface; the two must stay in step.
     */
    inner class ClearInputCommand :
            ViewCommand<BaseTicketCommentsView>("clearInput", OneExecutionStateStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.clearInput()
        }
    }

    inner class ShowErrorCommand(val error: Throwable) :
            ViewCommand<BaseTicketCommentsView>("showError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.showError(error)
        }
    }

    inner class ShowLoaderCommand :
            ViewCommand<BaseTicketCommentsView>("showLoader", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.showLoader()
        }
    }

    inner class FillAlertCommand(val ui: AlertUi) :
            ViewCommand<BaseTicketCommentsView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.fillAlert(ui)
        }
    }

    /**
     * Keeps the replace-and-replay strategy, so a reattached view hides its keyboard again.
     */
    inner class HideKeyboardCommand :
            ViewCommand<BaseTicketCommentsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {

        override fun apply(view: BaseTicketCommentsView) {
            view.hideKeyboard()
        }
    }
}
