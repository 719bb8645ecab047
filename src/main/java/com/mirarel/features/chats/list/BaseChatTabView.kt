/*
 * Commands a presenter sends to a chat tab: list data, loader, empty state, stub, selector, share.
 */
package com.mirarel.features.chats.list

import com.arellomobile.mvp.MvpView

interface BaseChatTabView : MvpView {
    fun setData(data: List<Any>)

    fun showLoader()

    fun showEmptyChats(withStartChat: Boolean)

    fun showEChatStub()

    fun showSelectorChatType()

    fun shareLink(link: String)
}
