/*
 * Gives Moxy the view state for SearchHistoryListPresenter, creating a new
 * SearchHistoryListView$$State each call.
 */
package com.mirarel.features.searchhistory.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchHistoryListPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchHistoryListView$$State`()
    }
}
