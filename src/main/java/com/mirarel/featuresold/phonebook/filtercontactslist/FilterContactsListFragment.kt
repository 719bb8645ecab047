/*
 * Sets up the shared contact list screen for filtered contacts: search is hidden, the title is
 * fixed, and whether the filter button shows comes from a fragment argument.
 */
package com.mirarel.featuresold.phonebook.filtercontactslist

import android.os.Bundle
import com.mirarel.R
import com.mirarel.featuresold.phonebook.contactslist.ContactsListFragment
import com.mirarel.featuresold.phonebook.contactslist.ContactsListPresenter

class FilterContactsListFragment : ContactsListFragment() {

	companion object {

		fun newInstance(openedFromMain: Boolean): ContactsListFragment {
			return FilterContactsListFragment().apply {
				arguments = Bundle().apply {
					// The flag is stored under the same key that showFilterButton reads, so the
					// two keys must stay the same.
					putBoolean("arg:iso_from_filter", openedFromMain)
				}
			}
		}
	}

	override val showSearchView: Boolean = false

	override val title: Int = R.string.shared_contact_list
	override val hint: Int = -1

	/**
	 * Read on first access. It throws if the fragment was built without that argument, so create
	 * it through newInstance.
	 */
	override val showFilterButton: Boolean by lazy {
		(arguments?.get("arg:iso_from_filter")
				?: throw NullPointerException("No argument for key [arg:iso_from_filter] in ${javaClass.simpleName}")) as Boolean
	}

	/**
	 * Supplies the base fragment with a FilterContactsListPresenter resolved from scope.
	 */
	override fun providePresenterFromChild(): ContactsListPresenter = scope.getInstance(FilterContactsListPresenter::class.java)

}
