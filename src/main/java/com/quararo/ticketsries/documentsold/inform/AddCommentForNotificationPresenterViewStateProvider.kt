/*
 * Gives the presenter a new AddCommentForNotificationView$$State to buffer and replay its view
 * commands.
 */
package com.quararo.ticketsries.documentsold.inform

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AddCommentForNotificationPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AddCommentForNotificationView$$State`()
}
