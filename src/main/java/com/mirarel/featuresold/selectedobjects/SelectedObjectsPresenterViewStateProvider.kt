/*
 * Gives Moxy a new SelectedObjectsView$$State for each request, which records view commands and
 * replays them to attached views.
 */
package com.mirarel.featuresold.selectedobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `SelectedObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SelectedObjectsView$$State`()
    }
}
