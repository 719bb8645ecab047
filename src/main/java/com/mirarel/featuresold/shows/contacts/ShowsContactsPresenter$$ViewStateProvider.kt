/*
 * Supplies the presenter's Moxy view state, a new ShowsContactsView$$State that records commands
 * sent to the view.
 */
package com.mirarel.featuresold.shows.contacts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowsContactsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShowsContactsView$$State`()
}
