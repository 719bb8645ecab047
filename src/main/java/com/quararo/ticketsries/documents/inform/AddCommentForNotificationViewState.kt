/*
 * View-state proxy in which each view method wraps its arguments in a ViewCommand and registers it
 * with mViewCommands.beforeApply. It then calls every attached view and finishes with afterApply.
 * With no view attached it returns after beforeApply, so the command is kept for replay when a
 * view attaches. Keyboard and alert commands use AddToEndSingleStrategy, so only the latest
 * command of each keeps; for example, fillAlert(error) followed by fillAlert(Empty) replays only
 * Empty.
 */
package com.quararo.ticketsries.documents.inform

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.veltario.uikit.alert.AlertUi

open class `AddCommentForNotificationView$$State` : MvpViewState<AddCommentForNotificationView>()
  , AddCommentForNotificationView
{

  inner class OnKeyboardVisibilityChangedCommand constructor (
    val isKeyboardVisible: Boolean
  ) : ViewCommand<AddCommentForNotificationView>(
    "onKeyboardVisibilityChanged", AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: AddCommentForNotificationView) {
      view.onKeyboardVisibilityChanged(isKeyboardVisible)
    }
  }

  override fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean) {
    val command = OnKeyboardVisibilityChangedCommand(isKeyboardVisible)
    mViewCommands.beforeApply(command)
    // Returning before afterApply keeps the command queued for a view that attaches later.
    if (mViews.isNullOrEmpty()) {
      return
    }

    mViews.forEach { it.onKeyboardVisibilityChanged(isKeyboardVisible) }
        mViewCommands.afterApply(command)
  }

  inner class FillAlertCommand constructor (
    val ui: AlertUi
  ) : ViewCommand<AddCommentForNotificationView>(
    "fillAlert", AddToEndSingleStrategy::class.java
  ) {

    override fun apply(view: AddCommentForNotificationView) {
      view.fillAlert(ui)
    }
  }

  override fun fillAlert(ui: AlertUi) {
    val command = FillAlertCommand(ui)
    mViewCommands.beforeApply(command)
    if (mViews.isNullOrEmpty()) {
      return
    }

    mViews.forEach { it.fillAlert(ui) }
        mViewCommands.afterApply(command)
  }

  // OneExecutionStateStrategy delivers this error once, so it is not shown again when a view
  // reattaches.
  inner class ShowEmptyCommentErrorCommand : ViewCommand<AddCommentForNotificationView>(
    "showEmptyCommentError", OneExecutionStateStrategy::class.java
  ) {

    override fun apply(view: AddCommentForNotificationView) {
      view.showEmptyCommentError()
    }
  }

  override fun showEmptyCommentError() {
    val command = ShowEmptyCommentErrorCommand()
    mViewCommands.beforeApply(command)
    if (mViews.isNullOrEmpty()) {
      return
    }

    mViews.forEach { it.showEmptyCommentError() }
        mViewCommands.afterApply(command)
  }
}
