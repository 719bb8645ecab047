/*
 * Moxy binder for ChatFragment that declares one LOCAL presenter field, chatPresenter. The
 * fragment's providePresenter creates the presenter, and bind writes it back into the fragment.
 */
package com.mirarel.features.chats.chat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

open class `ChatFragment$$PresentersBinder` : PresenterBinder<ChatFragment>() {

    inner class chatPresenterBinder : PresenterField<ChatFragment>(
            "chatPresenter",
            PresenterType.LOCAL,
            null,
            ChatPresenter::class.java) {

        override fun bind(target: ChatFragment, presenter: MvpPresenter<*>) {
            // The cast holds because providePresenter returns a ChatPresenter.
            target.chatPresenter = presenter as ChatPresenter
        }

        override fun providePresenter(delegated: ChatFragment): MvpPresenter<*> = delegated.providePresenter()
    }


    /**
     * Each call builds a new list with a fresh field binder.
     */
    override fun getPresenterFields() = arrayListOf<PresenterField<ChatFragment>>().apply {
        this.add(chatPresenterBinder())
    }
}
