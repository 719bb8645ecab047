/*
 * Connects PhoneBookSearchFragment's presenter field to the Moxy MVP library. getPresenterFields
 * returns one PresenterField, which gets a presenter from the fragment's providePresenter and
 * writes it back into the fragment in bind.
 */
package com.mirarel.features.phonebook.search

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `PhoneBookSearchFragment$$PresentersBinder` : PresenterBinder<PhoneBookSearchFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<PhoneBookSearchFragment>> {
        val presenterFields = mutableListOf<PresenterField<PhoneBookSearchFragment>>()
        presenterFields.add(presenterBinder())
        return presenterFields
    }

    /**
     * Describes the field named "presenter" as a LOCAL presenter of type PhoneBookSearchPresenter,
     * with a null tag.
     */
    inner class presenterBinder : PresenterField<PhoneBookSearchFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        PhoneBookSearchPresenter::class.java
    ) {
        override fun bind(
            target: PhoneBookSearchFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast throws ClassCastException if a presenter of any other type is passed in.
            target.presenter = presenter as PhoneBookSearchPresenter
        }

        override fun providePresenter(delegateTarget: PhoneBookSearchFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }
    }

}
