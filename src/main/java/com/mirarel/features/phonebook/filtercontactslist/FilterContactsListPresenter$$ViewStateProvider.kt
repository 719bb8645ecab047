/*
 * Gives Moxy the view state for the filter contacts presenter, a new contacts list view state on
 * each call.
 */
package com.mirarel.features.phonebook.filtercontactslist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.features.phonebook.contactslist.`ContactsListView$$State`

open class `FilterContactsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsListView$$State`()
    }
}
