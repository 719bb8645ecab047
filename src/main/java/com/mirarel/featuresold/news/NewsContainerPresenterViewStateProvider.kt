/*
 * Returns a new NewsContainerView$$State on each call; the presenter records and replays its view
 * commands through it.
 */
package com.mirarel.featuresold.news

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `NewsContainerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NewsContainerView$$State`()
    }
}
