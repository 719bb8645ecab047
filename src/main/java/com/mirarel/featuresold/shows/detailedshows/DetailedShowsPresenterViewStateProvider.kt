/*
 * Gives the MVP framework a new DetailedShowsView$$State as the view state for the presenter.
 */
package com.mirarel.featuresold.shows.detailedshows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailedShowsView$$State`()
}
