/*
 * Wires the fragment into Moxy through a single presenter field named "presenter". Moxy creates
 * the presenter through the fragment's providePresenter and then hands it to bind, which stores it
 * in the fragment's lateinit presenter.
 */
package com.mirarel.features.phonebook.contactslist

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType
import java.util.ArrayList

class `ContactsListFragment$$PresentersBinder` : PresenterBinder<ContactsListFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<ContactsListFragment>> {
        val arrayList = ArrayList<PresenterField<ContactsListFragment>>()
        arrayList.add(presenterBinder())
        return arrayList
    }

    /**
     * PresenterType.LOCAL with a null presenter id ties the presenter to this fragment's own Moxy
     * delegate.
     */
    inner class presenterBinder : PresenterField<ContactsListFragment>(
        "presenter",
        PresenterType.LOCAL,
        null,
        ContactsListPresenter::class.java
    ) {
        override fun bind(fragment: ContactsListFragment, presenter: MvpPresenter<*>) {
            // The cast holds because the presenter Moxy passes here is the one that
            // providePresenter created.
            fragment.presenter = presenter as ContactsListPresenter
        }

        override fun providePresenter(fragment: ContactsListFragment) = fragment.providePresenter()
    }
}
