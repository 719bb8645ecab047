/*
 * Gives Moxy a new BaseChatTabView$$State for ClientsChatTabPresenter, which stores view commands
 * and replays them to attached views.
 */
package com.mirarel.features.chats.list.clientstab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.chats.list.`BaseChatTabView$$State`

class `ClientsChatTabPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseChatTabView$$State`()
    }
}
