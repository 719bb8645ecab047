/*
 * Supplies the view-state that sits between SearchHistoryPresenter and its views, creating a new
 * instance on each call.
 */
package com.mirarel.featuresold.searchhistory

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SearchHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchHistoryView$$State`()
    }
}
