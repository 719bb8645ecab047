/*
 * Sets isConsultant to true for this chat-list tab and gives the MVP framework a presenter pulled
 * from the injection scope.
 */
package com.mirarel.features.chats.list.clientstab

import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.mirarel.features.chats.list.BaseChatTabFragment
import com.mirarel.features.chats.list.BaseChatTabPresenter

class ClientsChatTabFragment : BaseChatTabFragment() {

    companion object

    override val isConsultant = true

    @InjectPresenter
    override lateinit var presenter: BaseChatTabPresenter

    @ProvidePresenter
    fun providePresenter(): BaseChatTabPresenter {
        // Each call resolves a ClientsChatTabPresenter from scope and returns it as the base
        // presenter type.
        return scope.getInstance(ClientsChatTabPresenter::class.java)
    }
}
