/*
 * Gives Moxy a new ChatsView$$State each time, which buffers the commands ChatsPresenter sends to
 * its view.
 */
package com.mirarel.features.chats

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ChatsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChatsView$$State`()
    }
}
