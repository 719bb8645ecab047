/*
 * Lets the MVP library give an OmniChatFragment its presenter through one entry named
 * omniChatPresenter. The fragment builds an OmniChatPresenter through providePresenter, and bind
 * writes it to the fragment's omniChatPresenter property.
 */
package com.mirarel.features.chats.omnichat

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `OmniChatFragment$$PresentersBinder` : PresenterBinder<OmniChatFragment>() {
    inner class omniChatPresenterBinder : PresenterField<OmniChatFragment>(
        "omniChatPresenter",
        PresenterType.LOCAL,
        null,
        OmniChatPresenter::class.java
    ) {
        override fun bind(target: OmniChatFragment?, presenter: MvpPresenter<*>?) {
            // A null target throws NullPointerException, and a presenter of another class fails
            // the cast.
            target!!.omniChatPresenter = presenter as OmniChatPresenter
        }

        override fun providePresenter(delegated: OmniChatFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    /**
     * A new list holding the single entry is built on every call, so changing one result does not
     * affect later ones.
     */
    override fun getPresenterFields(): MutableList<PresenterField<OmniChatFragment>> {
        val presenters = ArrayList<PresenterField<OmniChatFragment>>()
        presenters.add(omniChatPresenterBinder())
        return presenters
    }
}
