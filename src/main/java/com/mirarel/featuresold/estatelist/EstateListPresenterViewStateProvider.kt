package com.mirarel.featuresold.estatelist

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy locates this provider by the "$$ViewStateProvider" class name suffix.
open class `EstateListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new state object and never returns null.
     */
    override fun getViewState(): MvpViewState<out MvpView>? {
        return `EstateListView$$State`()
    }
}
