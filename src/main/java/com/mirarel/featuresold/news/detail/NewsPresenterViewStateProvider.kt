/*
 * Supplies NewsPresenter's MVP view state, a new NewsView$$State instance on each getViewState
 * call.
 */
package com.mirarel.featuresold.news.detail

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsView$$State`()
    }

}
