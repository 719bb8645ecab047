/*
 * Reuses the contacts list screen to pick a manager, with its own presenter, title and hint, the
 * filter button hidden and the search view shown.
 */
package com.mirarel.features.trafficlight.selectmanager

import com.mirarel.R
import com.mirarel.featuresold.phonebook.contactslist.ContactsListFragment
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter

class SelectManagerFragment : ContactsListFragment() {

    companion object {

        fun newInstance(): ContactsListFragment = SelectManagerFragment()
    }

    /**
     * Takes the presenter from the scope, so its constructor arguments come from
     * SelectManagerPresenter's factory.
     */
    override fun providePresenterFromChild(): ContactsListPresenter = scope.getInstance(SelectManagerPresenter::class.java)

    override val title: Int = R.string.shared_manager

    override val hint: Int = R.string.shared_manager

    override val showFilterButton = false

    override val showSearchView: Boolean = true

}
