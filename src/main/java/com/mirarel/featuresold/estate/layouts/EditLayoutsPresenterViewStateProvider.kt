/*
 * Gives Moxy a new EditLayoutsView view state object each time one is requested for
 * EditLayoutsPresenter.
 */
package com.mirarel.featuresold.estate.layouts

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `EditLayoutsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `EditLayoutsView$$State`()

}
