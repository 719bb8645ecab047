/*
 * Moxy binder for ChatSearchFragment. It lists one LOCAL, untagged presenter field. That field's
 * instance comes from the fragment's providePresenter and is then written into the fragment's
 * presenter property.
 */
package com.mirarel.features.chats.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatSearchFragment$$PresentersBinder` : PresenterBinder<ChatSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChatSearchFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ChatSearchFragment>(
        "presenter", PresenterType.LOCAL, null, ChatSearchPresenter::class.java
    ) {
        override fun bind(target: ChatSearchFragment, presenter: MvpPresenter<*>) {
            // The cast matches the ChatSearchPresenter class declared for this field.
            target.presenter = presenter as ChatSearchPresenter
        }

        override fun providePresenter(delegated: ChatSearchFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
