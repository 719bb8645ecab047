/*
 * Hands the MVP framework a new AgencyView$$State whenever it asks for a view state.
 */
package com.mirarel.featuresold.phonebook.contact.agency

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `AgencyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AgencyView$$State`()

}
