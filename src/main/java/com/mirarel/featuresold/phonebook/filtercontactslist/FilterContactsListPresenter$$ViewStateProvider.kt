/*
 * Gives FilterContactsListPresenter its view state: a new ContactsListView$$State on each call, so
 * its commands use the ContactsListView command set.
 */
package com.mirarel.featuresold.phonebook.filtercontactslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.phonebook.contactslist.`ContactsListView$$State`

open class `FilterContactsListPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> {
		return `ContactsListView$$State`()
	}

}
