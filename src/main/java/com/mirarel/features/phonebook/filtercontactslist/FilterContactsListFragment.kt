/*
 * Contacts list screen for contacts that match the current filter. It reuses the base list
 * fragment with a fixed title and no search view, and takes its presenter from the injection
 * scope. newInstance stores its flag in the arguments, and showFilterButton reads it back.
 */
package com.mirarel.features.phonebook.filtercontactslist

import android.os.Bundle
import com.mirarel.R
import com.mirarel.features.phonebook.contactslist.ContactsListFragment
import com.mirarel.features.phonebook.contactslist.ContactsListPresenter

class FilterContactsListFragment : ContactsListFragment() {
    override val title: Int = R.string.shared_contact_list
    override val hint: Int = -1

    /**
     * Read lazily on first access. It throws if the fragment was built without newInstance,
     * because the key is then absent.
     */
    override val showFilterButton: Boolean by lazy {
        (arguments?.get(ARG_FROM_FILTER)
            ?: throw NullPointerException("No argument for key [$ARG_FROM_FILTER] in ${javaClass.simpleName}")) as Boolean
    }

    override val showSearchView: Boolean = false

    override fun providePresenterFromChild(): ContactsListPresenter {
        return scope.getInstance(FilterContactsListPresenter::class.java)
    }

    companion object {
        private const val ARG_FROM_FILTER = "arg:iso_from_filter"

        fun newInstance(openedFromMain: Boolean): ContactsListFragment {
            val fragment = FilterContactsListFragment().apply {
                arguments = Bundle().apply { putBoolean(ARG_FROM_FILTER, openedFromMain) }
            }
            return fragment
        }
    }
}
