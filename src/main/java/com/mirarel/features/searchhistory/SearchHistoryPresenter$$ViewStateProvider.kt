/*
 * Hands the presenter a new SearchHistoryView$$State on each getViewState call, which queues
 * commands for the view.
 */
package com.mirarel.features.searchhistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `SearchHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchHistoryView$$State`()
    }
}
