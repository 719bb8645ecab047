/*
 * Supplies Moxy with the view state for NewsListPresenter, a new NewsListView$$State on every
 * call.
 */
package com.mirarel.features.news.list

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewsListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewsListView$$State`()
}
