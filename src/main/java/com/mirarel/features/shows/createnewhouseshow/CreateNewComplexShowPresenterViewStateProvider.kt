/*
 * Supplies the presenter's view state: each call returns a new `CreateNewComplexShowView$$State`
 * that records commands and passes them on to the view.
 */
package com.mirarel.features.shows.createnewhouseshow

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

class `CreateNewComplexShowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CreateNewComplexShowView$$State`()
    }
}
