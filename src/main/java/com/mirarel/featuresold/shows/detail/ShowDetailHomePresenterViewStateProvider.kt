/*
 * Hands Moxy a new ShowDetailHomeView$$State to act as this presenter's view state.
 */
package com.mirarel.featuresold.shows.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

internal open class `ShowDetailHomePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ShowDetailHomeView$$State`()
}
