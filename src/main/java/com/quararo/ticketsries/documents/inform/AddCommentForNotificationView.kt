/*
 * The screen contract the presenter drives: keyboard visibility, alert content and an
 * empty-comment error.
 */
package com.quararo.ticketsries.documents.inform

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface AddCommentForNotificationView : MvpView {

  /**
   * Отслеживание появления или сокрытия клавиатуры
   */
  fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean)

  fun fillAlert(ui: AlertUi)
  fun showEmptyCommentError()
}
