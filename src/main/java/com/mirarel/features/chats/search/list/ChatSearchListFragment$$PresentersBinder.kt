/*
 * Moxy binder for ChatSearchListFragment. It lists one LOCAL, untagged presenter field. The
 * fragment's providePresenter creates that field's presenter, and bind writes it back into the
 * fragment's presenter property.
 */
package com.mirarel.features.chats.search.list

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatSearchListFragment$$PresentersBinder` : PresenterBinder<ChatSearchListFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChatSearchListFragment>> =
        mutableListOf(PresenterBinder())

    inner class PresenterBinder : PresenterField<ChatSearchListFragment>(
        "presenter", PresenterType.LOCAL, null, ChatSearchListPresenter::class.java
    ) {
        override fun bind(target: ChatSearchListFragment, presenter: MvpPresenter<*>) {
            // The cast matches the ChatSearchListPresenter class that is declared for this field.
            target.presenter = presenter as ChatSearchListPresenter
        }

        override fun providePresenter(delegated: ChatSearchListFragment): MvpPresenter<*> =
            delegated.providePresenter()
    }
}
