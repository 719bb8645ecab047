package com.mirarel.features.bottomtabs

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `BottomTabsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new BottomTabsView$$State instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `BottomTabsView$$State`()
}
