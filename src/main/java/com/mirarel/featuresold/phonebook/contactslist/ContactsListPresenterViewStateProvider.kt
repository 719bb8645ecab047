/*
 * Gives the MVP library a new ContactsListView$$State to hold the commands sent to this
 * presenter's view.
 */
package com.mirarel.featuresold.phonebook.contactslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `ContactsListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsListView$$State`()
    }
}
