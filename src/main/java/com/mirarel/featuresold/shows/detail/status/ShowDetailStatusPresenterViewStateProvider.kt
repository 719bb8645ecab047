package com.mirarel.featuresold.shows.detail.status

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy resolves view state providers by this generated class name.
class `ShowDetailStatusPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new view state, so presenter instances never share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ShowDetailStatusView$$State`()
}
