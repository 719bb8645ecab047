/*
 * Stands between the presenter and its AddCommentForNotificationView instances. Each call becomes
 * a command that its strategy records and that is then applied to every attached view. When no
 * view is attached, the recorded command can be replayed on attach. All three methods follow the
 * same steps: beforeApply, deliver, afterApply.
 */
package com.quararo.ticketsries.documentsold.inform

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

open class `AddCommentForNotificationView$$State` : MvpViewState<AddCommentForNotificationView>(), AddCommentForNotificationView {

    /**
     * OneExecutionStateStrategy drops this command once it has run, so a reattached view does not
     * show the empty-comment error again.
     */
    inner class ShowEmptyCommentErrorCommand : ViewCommand<AddCommentForNotificationView>("showEmptyCommentError", OneExecutionStateStrategy::class.java) {

        override fun apply(view: AddCommentForNotificationView) {
            view.showEmptyCommentError()
        }
    }

    override fun showEmptyCommentError() {
        val command = ShowEmptyCommentErrorCommand()

        // The command is recorded before the empty check, so an error raised while no view is
        // attached is still delivered once on attach. afterApply is skipped in that case.
        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.showEmptyCommentError()
        }

        mViewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleStrategy keeps only the latest fillAlert. Filling AlertUi.Empty therefore
     * replaces a shown alert, and a reattached view no longer sees it.
     */
    inner class FillAlertCommand(val ui: AlertUi) : ViewCommand<AddCommentForNotificationView>("fillAlert", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddCommentForNotificationView) {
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

    inner class OnKeyboardVisibilityChangedCommand(val isKeyboardVisible: Boolean) : ViewCommand<AddCommentForNotificationView>("onKeyboardVisibilityChanged", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AddCommentForNotificationView) {
            view.onKeyboardVisibilityChanged(isKeyboardVisible)
        }
    }

    override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
        val command = OnKeyboardVisibilityChangedCommand(isKeyboardVisible)

        mViewCommands.beforeApply(command)

        if (mViews == null || mViews.isEmpty()) {
            return
        }

        for (view in mViews) {
            view.onKeyboardVisibilityChanged(isKeyboardVisible)
        }

        mViewCommands.afterApply(command)
    }
}
