package com.mirarel.features.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

// Moxy finds this provider by its class name
open class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call builds a fresh MenuView state for a new presenter.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `MenuView$$State`()
}
