/*
 * Gives Moxy a new `DetailedRecommendationsView$$State` that records the presenter's view commands
 * for attached views.
 */
package com.mirarel.features.estate.recommendations.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `DetailedRecommendationsPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `DetailedRecommendationsView$$State`()
    }
}
