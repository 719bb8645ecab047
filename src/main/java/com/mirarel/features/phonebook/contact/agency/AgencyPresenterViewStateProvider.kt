/*
 * Gives Moxy a new AgencyView$$State for AgencyPresenter. Every presenter call on viewState passes
 * through that state.
 */
package com.mirarel.features.phonebook.contact.agency

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/** ViewState provider for [AgencyPresenter] */
class `AgencyPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `AgencyView$$State`()
    }
}
