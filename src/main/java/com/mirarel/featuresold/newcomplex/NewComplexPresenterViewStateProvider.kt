/*
 * Hands Moxy a fresh NewComplexView$$State for NewComplexPresenter, which stores view commands and
 * replays them to the view.
 */
package com.mirarel.featuresold.newcomplex

import com.arellomobile.mvp.MvpView
import com.arellomobile.mvp.ViewStateProvider
import com.arellomobile.mvp.viewstate.MvpViewState

open class `NewComplexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `NewComplexView$$State`()
}
