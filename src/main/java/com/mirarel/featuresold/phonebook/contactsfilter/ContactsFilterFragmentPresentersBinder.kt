/*
 * Connects ContactsFilterFragment to its presenter for Moxy. It declares one LOCAL presenter field
 * of type ContactsFilterPresenter with no tag. It asks the fragment to create the presenter
 * through providePresenter and writes the result into the fragment's presenter property.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactsFilterFragment$$PresentersBinder`: PresenterBinder<ContactsFilterFragment>() {
    inner class PresenterFieldBinder: PresenterField<ContactsFilterFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ContactsFilterPresenter::class.java
    ) {
        override fun bind(
            delegatedObject: ContactsFilterFragment,
            presenter: MvpPresenter<*>
        ) {
            // The cast holds because providePresenter returns a ContactsFilterPresenter and the
            // field is declared with that class.
            delegatedObject.presenter = presenter as ContactsFilterPresenter
        }

        override fun providePresenter(delegatedObject: ContactsFilterFragment): MvpPresenter<*> {
            return delegatedObject.providePresenter()
        }
    }

    /**
     * Returns a single-element list, so the fragment gets exactly one presenter.
     */
    override fun getPresenterFields(): List<PresenterField<ContactsFilterFragment>> {
        val list = mutableListOf<PresenterField<ContactsFilterFragment>>()
        list.add(PresenterFieldBinder())
        return list
    }
}
