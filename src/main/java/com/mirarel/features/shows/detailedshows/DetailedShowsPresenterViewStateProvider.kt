/*
 * Gives the MVP library a new DetailedShowsView$$State each time a view state is requested for
 * DetailedShowsPresenter.
 */
package com.mirarel.features.shows.detailedshows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedShowsView$$State`()
    }
}
