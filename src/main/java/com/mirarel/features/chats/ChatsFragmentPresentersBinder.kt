/*
 * Connects ChatsFragment's presenter field to Moxy. It lists one local, untagged presenter field,
 * creates the presenter through the fragment's providePresenter and assigns it back into the
 * fragment's lateinit field.
 */
package com.mirarel.features.chats

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ChatsFragment$$PresentersBinder` : PresenterBinder<ChatsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ChatsFragment>> {
        val result = ArrayList<PresenterField<ChatsFragment>>()
        result.add(presenterBinder())
        return result
    }

    inner class presenterBinder : PresenterField<ChatsFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ChatsPresenter::class.java
    ) {
        override fun bind(target: ChatsFragment, presenter: MvpPresenter<*>) {
            target.presenter = (presenter as ChatsPresenter)
        }

        /**
         * Delegates so that the presenter comes from the fragment's Toothpick scope, with that
         * scope's bindings.
         */
        override fun providePresenter(delegateProvider: ChatsFragment): MvpPresenter<*> {
            return delegateProvider.providePresenter()
        }
    }
}
