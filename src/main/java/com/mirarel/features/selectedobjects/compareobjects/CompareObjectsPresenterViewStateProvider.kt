/*
 * Gives Moxy a new CompareObjectsView$$State on every call, and the presenter uses it as its
 * viewState.
 */
package com.mirarel.features.selectedobjects.compareobjects

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `CompareObjectsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CompareObjectsView$$State`()
    }
}
