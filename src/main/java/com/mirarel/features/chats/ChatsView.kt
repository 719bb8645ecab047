/*
 * The commands ChatsPresenter sends to the chats screen through its view state.
 */
package com.mirarel.features.chats

import com.arellomobile.mvp.MvpView
import com.veltario.uikit.topbar.TopBarItem

interface ChatsView : MvpView {
    fun configureTopBar(items: List<TopBarItem>)
    fun shareLink(link: String)
    fun showSelectorChatType()
}
