/*
 * Supplies the Moxy view state for ChatInformationPresenter by returning a new
 * ChatInformationView$$State on each call.
 */
package com.mirarel.features.chats.chatinformation

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ChatInformationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatInformationView$$State`()
    }
}
