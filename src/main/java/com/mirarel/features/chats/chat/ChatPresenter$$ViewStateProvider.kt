/*
 * Supplies Moxy with ChatPresenter's view state, reusing the base chat view's state class, which
 * records and replays commands sent to the view.
 */
package com.mirarel.features.chats.chat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.quararo.chatriesui.chat.basechat.`BaseChatView$$State`

open class `ChatPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BaseChatView$$State`()
    }
}
