/*
 * Supplies the view state object that records and replays commands for NewsListView.
 */
package com.mirarel.featuresold.news.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsListView$$State`()
}
