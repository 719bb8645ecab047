/*
 * Gives the MVP framework a fresh AddCommentForNotificationView$$State to queue this presenter's
 * view commands.
 */
package com.quararo.ticketsries.documents.inform

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AddCommentForNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {

  override fun getViewState(): MvpViewState<out MvpView> = `AddCommentForNotificationView$$State`()
}
