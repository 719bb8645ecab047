/*
 * Supplies the view state for SelectRealtorPresenter, reusing the contact-list view's state class
 * because this presenter drives that same view.
 */
package com.mirarel.features.trafficlight.selectrealtor

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState
import com.mirarel.featuresold.phonebook.contactslist.`ContactsListView$$State`

open class `SelectRealtorPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ContactsListView$$State`()
    }
}
