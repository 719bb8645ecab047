/*
 * Registers the fragment's single presenter field with the MVP library. It declares one local
 * presenter of type ContactsListPresenter, creates it through the fragment's providePresenter, and
 * stores it in the fragment's lateinit presenter property.
 */
package com.mirarel.featuresold.phonebook.contactslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactsListFragment$$PresentersBinder` : PresenterBinder<ContactsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ContactsListFragment>> {
        val presenters = ArrayList<PresenterField<ContactsListFragment>>()

        presenters.add(
            presenterBinder()
        )

        return presenters
    }

    /**
     * The field name "presenter" and the LOCAL type tell the library how to store it; the null tag
     * leaves it with no custom tag.
     */
    inner class presenterBinder : PresenterField<ContactsListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ContactsListPresenter::class.java
    ) {

        override fun bind(target: ContactsListFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if the library hands over any other presenter
            // type.
            target.presenter = presenter as ContactsListPresenter
        }

        override fun providePresenter(delegateTarget: ContactsListFragment) =
            delegateTarget.providePresenter()

    }
}
