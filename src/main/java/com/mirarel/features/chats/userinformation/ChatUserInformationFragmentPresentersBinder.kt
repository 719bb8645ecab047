/*
 * Lets the MVP delegate attach a ChatUserInformationPresenter to a ChatUserInformationFragment:
 * the binder lists one presenter field, the fragment builds the instance itself, and the instance
 * is then written back into the fragment's presenter property.
 */
package com.mirarel.features.chats.userinformation

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatUserInformationFragment$$PresentersBinder` : PresenterBinder<ChatUserInformationFragment>() {
    inner class presenterBinder : PresenterField<ChatUserInformationFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ChatUserInformationPresenter::class.java
    ) {
        override fun bind(target: ChatUserInformationFragment?, presenter: MvpPresenter<*>?) {
            // The !! and the cast throw if the target is null or if the presenter is of another
            // class.
            target!!.presenter = presenter as ChatUserInformationPresenter
        }

        override fun providePresenter(delegated: ChatUserInformationFragment?): MvpPresenter<*>? {
            return delegated!!.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<ChatUserInformationFragment>> {
        val presenters = ArrayList<PresenterField<ChatUserInformationFragment>>()
        presenters.add(presenterBinder())
        return presenters
    }
}
