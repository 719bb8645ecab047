/*
 * Supplies a fresh ContactsFilterView$$State whenever the MVP library asks this presenter for its
 * view state.
 */
package com.mirarel.features.phonebook.contactsfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ContactsFilterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ContactsFilterView$$State`()
}
