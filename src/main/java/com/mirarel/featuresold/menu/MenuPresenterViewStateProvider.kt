/*
 * Returns a new MenuView$$State on every call, which serves as the MenuPresenter's view state
 * recording commands for MenuView.
 */
package com.mirarel.featuresold.menu

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `MenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return com.mirarel.featuresold.menu.`MenuView$$State`()
    }
}
