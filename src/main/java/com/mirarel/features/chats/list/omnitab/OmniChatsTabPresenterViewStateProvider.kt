package com.mirarel.features.chats.list.omnitab

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.chats.list.`BaseChatTabView$$State`

class `OmniChatsTabPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        // Uses the base view's state class, as the clients tab does.
        return `BaseChatTabView$$State`()
    }
}
