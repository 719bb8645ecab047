/*
 * Gives the MVP framework a new ContactsFilterView$$State each time it asks for a view state.
 */
package com.mirarel.featuresold.phonebook.contactsfilter

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ContactsFilterPresenter$$ViewStateProvider` constructor() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ContactsFilterView$$State`()
}
