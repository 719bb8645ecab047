/*
 * The screen contract the presenter drives: the empty-comment error, alert content and keyboard
 * visibility.
 */
package com.quararo.ticketsries.documentsold.inform

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.alert.AlertUi

interface AddCommentForNotificationView : MvpView {

    fun showEmptyCommentError()

    fun fillAlert(ui: AlertUi)

    fun onKeyboardVisibilityChanged(isKeyboardVisible: Boolean)
}
