/*
 * Supplies Moxy with the view state for ContactsListPresenter by creating a new
 * ContactsListView$$State on every call.
 */
package com.mirarel.features.phonebook.contactslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContactsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ContactsListView$$State`()
}
