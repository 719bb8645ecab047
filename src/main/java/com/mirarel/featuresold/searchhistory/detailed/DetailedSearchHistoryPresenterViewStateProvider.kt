/*
 * Moxy calls getViewState to get the state object that stores commands sent to
 * DetailedSearchHistoryView and replays them.
 */
package com.mirarel.featuresold.searchhistory.detailed

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

/**
 * A new view state for each presenter.
 */
class `DetailedSearchHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailedSearchHistoryView$$State`()
}
