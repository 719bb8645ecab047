/*
 * Gives Moxy the view state for OmniChatPresenter: a new BaseChatView state on each call, so the
 * presenter's view commands go through the base chat view's state.
 */
package com.mirarel.features.chats.omnichat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.chatriesui.chat.basechat.`BaseChatView$$State`

open class `OmniChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `BaseChatView$$State`()
}
