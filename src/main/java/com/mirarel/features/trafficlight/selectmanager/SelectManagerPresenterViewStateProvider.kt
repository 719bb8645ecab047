/*
 * Gives the select-manager presenter a contacts-list view state, because the screen uses the
 * contacts list view.
 */
package com.mirarel.features.trafficlight.selectmanager

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.phonebook.contactslist.`ContactsListView$$State`

class `SelectManagerPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * A new view state is created on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ContactsListView$$State`()
}
