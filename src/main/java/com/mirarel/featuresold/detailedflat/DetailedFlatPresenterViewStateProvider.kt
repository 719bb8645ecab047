/*
 * Gives Moxy the view state for DetailedFlatPresenter, returning a new DetailedFlatView$$State
 * instance on each getViewState call.
 */
package com.mirarel.featuresold.detailedflat

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `DetailedFlatPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedFlatView$$State`()
    }
}
