/*
 * Supplies a fresh NewsSearchView$$State as the view state for the news search presenter.
 */
package com.mirarel.features.news.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsSearchView$$State`()
}
