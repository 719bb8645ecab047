/*
 * Moxy presenter binder for ClientsChatTabFragment. It declares one local presenter field with no
 * tag, creates that presenter by calling the fragment's own providePresenter, and writes the
 * result back into the fragment's presenter property.
 */
package com.mirarel.features.chats.list.clientstab

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import com.mirarel.features.chats.list.BaseChatTabPresenter

class `ClientsChatTabFragment$$PresentersBinder` : PresenterBinder<ClientsChatTabFragment>() {
    inner class presenterBinder : PresenterField<ClientsChatTabFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        BaseChatTabPresenter::class.java
    ) {
        override fun bind(target: ClientsChatTabFragment?, presenter: MvpPresenter<*>?) {
            // Casts the framework-supplied presenter to BaseChatTabPresenter, so a null target or
            // a presenter of another type throws.
            target!!.presenter = presenter as BaseChatTabPresenter
        }

        override fun providePresenter(delegated: ClientsChatTabFragment?): MvpPresenter<*>? {
            // Creation is delegated to the fragment, so the instance comes from its injection
            // scope.
            return delegated!!.providePresenter()
        }

    }

    override fun getPresenterFields(): MutableList<PresenterField<ClientsChatTabFragment>> {
        val presenters = ArrayList<PresenterField<ClientsChatTabFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
