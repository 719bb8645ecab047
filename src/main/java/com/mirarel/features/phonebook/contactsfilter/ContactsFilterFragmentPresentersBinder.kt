/*
 * Tells the MVP library how to supply and attach ContactsFilterFragment's presenter. Its single
 * field entry gets the presenter through the fragment's providePresenter and writes it into the
 * fragment's presenter property.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ContactsFilterFragment$$PresentersBinder` : PresenterBinder<ContactsFilterFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ContactsFilterFragment>> = ArrayList<PresenterField<ContactsFilterFragment>>().apply {
        add(presenterBinder())
    }

    /**
     * PresenterType.LOCAL with a null tag ties the presenter to this fragment instead of sharing
     * it by tag. The cast in bind expects the supplied presenter to be a ContactsFilterPresenter.
     */
    inner class presenterBinder : PresenterField<ContactsFilterFragment>("presenter", PresenterType.LOCAL, null, ContactsFilterPresenter::class.java) {
        override fun bind(view: ContactsFilterFragment, presenter: MvpPresenter<*>) { view.presenter = presenter as ContactsFilterPresenter }

        override fun providePresenter(view: ContactsFilterFragment): MvpPresenter<*> = view.providePresenter()
    }
}
