/*
 * Gives Moxy a new RecommendationsView$$State on each getViewState call, the view state behind the
 * presenter's viewState.
 */
package com.mirarel.features.estate.recommendations

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `RecommendationsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `RecommendationsView$$State`()
    }
}
