/*
 * Gives Moxy the view state for the presenter, returning a new `NewsSearchView$$State` on each
 * call.
 */
package com.mirarel.featuresold.news.search

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewsSearchPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsSearchView$$State`()
    }
}
