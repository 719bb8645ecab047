/*
 * Gives ShowsPresenter its Moxy view state; each getViewState call creates a new ShowsView$$State
 * that records commands for ShowsView.
 */
package com.mirarel.featuresold.shows

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `ShowsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ShowsView$$State`()
    }
}
